/*
 * Declares the shared profile view contract on top of the base view operations. The profile,
 * addresses, dependants, education and committee sections each get their own show, select,
 * unselect, hide and manage calls. Each section's show call takes an isCurrentMember flag, so one
 * view can show the signed-in member or someone else. There are also tab-description, main-view
 * and hide-all calls, and a call that takes a loaded properties object.
 */
package com.normevo.miromarlbc.fragments.user.profile

import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations
import com.normevo.miromarlbc.model.MemberProfileProperties

interface ProfileBaseViewOperations : BaseViewOperations {

    /**
     * Every section-level show call in this interface takes the same current-member flag, so an
     * implementation can vary per section by whose data it shows.
     */
    fun showProfile(isCurrentMember: Boolean)

    fun showMainView()

    fun hideTabDescription()

    fun showTabDescription()

    fun showAddresses(isCurrentMember: Boolean)

    fun selectAddresses()

    fun unSelectAddresses()

    fun showDependants(isCurrentMember: Boolean)

    fun selectDependants()

    fun unSelectDependants()

    fun showEducation(isCurrentMember: Boolean)

    fun selectEduction()

    fun unSelectEducation()

    fun showCommittees(isCurrentMember: Boolean)

    fun selectCommittee()

    fun unSelectCommittee()

    fun loadMemberProperties(properties: MemberProfileProperties)

    /**
     * Takes the same integer tab type that the presenter's handleTabClick receives.
     */
    fun showTabClick(type: Int)

    fun hideDependants()

    fun hideAllViews()

    fun hideProfile()
    fun selectProfile()
    fun unSelectProfile()
    fun hideAddresses()
    fun hideEducation()
    fun hideCommittees()
    fun manageProfile()
    fun manageAddresses()
    fun manageDependants()
    fun manageEducation()
    fun manageCommittee()
}
