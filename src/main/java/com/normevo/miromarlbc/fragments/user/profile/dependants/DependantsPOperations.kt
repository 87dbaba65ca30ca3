/*
 * Declares the dependant presenter calls: load a member's dependants with a current-member flag,
 * or delete one dependant given as a member.
 */
package com.normevo.miromarlbc.fragments.user.profile.dependants

import com.normevo.miromarlbc.coredata.Member

interface DependantsPOperations {

    fun deleteDependant(dependant: Member)
    fun getMemberDependants(memberId: Int, currentMember: Boolean)
}
