/*
 * Declares the buddy picker presenter's calls: loading a member's buddies and handling a buddy
 * being selected or unselected.
 */
package com.normevo.miromarlbc.customviews.nsbuddypicker;

import com.normevo.miromarlbc.fragments.abstracts.BasePresenterOperations;

/**
 * Presenter contract of the buddy picker widget.
 */
public interface BuddyPickerPOperations extends BasePresenterOperations {
    void getBuddies(int memberId);

    void manageBuddySelected(Object object);

    void manageBuddyUnSelected(Object object);
}
