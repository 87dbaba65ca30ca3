package com.normevo.miromarlbc.fragments.teetime;

import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;

/**
 * The tee sheet. Its screen (TeeSheetInfoFragment_ViewBinding) comes with the tee-time work; the
 * cell types of its rows are used by the tee-time models now.
 */
public class TeeSheetInfoFragment extends BaseFragment {

    public enum TeeSheetCellType {
        CELLTEENORMAL, CELL4MEMBER, CELL6MEMBER, CELL8MEMBER
    }
}
