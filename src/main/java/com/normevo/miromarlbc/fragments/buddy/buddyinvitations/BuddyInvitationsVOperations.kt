/*
 * View updates for invitations: show the whole nullable list, remove one buddy's invitation, or
 * signal that none were found.
 */
package com.normevo.miromarlbc.fragments.buddy.buddyinvitations

import com.normevo.miromarlbc.dao.buddy.Buddy
import com.normevo.miromarlbc.dao.buddy.Invitation
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations

interface BuddyInvitationsVOperations:BaseViewOperations {

    fun showAllInvitations(allInvitations: MutableList<Invitation>?)
    fun removeInvitation(buddy: Buddy?)
    fun feedNotFound()
}
