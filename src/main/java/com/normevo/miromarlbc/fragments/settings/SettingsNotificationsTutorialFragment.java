/*
 * Shows a themed screen about notification settings, with a button that hands off to
 * Utilities.openAppSettings. onCreateView inflates the layout, binds the views and keeps the
 * Unbinder. onViewCreated then attaches the click listener, and onDestroyView releases the
 * bindings. applyFragmentTheme styles the texts and the button through themeManager, and
 * setCustomTopBar hides the notification icon and sets the screen title.
 */
package com.normevo.miromarlbc.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.utils.Utilities;

public class SettingsNotificationsTutorialFragment extends BaseFragment implements View.OnClickListener {


    View view;
    private Unbinder unbinder;

    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.txtInfo1)
    AnyTextView txtInfo1;
    @BindView(R.id.txtInfo2)
    AnyTextView txtInfo2;
    @BindView(R.id.txtStep1)
    AnyTextView txtStep1;
    @BindView(R.id.txtStep1Info)
    AnyTextView txtStep1Info;
    @BindView(R.id.txtStep2)
    AnyTextView txtStep2;
    @BindView(R.id.imgStep2)
    ImageView imgStep2;
    @BindView(R.id.txtStep2Info)
    AnyTextView txtStep2Info;
    @BindView(R.id.txtGoToDetails)
    AnyTextView txtGoToDetails;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notifications_tutorial_settings, container, false);
        // The returned Unbinder is kept so that onDestroyView can release these same bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so txtGoToDetails is already bound when its listener is set.
        setEventListeners();
        getClients();
        initViews();
    }

    @Override
    protected void setEventListeners() {
        txtGoToDetails.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyAccentColor(txtInfo1);
        themeManager.applyPrimaryFontColor(txtInfo1);
        themeManager.applySecondaryColor(txtInfo2);
        themeManager.setShapeBackgroundColor(txtGoToDetails.getBackground());
        themeManager.applyB1TextStyle(txtStep2);
        themeManager.applyB1TextStyle(txtStep2Info);
        themeManager.applyAccentFontColor(txtInfo2);
        themeManager.applyPrimaryFontColor(txtGoToDetails);
    }

    private void initViews() {
    }

    private void getClients() {

    }


    public static com.normevo.miromarlbc.fragments.abstracts.BaseFragment newInstance() {
        return new SettingsNotificationsTutorialFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field. It must run once per binding, since a second call on
        // the same Unbinder throws.
        unbinder.unbind();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideNotificationIcon();
        customTopBar.setTitle("Notification Settings");
    }

    @Override
    public void onClick(View view) {
        // Within this fragment only txtGoToDetails registers it as a listener. The delete case
        // reads a Client from the clicked view's tag and passes it to deleteClient.
        switch (view.getId()) {
            case R.id.linParentDeleteB:
                Client client = (Client) view.getTag();
                deleteClient(client);
                break;

            case R.id.txtGoToDetails:
                Utilities.openAppSettings(getActivity());
                break;
        }

    }

    /**
     * Shows a ConfirmationDialog through the activity's support fragment manager, tagged with the
     * dialog's simple class name. getActivity() must be non-null here, so call this only while the
     * fragment is attached.
     */
    public void showDialog() {
        ConfirmationDialog dialogProfileCard = new ConfirmationDialog();
        dialogProfileCard.show(getActivity().getSupportFragmentManager(), dialogProfileCard.getClass().getSimpleName());
    }


    private void deleteClient(Client client) {
    }


}
