/*
 * Shows one spa reservation, either to confirm a new booking or to view an existing one, and sends
 * it to the server through SpaManager. onCreate rebuilds the SpaReservation from the JSON string
 * in its arguments and reads KEY_FROM. onViewCreated fills the summary fields and then picks a
 * mode: 2 sets up a new booking with the confirm button, and any other value gives a read-only
 * view with the button hidden. With KEY_FROM 1 the top bar gets an edit icon that opens
 * SpaDetailsFragment with this fragment as its target; when onItemClicked later receives a
 * reservation, it replaces the current one and the form becomes editable with an Update button.
 * Three flags record the provider gender picked with the switches, and getGender turns them into
 * the string stored on the reservation before it is sent.
 */
package com.normevo.miromarlbc.fragments.spa;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.SwitchPlus;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.dining.model.RequestHeader;
import com.normevo.miromarlbc.dao.spa.SpaManager;
import com.normevo.miromarlbc.dao.spa.SpaReservation;
import com.normevo.miromarlbc.dao.spa.SpaReservationModelRequest;
import com.normevo.miromarlbc.dao.spa.SpaReservee;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.utils.Utilities;

public class SpaReservationFragment extends BaseFragment implements View.OnClickListener,View.OnTouchListener,OnItemClickCallback {

    @BindView(R.id.lblDuration)
    AnyTextView lblDuration;
    @BindView(R.id.txtDuration)
    AnyTextView txtDuration;
    @BindView(R.id.lblAddGuestDetails)
    AnyTextView lblAddGuestDetails;
    @BindView(R.id.lblDate)
    AnyTextView lblDate;
    @BindView(R.id.txtDate)
    AnyTextView txtDate;
    @BindView(R.id.lblTime)
    AnyTextView lblTime;
    @BindView(R.id.txtTime)
    AnyTextView txtTime;
    @BindView(R.id.linTwoH1)
    LinearLayout linTwoH1;
    @BindView(R.id.lblProvider)
    AnyTextView lblProvider;
    @BindView(R.id.switchMale)
    SwitchPlus switchMale;
    @BindView(R.id.switchFemale)
    SwitchPlus switchFemale;
    @BindView(R.id.switchBoth)
    SwitchPlus switchBoth;
    @BindView(R.id.linTwoH4)
    LinearLayout linTwoH4;
    @BindView(R.id.lblComments)
    AnyTextView lblComments;
    @BindView(R.id.edtComments)
    AnyEditTextView edtComments;
    @BindView(R.id.linThreeH1)
    LinearLayout linThreeH1;
    @BindView(R.id.btnConfirm)
    AnyButtonView btnConfirm;
    @BindView(R.id.lblProvidera)
    AnyTextView lblProvidera;
    @BindView(R.id.txtProvider)
    AnyTextView txtProvider;
    @BindView(R.id.lblService)
    AnyTextView lblService;
    @BindView(R.id.txtService)
    AnyTextView txtService;


    //Globals
    private final int TAB_SERVICE=1;
    private final int TAB_PROVIDER=0;
    SpaReservation spaReservation;
    SpaManager spaManager;
    View view;
    /**
     * handleSwitches keeps at most one of these three flags true. All three can be false after a
     * male or female switch is turned off, and getGender reads that as Any.
     */
    private boolean isMaleProvider=false;
    private boolean isFemaleProvider=false;
    private boolean isBothProviders=true;
    /**
     * Screen mode from the KEY_FROM argument: 2 is a new booking and 1 a viewed booking that can
     * be edited from the top bar. A missing key reads as 0, which onViewCreated treats as view
     * mode.
     */
    int keyFrom;
    /**
     * Gets null through onItemClicked after a successful save, and stays null when no target
     * fragment was set.
     */
    OnItemClickCallback callback;

    public SpaReservationFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast happens at creation, so a target fragment that does not implement
        // OnItemClickCallback fails right here.
        callback= (OnItemClickCallback) getTargetFragment();
        Bundle bundle=getArguments();
        // The arguments must carry SPA_RESERVATION as the JSON of a SpaReservation; the object
        // parsed from it is the one every later step reads and changes.
        String serviceParam=bundle.getString("SPA_RESERVATION");
        setSpaReservation(gson.fromJson(serviceParam, SpaReservation.class));
        keyFrom=bundle.getInt("KEY_FROM");
        spaManager=new SpaManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // The root is kept in a field because setEventListeners attaches the keyboard-hiding
         // touch listener to it.
         view=inflater.inflate(R.layout.fragment_spa_reservation, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadViews();

        if(getKeyFrom()==2){
          initReservation();
        }else{
            //Called on view reservation screen
        initViewReservation();}
    }


    //Initialize the spa reservation
    private void initReservation(){
        // At this point the switch flags still hold their defaults, so a holding-area service gets
        // Any and any other service gets the gender of its booked provider.
        spaReservation.getProviderPreference().setProviderGender(getGender());
        // Holding-area services show the gender switches in linTwoH4 and list the provider as Any;
        // other services hide the switches and show the booked provider's first name.
        if(getSpaReservation().getSpaType().getShowHoldingArea()==true){
            linTwoH4.setVisibility(View.VISIBLE);
        }else {
            linTwoH4.setVisibility(View.GONE);
        }

        if(getSpaReservation().getSpaType().getShowHoldingArea()==true){
            txtProvider.setText("Any");
        }else {
            txtProvider.setText(spaReservation.getProvider().getFirstName());
        }


    }


    //Init view reservation
    private void initViewReservation(){
        Log.e(SpaReservationFragment.class.getSimpleName(),"Init edit Reservation");

        // A reservation with no provider is shown as Any.
        if(spaReservation.getProvider()!=null){
            txtProvider.setText(spaReservation.getProvider().getFirstName());
        }else {
            txtProvider.setText("Any");
        }

        // View mode is read-only: the confirm button is hidden and the comment box is disabled but
        // still shows the saved comment.
        btnConfirm.setVisibility(View.GONE);

        edtComments.setEnabled(false);
        edtComments.setText(getSpaReservation().getComment());
    }

    //Init edit reservation

    private void initEditReservation(){
        Log.e(SpaReservationFragment.class.getSimpleName(),"Init edit Reservation");
        spaReservation.getProviderPreference().setProviderGender(getGender());
        if(getSpaReservation().getSpaType().getShowHoldingArea()==true){
            linTwoH4.setVisibility(View.VISIBLE);
        }else {
            linTwoH4.setVisibility(View.GONE);
        }

        if(getSpaReservation().getSpaType().getShowHoldingArea()==true){
            txtProvider.setText("Any");
        }else {
            txtProvider.setText(getSpaReservation().getProvider().getFirstName());
        }


        btnConfirm.setText("Update");
        btnConfirm.setVisibility(View.VISIBLE);

        edtComments.setEnabled(true);
        edtComments.setText(getSpaReservation().getComment());
    }



    //choose gender for holding area reservations

    private String getGender(){
        if(getSpaReservation().getSpaType().getShowHoldingArea()==true){
            if(isMaleProvider()){
                return "Male";
            }else if(isFemaleProvider()){
                return "Female";
            }else {
                return "Any";
            }
        }

        return spaReservation.getProvider().getGender();

    }


    //Get spa reservee from logged in customer
    private SpaReservee getSpaReservee() {
        SpaReservee reservee=new SpaReservee();
        reservee.setReferenceId(getMemberId());
        reservee.setDisplayName(getMember().getFullName());
        return reservee;
    }

    //Load the views from spa reservation data object
    private void loadViews(){
        txtService.setText(spaReservation.getServiceName());
        txtDuration.setText(spaReservation.getDuration()+" mints");
        lblAddGuestDetails.setText("Appointment for "+getMember().getOnlineName());
        txtDate.setText(Utilities.getFormattedDate(spaReservation.getReservationDate(),"MM/dd/yyyy","EEE, MMM dd"));
        txtTime.setText(getSpaReservation().getReservationStartTime());
    }

    //Set Event listeners
    @Override
    protected void setEventListeners() {
        view.setOnTouchListener(this);
        btnConfirm.setOnClickListener(this);
        switchMale.setOnClickListener(this);
        switchFemale.setOnClickListener(this);
        switchBoth.setOnClickListener(this);
    }

    //Apply Theme
    @Override
    protected void applyFragmentTheme() {
        themeManager.applySecondaryColor(linTwoH4);
        themeManager.applyPrimaryFontColor(lblAddGuestDetails);
        themeManager.applyPrimaryFontColor(lblProvider);
        themeManager.applySecondaryColor(linThreeH1);
        themeManager.applySecondaryColor(linTwoH1);
        themeManager.applyPrimaryFontColor(lblDuration);
        themeManager.applyPrimaryFontColor(txtDuration);
        themeManager.applyPrimaryFontColor(lblDate);
        themeManager.applyPrimaryFontColor(txtDate);
        themeManager.applyPrimaryFontColor(lblTime);
       themeManager.applyPrimaryFontColor(txtTime);
        themeManager.applyPrimaryFontColor(lblComments);
       themeManager.applyPrimaryFontColor(edtComments);
        themeManager.applyPrimaryFontColor(txtProvider);
        themeManager.applyPrimaryFontColor(lblProvidera);
        themeManager.applyPrimaryFontColor(lblService);
        themeManager.applyPrimaryFontColor(txtService);
    }


    public void handleTabs(int currentTab) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Returns a fragment with no arguments; SPA_RESERVATION and KEY_FROM still have to be set
     * through setArguments before onCreate reads them.
     */
    public static BaseFragment newInstance() {
        return new SpaReservationFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    //Configured custom  top bar on the basis of key from parameter
    @Override
    public void setCustomTopBar(final CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);

           if(getKeyFrom()==2){
               customTopBar.hideRightIcon();
               customTopBar.setTitle("Spa Reservation");
           }else if(getKeyFrom()==1){
               customTopBar.setTitle("Edit Reservation");
               customTopBar.showRightButton();
               customTopBar.setRightMenuClickListener(R.drawable.ic_edit_black_24dp, new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       SpaDetailsFragment spaDetailsFragment = new SpaDetailsFragment();
                       // The edit screen gets this fragment as its target and the current
                       // reservation as JSON under KEY_RESERVATION; onItemClicked here casts
                       // whatever it receives to SpaReservation.
                       spaDetailsFragment.setTargetFragment(SpaReservationFragment.this, -1);
                       Bundle bundle = new Bundle();
                       bundle.putString("KEY_RESERVATION", gson.toJson(spaReservation));
                       spaDetailsFragment.setArguments(bundle);
                       replaceFragment(spaDetailsFragment);
                   }
               });

           }

        Log.e(SpaReservationFragment.class.getSimpleName(),"Custom top bar");

        }


        //On click listener
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnConfirm:
                createSpaReservation(getSpaReservation());
                break;
            case R.id.switchBoth:
                handleSwitches(view.getId());
                break;
            case R.id.switchFemale:
                handleSwitches(view.getId());
                break;
            case R.id.switchMale:
                handleSwitches(view.getId());
                break;
        }

    }

    //Hide the keyboard when the screen is touched
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()){

            default:

                // Only a touch-down hides the keyboard. Returning false leaves the event
                // unconsumed, so the touch is still handled normally.
                if ( motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                        hideKeyboard();
                }
                break;
        }
        return false;
    }

    //Create spa reservations by calling spamanager
    private void createSpaReservation(SpaReservation spaReservation){
        // The loader stays up until the response arrives; hideLoader runs first in the callback,
        // for both outcomes.
        showLoader();
        spaReservation.setComment(getText(edtComments));
        spaReservation.getProviderPreference().setProviderGender(getGender());
        SpaReservationModelRequest spaReservationModelRequest=new SpaReservationModelRequest();
        spaReservationModelRequest.setRequestHeader(new RequestHeader(getMemberId()));
        spaReservationModelRequest.setSpaReservation(spaReservation);

        spaManager.createSpaReservation(spaReservationModelRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // On success, closing the dialog first notifies the target fragment with null and
                // then leaves this screen. On failure only the server message is shown and the
                // user stays on the form.
                if(response.isValid()){
                    showInfoDialog(response.getResponseMessage(), new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object object) {
                            if(callback!=null){
                                callback.onItemClicked(null);
                            }
                            onBackPressed();
                        }
                    });

                }else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }


    //Handle switches of male female and both
    private void handleSwitches(int id){
        switch (id){
            case R.id.switchBoth:
                if(isBothProviders()){
                    switchBoth.setChecked(false);
                    setMaleProvider(true);
                    setFemaleProvider(false);
                    switchMale.setChecked(true);
                    switchFemale.setChecked(false);
                }
                else {
                    switchBoth.setChecked(true);
                    setMaleProvider(false);
                    setFemaleProvider(false);
                    switchMale.setChecked(false);
                    switchFemale.setChecked(false);
                }

                // This flip must come after the branch above, because the branch reads the old
                // value to decide which state to set.
                setBothProviders(!isBothProviders());
                break;

            case R.id.switchFemale:
                if(isFemaleProvider()){
                    switchFemale.setChecked(false);
                }else {
                    switchFemale.setChecked(true);
                }

                // Female flips while the other two flags are cleared, which keeps at most one flag
                // true; the Male case mirrors this.
                setFemaleProvider(!isFemaleProvider());
                setMaleProvider(false);
                setBothProviders(false);

                switchMale.setChecked(false);
                switchBoth.setChecked(false);

                break;

            case R.id.switchMale:
                if(isMaleProvider()){
                    switchMale.setChecked(false);
                }else {
                    switchMale.setChecked(true);
                }

                setMaleProvider(!isMaleProvider());
                setFemaleProvider(false);
                setBothProviders(false);


                switchFemale.setChecked(false);
                switchBoth.setChecked(false);

                break;
        }
    }


    public SpaReservation getSpaReservation() {
        return spaReservation;
    }

    public void setSpaReservation(SpaReservation spaReservation) {
        this.spaReservation = spaReservation;
    }

    public boolean isMaleProvider() {
        return isMaleProvider;
    }

    public void setMaleProvider(boolean maleProvider) {
        isMaleProvider = maleProvider;
    }

    public boolean isFemaleProvider() {
        return isFemaleProvider;
    }

    public void setFemaleProvider(boolean femaleProvider) {
        isFemaleProvider = femaleProvider;
    }

    public boolean isBothProviders() {
        return isBothProviders;
    }

    public void setBothProviders(boolean bothProviders) {
        isBothProviders = bothProviders;
    }

    public int getKeyFrom() {
        return keyFrom;
    }

    /**
     * onCreate overwrites this value with the KEY_FROM argument.
     */
    public void setKeyFrom(int keyFrom) {
        this.keyFrom = keyFrom;
    }

    /**
     * object must be a non-null SpaReservation, because loadViews reads it straight away. The
     * reservation is replaced, the summary is refilled and the form switches to edit mode.
     */
    @Override
    public void onItemClicked(Object object) {
        SpaReservation spaRes = (SpaReservation) object;
        setSpaReservation(spaRes);
        loadViews();
        initEditReservation();
    }
}
