package com.normevo.miromarlbc.customviews.nsbuddypicker;

import com.normevo.miromarlbc.dao.buddy.Buddy;
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;

import java.util.ArrayList;

/**
 * View contract of the buddy picker widget.
 */
public interface BuddyPickerVOperations extends BaseViewOperations {
    void showBuddies(ArrayList<Buddy> buddies);
}
