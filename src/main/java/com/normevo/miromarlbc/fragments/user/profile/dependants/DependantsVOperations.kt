/*
 * Declares the dependant view calls on top of the base view operations, covering showing the
 * dependant list, hiding it and removing one member.
 */
package com.normevo.miromarlbc.fragments.user.profile.dependants

import com.normevo.miromarlbc.coredata.Member
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations

interface DependantsVOperations : BaseViewOperations {

    fun showDependants(list: ArrayList<Member>)
    fun hideDependants()
    /**
     * Takes the same member type as the list, so an implementation can remove that entry from what
     * is already shown.
     */
    fun removeMember(memberAdapterCore: Member)
}
