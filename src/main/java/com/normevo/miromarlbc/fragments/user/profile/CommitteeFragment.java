/*
 * Shows a member's committee data inside the profile screen by placing a CommitteeView into an
 * empty inflated layout. The member comes from the parent fragment in onCreate. ButterKnife binds
 * linRoot in onCreateView, and onViewCreated then builds the view from both. Because of that
 * order, the member and the container are both set before the committee view is built.
 */
package com.normevo.miromarlbc.fragments.user.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.user.committeemvp.CommitteeView;

public class CommitteeFragment extends BaseFragment implements View.OnClickListener{
    private CommitteeView committeeView;
    /**
     * Read in onCreate and used in onViewCreated; if it is still null at that point, building the
     * view throws.
     */
    Member member;

    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    View view;
    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be a ProfileAbstractFragment, or the cast throws ClassCastException;
        // with no parent, the cast gives null and the getMember call throws.
        member=((ProfileAbstractFragment)getParentFragment()).getMember();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_empty, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The member id is unboxed to an int, so a null id throws here; themeManager comes from
        // BaseFragment.
        committeeView=new CommitteeView(getActivity(),this,member.getMemberId().intValue(),themeManager);
        // Clears whatever the inflated layout holds, so the committee view ends up as linRoot's
        // only child.
        linRoot.removeAllViews();
        linRoot.addView(committeeView);
    }
    public static BaseFragment newInstance() {
        return new CommitteeFragment();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {

        super.setCustomTopBar(customTopBar);
        // The base setup runs first, then the right-side icons are hidden for this tab.
        customTopBar.hideRightIcons();
    }
}
