/*
 * Shows read-only details of one parking lot by reusing the reservation-details layout. onCreate
 * rebuilds a Parking and a ParkingLot from JSON strings in the arguments bundle. onCreateView
 * inflates the layout and binds its views through ButterKnife. onViewCreated then hides the rows
 * that only apply to reservations and fills in the name, lot name and availability. The bound view
 * fields are usable only between onCreateView and onDestroyView, where the Unbinder clears them.
 */
package com.normevo.miromarlbc.fragments.parking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.parking.Parking;
import com.normevo.miromarlbc.dao.parking.ParkingLot;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;

import java.util.ArrayList;

/**
 * Use the {@link ParkingLotDetailsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@Deprecated
public class ParkingLotDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bound to the layout's txtReservationDetails id, because the shared layout's heading text
     * holds the parking name on this screen.
     */
    @BindView(R.id.txtReservationDetails)AnyTextView txtParkingName;
    @BindView(R.id.lblLocation)AnyTextView lblLocation;
    @BindView(R.id.txtAreaValue)AnyTextView txtLocationValue;
    @BindView(R.id.lblPartyOf)AnyTextView lblPartyOf;
    @BindView(R.id.txtPartyOf)AnyTextView txtPartyOf;
    /**
     * The layout's date label and value slots (lblDate, txtDate) are reused to show the available
     * percentage, so these two fields have percentage names but date ids.
     */
    @BindView(R.id.lblDate)AnyTextView lblAvailablePercentage;
    @BindView(R.id.txtDate)AnyTextView  txtPercentage;
    @BindView(R.id.lblTime)AnyTextView  lblTime;
    @BindView(R.id.txtTime)AnyTextView  txtTime;
    @BindView(R.id.linContent)LinearLayout  linContent;
    @BindView(R.id.linOneH1)LinearLayout linOneH1;
    @BindView(R.id.lblAddGuestDetails)AnyTextView  lblAddGuestDetails;
    @BindView(R.id.imgBtnAddGuests)ImageView  imgBtnAddGuests;
    @BindView(R.id.linGuestFields)LinearLayout  linGuestFields;
    @BindView(R.id.linTwoH1)LinearLayout linTwoH1;
    @BindView(R.id.lblComments)AnyTextView lblComments;
    @BindView(R.id.edtComments)AnyEditTextView  edtComments;
    @BindView(R.id.linThreeH1)LinearLayout linThreeH1;
    @BindView(R.id.btnConfirm)AnyButtonView btnConfirm;
    @BindView(R.id.scrollParent)ScrollView  scrollParent;
    @BindView(R.id.linPartyOf)LinearLayout linPartyOf;
    @BindView(R.id.linDate)LinearLayout linDate;
    @BindView(R.id.linTime)LinearLayout linTime;
    /**
     * Both model objects are filled from the arguments in onCreate and read in loadParkingInfo, so
     * they stay null until onCreate has run.
     */
    private Parking parking;
    private ParkingLot parkingLot;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the view references.
     */
    private Unbinder unbinder;

    View view;


    public ParkingLotDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle with JSON strings under key_parking and key_parking_lot; the
        // inherited gson instance turns each string into its model object.
        String strParking=getArguments().getString("key_parking");
        String strParkingLot=getArguments().getString("key_parking_lot");
        setParking(gson.fromJson(strParking,Parking.class));
        setParkingLot(gson.fromJson(strParkingLot,ParkingLot.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_reservation_details, container, false);
        // Binding here, before the view is returned, sets every @BindView field by the time
        // onViewCreated runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs first, so the rows that only apply to reservations are already gone when
        // the parking values are filled in. Both steps rely on the bindings made in onCreateView.
        initViews();
        loadParkingInfo();
    }

    /**
     * Hides the parts of the shared layout that have no meaning for a parking lot: the second and
     * third section headers, the party-of and time rows, the comment box and the confirm button.
     * The date row stays visible because it now carries the percentage.
     */
    private void initViews() {
        linTwoH1.setVisibility(View.GONE);
        linPartyOf.setVisibility(View.GONE);
        linTime.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
        edtComments.setVisibility(View.GONE);
        linThreeH1.setVisibility(View.GONE);
    }

    /**
     * Copies the parking name, the lot name and the lot's availability into the visible rows.
     * getParking and getParkingLot must return non-null objects, so onCreate must have parsed both
     * arguments.
     */
    private void loadParkingInfo() {
        txtParkingName.setText(getParking().getParkingName());
        txtLocationValue.setText(getParkingLot().getParkingLotName());
        lblAvailablePercentage.setText("Available Percentage:");
        // Appends a percent sign to the integer value, so an availability of 42 is shown as 42%.
        txtPercentage.setText(Integer.toString(getParkingLot().getAvailablePercentage()) + "%");
    }

    /**
     * Styles the bound views through the inherited themeManager. The heading gets the B1 text
     * style and the secondary colors, the ten labels and values collected below share the primary
     * font color, and the comment field's background shape takes the palette's divider color.
     */
    @Override
    protected void applyFragmentTheme() {
        themeManager.applyB1TextStyle(txtParkingName);

        // The list holds Object so that text views and the edit field can be passed together in
        // one group call.
        ArrayList<Object> views=new ArrayList<>();
        views.add(lblLocation);
        views.add(lblPartyOf);
        views.add(lblAvailablePercentage);
        views.add(lblTime);
        views.add(txtPartyOf);
        views.add(txtPercentage);
        views.add(txtTime);
        views.add(edtComments);
        views.add(txtLocationValue);
        views.add(lblComments);
        themeManager.applyGroupPrimaryFontColor(views);

        themeManager.applySecondaryColor(txtParkingName);
        themeManager.applySecondaryColor(linTwoH1);
        themeManager.applyPrimaryColor(linContent);
        themeManager.applyH2ViewStyle(linThreeH1);
        themeManager.applySecondaryFontColor(txtParkingName);
        themeManager.applySecondaryFontColor(lblAddGuestDetails);
        themeManager.setShapeBackgroundColorEditText(edtComments.getBackground(), theme.getPalette().getDividerColor().getColorCode());
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static BaseFragment newInstance() {
        BaseFragment fragment = new ParkingLotDetailsFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bindings after the view is torn down drops the fragment's references to the
        // old view tree. unbind throws if it is called twice, so it must run once per
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void setCustomTopBar(CustomTopBar topBar) {
        super.setCustomTopBar(topBar);
        topBar.hideRightIcon();
        topBar.hideNotificationIcon();
        topBar.setTitle("Parking Details");
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public Parking getParking() {
        return parking;
    }

    public void setParking(Parking parking) {
        this.parking = parking;
    }

    public ParkingLot getParkingLot() {
        return parkingLot;
    }

    public void setParkingLot(ParkingLot parkingLot) {
        this.parkingLot = parkingLot;
    }
}
