/*
 * Loads a member's buddy invitations and hands them to the view between the loader calls.
 */
package com.normevo.miromarlbc.fragments.buddy.buddyinvitations

import android.content.Context
import com.normevo.miromarlbc.dao.buddy.Buddy
import com.normevo.miromarlbc.dao.buddy.Invitation
import com.normevo.miromarlbc.utils.Utilities
import java.util.ArrayList
import java.util.Date

class BuddyInvitationsPImpl (val context: Context, val viewOperations: BuddyInvitationsVOperations):BuddyInvitationsPOperations{

    override fun getAllInvitations(memberId:Int) {
        viewOperations.showLoaders()
        val list:ArrayList<Invitation> = arrayListOf()
        // Creates ten invitations, ids 1 through 10, each stamped with the current time in the
        // MM/dd/yyyy hh:mm a pattern and carrying the same message and a trailing 1.
        for (item in 1..10){
            list.add(Invitation(Buddy(item, "name "+ item, null, false), Utilities.getFormattedDate(Date(), "MM/dd/yyyy hh:mm a"),"Add me in your friends",1))
        }
        // The list is shown before the loaders are hidden, the reverse of the buddy picker's
        // order.
        viewOperations.showAllInvitations(list)
        viewOperations.hideLoaders()

    }

    override fun acceptInvitation(memberId:Int, buddy: Buddy) {
        TODO("not implemented")
    }

    override fun rejectInvitation(memberId:Int, buddy: Buddy) {
        TODO("not implemented")
    }

}
