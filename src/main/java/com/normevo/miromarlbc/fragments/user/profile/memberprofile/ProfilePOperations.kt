/*
 * Declares the member-profile presenter contract on top of the base presenter operations. It
 * covers lookup loads (genders, suffixes, marital status, prefixes, occupations, employers),
 * adding occupations and employers, profile reads and updates, and supported resources by member
 * id.
 */
package com.normevo.miromarlbc.fragments.user.profile.memberprofile

import com.normevo.miromarlbc.coredata.Member
import com.normevo.miromarlbc.coredata.MemberDetails
import com.normevo.miromarlbc.fragments.abstracts.BasePresenterOperations
import com.normevo.miromarlbc.model.Employer
import com.normevo.miromarlbc.model.MemberProfileProperties
import com.normevo.miromarlbc.model.Occupation

interface ProfilePOperations : BasePresenterOperations {
    fun getEmployers(memberId: Int)
    /**
     * Overloaded with the id-only getMemberInfo below; this form takes member details already in
     * hand, and the properties may be null.
     */
    fun getMemberInfo(member: MemberDetails, properties: MemberProfileProperties?)
    fun getGenders()
    fun getSuffixes()
    fun getMaritalStatus()
    fun getPrefixes()
    fun getOccupations()
    fun addNewOccupation(occupation: Occupation)
    fun addNewEmployer(employer: Employer)
    /**
     * Unlike getMemberInfo, the properties are required here.
     */
    fun getEditProfile(member: MemberDetails, memberProperties: MemberProfileProperties)
    /**
     * Takes a plain member, while the read calls take member details.
     */
    fun updateMemberProfile(member: Member)
    fun getMemberInfo(memberId: Int)
    fun getSupportedResources(memberId:Int)
}
