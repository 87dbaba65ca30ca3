/*
 * Shows a member's education data inside the profile screen by adding an EducationView to an empty
 * inflated layout. ButterKnife binds linRoot in onCreateView. onViewCreated then reads the member
 * from the parent fragment and builds the view, so the member is looked up again each time the
 * view is recreated.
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
import com.normevo.miromarlbc.coredata.MemberDetails;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.user.educationmvp.EducationView;

public class EducationFragment extends BaseFragment implements View.OnClickListener{
    private EducationView educationView;
    private MemberDetails member;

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
        // The parent must be a ProfileAbstractFragment, or the cast throws; this runs after
        // onCreateView, so linRoot is already bound.
        member=((ProfileAbstractFragment)getParentFragment()).getMember();
        // A null member id throws on intValue; themeManager is inherited from BaseFragment.
        educationView=new EducationView(getActivity(),this,member.getMemberId().intValue(),themeManager);
        // The view is appended to linRoot, and nothing is removed first.
        linRoot.addView(educationView);
    }
    public static BaseFragment newInstance() {
        return new EducationFragment();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {

        super.setCustomTopBar(customTopBar);
        // Runs the base top-bar setup, then hides the right-side icons for this tab.
        customTopBar.hideRightIcons();
    }
}
