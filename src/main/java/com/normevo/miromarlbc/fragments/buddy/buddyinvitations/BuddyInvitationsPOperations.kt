/*
 * Presenter requests for a member's buddy invitations: fetch them all, or accept or reject the one
 * from a given buddy.
 */
package com.normevo.miromarlbc.fragments.buddy.buddyinvitations

import com.normevo.miromarlbc.dao.buddy.Buddy
import com.normevo.miromarlbc.fragments.abstracts.BasePresenterOperations

interface BuddyInvitationsPOperations:BasePresenterOperations{
    fun getAllInvitations(memberId:Int)
    fun acceptInvitation(memberId:Int, buddy: Buddy)
    fun rejectInvitation(memberId:Int, buddy: Buddy)
}
