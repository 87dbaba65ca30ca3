/*
 * Declares the member-profile view contract: loaders for each lookup list, showing and updating
 * member details, toggles for edit mode and visibility, and a picker chosen by index.
 */
package com.normevo.miromarlbc.fragments.user.profile.memberprofile

import com.normevo.miromarlbc.coredata.MemberDetails
import com.normevo.miromarlbc.dao.lookup.MaritalStatus
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations
import com.normevo.miromarlbc.model.Employer
import com.normevo.miromarlbc.model.MemberPart
import com.normevo.miromarlbc.model.MemberProfileProperties
import com.normevo.miromarlbc.model.Occupation

interface ProfileVOperations : BaseViewOperations {
    fun loadGenders(genders: ArrayList<MemberPart>)
    fun loadSuffixes(suffixes: ArrayList<MemberPart>)
    fun loadMaritalStatus(maritalStatus: ArrayList<MaritalStatus>)
    fun loadPrefixes(prefixes: ArrayList<MemberPart>)
    /**
     * Shares its parameters with showEditProfile, so read and edit modes get the same data.
     */
    fun showMember(member: MemberDetails, memberProfileProperties: MemberProfileProperties)
    fun updateMember(member: MemberDetails)
    fun enableEditProfile()
    fun disableEditProfile()
    fun hideAllViews()
    fun showEditProfile(member: MemberDetails, memberProfileProperties: MemberProfileProperties)
    fun loadOccupations(occupations: ArrayList<Occupation>)
    fun showViews()
    /**
     * Takes the whole occupation list, not just the new entry, so the view can reload from it.
     */
    fun showNewOccupationAdded(occupations: ArrayList<Occupation>)
    fun loadEmployers(employer: ArrayList<Employer>)
    /**
     * Like the occupation call, this gets the full employer list after an add.
     */
    fun showNewEmployerAdded(employers: ArrayList<Employer>)
    /**
     * Only an index is given, so the view must already hold the resource list it points into.
     */
    fun loadResourcePicker(index: Int)
}
