/*
 * Declares the view callbacks the roster presenter drives: showing or hiding the tag list,
 * redrawing one changed buddy, and re-running the search.
 */
package com.normevo.miromarlbc.fragments.user.buddiesroaster;

import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;
import com.normevo.miromarlbc.model.chat.BuddyTags;

import java.util.ArrayList;

public interface BuddiesRosterVOps extends BaseViewOperations {

    public void showTags(ArrayList<BuddyTags> buddyTags);
    public void hideTags();
    public void updateBuddy(MemberBuddy memberBuddy);
    public void search();
}
