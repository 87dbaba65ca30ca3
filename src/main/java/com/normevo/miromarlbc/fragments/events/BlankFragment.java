/*
 * Builds a screen whose content is a CommitteeView added into the rootView of blank_fragment, with
 * a fixed top bar title. The CommitteeView is created once the view exists, and is given this
 * fragment, the number 1987 and the shared themeManager. After the activity is created, the
 * class's simple name is passed to handleBottomMenu. No clicks are handled, and no listeners or
 * theme styles are set.
 */
package com.normevo.miromarlbc.fragments.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.user.committeemvp.CommitteeView;

public class BlankFragment extends BaseFragment implements View.OnClickListener {
    View view;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    CommitteeView committeeView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.blank_fragment, container, false);
        // The Unbinder returned here is not kept, so onDestroyView does not release rootView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view gets a new CommitteeView, because the one before was attached to the old
        // rootView.
        committeeView = new CommitteeView(getActivity(),this, 1987,themeManager);
        rootView.addView(committeeView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The simple class name is the key handed to handleBottomMenu for this screen.
        handleBottomMenu(BlankFragment.class.getSimpleName());
    }

    @Override
    protected void applyFragmentTheme() {

    }

    public static BaseFragment newInstance() {
        return new BlankFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcons();
        customTopBar.setTitle("Blank Fragment");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

}
