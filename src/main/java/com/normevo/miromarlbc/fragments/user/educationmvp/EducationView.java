package com.normevo.miromarlbc.fragments.user.educationmvp;

import android.content.Context;

import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.user.committeemvp.CommitteeView;
import com.normevo.miromarlbc.theme.ThemeManager;

/**
 * Lists a member's educations (the server's member affiliations), one line per entry, or a
 * "no records" line when there are none; the lines are laid out as the committees' are.
 */
public class EducationView extends CommitteeView {

    public EducationView(Context context, BaseFragment fragment, int memberId, ThemeManager themeManager) {
        super(context, themeManager);
        new MemberManager(context).getMemberEducations(memberId, showItems());
    }
}
