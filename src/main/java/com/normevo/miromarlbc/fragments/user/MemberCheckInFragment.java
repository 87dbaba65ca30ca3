/*
 * Shows a check-in screen that fills in the member's picture, name, client name and current date,
 * then up to three preference text lines, and lets the member check in or close the screen. The
 * preferences come from a copy cached on the main activity; when that copy is missing, they are
 * fetched from the server, stored on the activity, and only then applied to the lines. The
 * check-in button sends the member id and the stored beacon id through MemberManager. On a valid
 * response, confirming the info dialog clears the check-in notification and goes back, just as the
 * close icon does. The top bar is hidden while this screen is shown and made visible again in
 * onDestroy.
 */
package com.normevo.miromarlbc.fragments.user;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.firebase.crash.FirebaseCrash;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.member.model.MemberPreferences;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.utils.Utilities;

public class MemberCheckInFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.txtCheckInInfo)
    AnyTextView txtCheckInInfo;
    @BindView(R.id.imgCross)
    ImageView imgCross;

    @BindView(R.id.profilePicture)
    RoundedImageView profilePicture;
    @BindView(R.id.imgEdit)
    ImageView imgEdit;
    @BindView(R.id.prgImage)
    ProgressBar prgImage;
    @BindView(R.id.txtLblWelcome)
    AnyTextView txtLblWelcome;
    @BindView(R.id.txtUserName)
    AnyTextView txtUserName;
    @BindView(R.id.txtLine1)
    AnyTextView txtLine1;
    @BindView(R.id.txtLine2)
    AnyTextView txtLine2;
    @BindView(R.id.txtLine3)
    AnyTextView txtLine3;
    @BindView(R.id.txtLine4)
    AnyTextView txtLine4;
    @BindView(R.id.linTop)
    LinearLayout linTop;
    @BindView(R.id.linContent)
    LinearLayout linContent;
    @BindView(R.id.txtCheckIn)
    AnyTextView txtCheckIn;
    @BindView(R.id.txtCLubInfo)
    AnyTextView txtCLubInfo;

    /**
     * Created in onCreate, which runs before onViewCreated, so it is ready for both the preference
     * fetch in initViews and the check-in request.
     */
    MemberManager memberManager;

    View view;

    /**
     * Holds the ButterKnife binding made in onCreateView, which must be released exactly once in
     * onDestroyView.
     */
    private Unbinder unbinder;

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberManager = new MemberManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_member_check_in, container, false);
        // Binding fills every @BindView field, and it must happen here because initViews, called
        // from onViewCreated, reads those fields straight away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {

        // The picture is optional; without one the image view keeps whatever the layout gives it.
        if (getMember().getPictureImage() != null) {
            Utilities.displayImage(getActivity(), getMember().getPictureImage().getImageInfo(), profilePicture);
        }
        txtUserName.setText(getMember().getOnlineName());
        txtCLubInfo.setText(Configuration.getInstance().getClient().getClientName());
        txtLine4.setText(Utilities.getCurrentDateInfRequireFormat("EEEE MMMM yyyy"));

        // Reusing the activity's copy avoids a repeat server call. An invalid response is dropped
        // silently, so the three lines keep their layout text and none is hidden.
        if (getMainActivity().getMemberPreferences() == null) {
            getMainActivity().getMemberPreferenceFromServer(memberManager, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if (response.isValid()) {
                        getMainActivity().setMemberPreferences((MemberPreferences) response.getResponse());
                        loadInfo(getMainActivity().getMemberPreferences());
                    }
                }
            });
        }
        else
        {
            loadInfo(getMainActivity().getMemberPreferences());
        }
    }

    private void loadInfo(MemberPreferences object) {

        // The fetch callback can arrive after the fragment is detached or its view destroyed, when
        // unbind has already nulled the bound fields; writing to them would crash, so the case is
        // only logged and reported instead.
        if (isAdded() && getView() != null) {

            // With null preferences all three lines are left exactly as laid out.
            if (object != null) {
                // Each line is shown only when its text is non-null and non-empty; otherwise it is
                // set to GONE so it takes no space, and nothing here makes it visible again.
                if (object.getLineOne() != null && !object.getLineOne().isEmpty()) {
                    txtLine1.setText(object.getLineOne());
                } else {
                    txtLine1.setVisibility(View.GONE);
                }
                if (object.getLineTwo() != null && !object.getLineTwo().isEmpty()) {
                    txtLine2.setText(object.getLineTwo());
                } else {
                    txtLine2.setVisibility(View.GONE);
                }
                if (object.getLineThree() != null && !object.getLineThree().isEmpty()) {
                    txtLine3.setText(object.getLineThree());
                } else {
                    txtLine3.setVisibility(View.GONE);
                }
            }
        } else {
            Log.e(MemberCheckInFragment.class.getSimpleName(), "Views are null handled");
            FirebaseCrash.report(new Exception(MemberCheckInFragment.class.getSimpleName() + " Crash Handled"));
        }
    }

    @Override
    protected void setEventListeners() {
        txtCheckIn.setOnClickListener(this);
        imgCross.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(MemberCheckInFragment.class.getSimpleName());
    }

    public static BaseFragment newInstance() {
        return new MemberCheckInFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind from running twice, because the binding throws
        // IllegalStateException on a second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        view = null;
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Hidden only for this screen; onDestroy restores it.
        customTopBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The close icon clears the pending check-in notification before going back, the same
            // steps taken after a successful check-in.
            case R.id.imgCross: {
                prefHelper.removeCheckInNotification();
                onBackPressed();
            }
            break;
            case R.id.txtCheckIn:
                checkIn();
                break;
        }
    }

    private void checkIn() {
        // Only a valid response leads anywhere: a failed check-in shows no dialog and leaves the
        // screen open.
        memberManager.checkInByMemberLocation(getMemberId(), getPrefHelper().getBeaconId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    showInfoDialog(response.getResponseMessage(), new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object object) {
                            prefHelper.removeCheckInNotification();
                            onBackPressed();
                        }
                    });
                }
            }
        });
    }

    public void showDialog() {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog();
        confirmationDialog.show(getActivity().getSupportFragmentManager(), confirmationDialog.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The top bar may never have been set, hence the null check before restoring it.
        if (getCustomTopBar() != null)
            getCustomTopBar().setVisibility(View.VISIBLE);
    }
}
