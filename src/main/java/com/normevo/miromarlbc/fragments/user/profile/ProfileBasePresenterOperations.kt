/*
 * Declares the shared profile presenter contract: tab clicks arrive as an integer type, and member
 * properties can be fetched by member id in two ways or handed in ready-made.
 */
package com.normevo.miromarlbc.fragments.user.profile

import com.normevo.miromarlbc.fragments.abstracts.BasePresenterOperations
import com.normevo.miromarlbc.model.MemberProfileProperties

interface ProfileBasePresenterOperations:BasePresenterOperations {
    fun  handleTabClick(type : Int)
    fun getMemberProfileProperties(memberId : Int)
    fun getMemberProfilePropertiesRoster(memberId: Int)
    fun manageProperties(properties: MemberProfileProperties)
}
