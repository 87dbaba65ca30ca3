/*
 * Builds the club events screen. A tap on txtShowSideMenu opens a ConfirmationDialog. In the top
 * bar, the left menu opens the side menu, the right menu shows a not-yet-available toast, and the
 * title is fixed. The click listener is set in onViewCreated, and setEventListeners is left empty.
 * After the activity is created, the class's simple name is passed to handleBottomMenu.
 */
package com.normevo.miromarlbc.fragments.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;

public class EventFragment extends BaseFragment implements View.OnClickListener {
    View view;
    @BindView(R.id.txtShowSideMenu)
    TextView txtShowSideMenu;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_events, container, false);
        // The returned Unbinder is discarded, so txtShowSideMenu keeps its binding after
        // onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener must be set after ButterKnife.bind, because txtShowSideMenu is null until
        // the binding runs.
        txtShowSideMenu.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(EventFragment.class.getSimpleName());
    }

    @Override
    protected void applyFragmentTheme() {

    }

    public static BaseFragment newInstance() {
        return new EventFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // The left menu's listener opens the side menu, unlike the in-screen txtShowSideMenu,
        // which opens a dialog.
        customTopBar.leftMenuClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSideMenu();
            }
        });
        customTopBar.rightMenuClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("Will be available soon");
            }
        });
        customTopBar.setTitle("Club events");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtShowSideMenu:
                showDialog();
                break;

        }
    }

    public void showDialog() {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog();
        // getActivity() is used without a check, so this must only run while the fragment is
        // attached; the dialog's class name is used as its fragment tag.
        confirmationDialog.show(getActivity().getSupportFragmentManager(), confirmationDialog.getClass().getSimpleName());
    }
}
