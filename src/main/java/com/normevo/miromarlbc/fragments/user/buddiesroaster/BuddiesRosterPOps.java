/*
 * Declares the presenter actions of the buddy roster: loading buddy tags and sending add, manage,
 * cancel, accept and reject requests for one MemberBuddy, on top of the inherited chat operations.
 */
package com.normevo.miromarlbc.fragments.user.buddiesroaster;

import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.fragments.abstracts.BasePresenterChatOperations;

public interface BuddiesRosterPOps extends BasePresenterChatOperations
{
    public void getBuddyTags();
    public void addBuddy(MemberBuddy buddy, int source, int subSourceId);
    public void manageBuddy(MemberBuddy buddy, int source, int subSourceId);
    public void cancelBuddyRequest(MemberBuddy buddy);
    public void rejectRequest(MemberBuddy buddy);

    void acceptRequest(MemberBuddy buddy);
}
