/*
 * Shows one member's addresses as a horizontal strip of address names, lists the details of
 * whichever address sits in the middle of that strip, and lets the user open a form to edit that
 * address or add a new one. onCreate takes the managers, picker host, member and profile settings
 * from the parent fragment. onViewCreated installs a new picker and starts AddressPImpl, and view
 * methods such as loadAddresses and showHeaderAddresses store the data they are handed in fields.
 * selectedAddressMode decides what setCustomTopBar puts on the top bar: an overflow menu in view
 * mode, or a tick that sends the form's address object to the presenter. Form watchers and picker
 * handlers all write into the one shared address field, and showAddress removes the form and asks
 * the presenter to reload.
 */
package com.normevo.miromarlbc.fragments.user.profile.address;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.AddressHolder;
import com.normevo.miromarlbc.coredata.MemberDetails;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.SlowRecyclerView;
import com.normevo.miromarlbc.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.miromarlbc.customviews.nextgenpicker.NextGenPicker;
import com.normevo.miromarlbc.dao.lookup.Country;
import com.normevo.miromarlbc.dao.lookup.LookUpManager;
import com.normevo.miromarlbc.dao.lookup.State;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.user.profile.ProfileAbstractFragment;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.model.member.Address;
import com.normevo.miromarlbc.model.member.AddressDetailProperties;
import com.normevo.miromarlbc.model.member.AddressType;
import com.normevo.miromarlbc.utils.CenterLockListener;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.recyclerviews.CustomLayoutManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Acts as the presenter's view, as the picker's callback, and as the touch listener that closes
 * the picker and keyboard when the root is touched. Its mutable state lives in fields shared by
 * the viewing strip, the form builders and the picker handlers, so the order in which those run
 * matters.
 */
public class AddressesFragment extends BaseFragment implements AddressesVOperations, View.OnClickListener, View.OnTouchListener, CallbackNextGenPicker {

    /**
     * Viewing section holding the name strip and the detail rows. Each form builder hides it with
     * GONE and showAddress makes it visible again. handleAddresses makes it INVISIBLE when there
     * are addresses but no header names.
     */
    @BindView(R.id.linAddress)
    LinearLayout linAddress;
    /**
     * Horizontal strip of address names. The selection is read back from the centred item while
     * scrolling, so the scroll position, not a tap on its own, decides which address is selected.
     */
    @BindView(R.id.listViewAddress)
    SlowRecyclerView listViewAddress;
    /**
     * Marker whose horizontal midpoint, once laid out, sets the strip's side padding and the point
     * that CenterLockListener is built with.
     */
    @BindView(R.id.centerIndicator)
    TextView centerIndicator;
    /**
     * Parent of the forms. showEditAddress and addNewAddress add an inflated form here and look
     * every field up through it. showAddress later removes the child at index 2, so the form is
     * expected to sit at that position.
     */
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    /**
     * Receives one inflated row per visible detail of the selected address. handleAddressTab
     * empties it before addView refills it, which keeps addView's child indices starting at zero.
     */
    @BindView(R.id.linAddressViewGroup)
    LinearLayout linAddressViewGroup;
    @BindView(R.id.linEditAddressViewGroup)
    LinearLayout linEditAddressViewGroup;
    @BindView(R.id.linEditAddress)
    LinearLayout linEditAddress;

    View view;
    /**
     * Single picker shared by the address type, country and state fields. Its type value, one of
     * the PICKER_ constants, tells the click handlers which list it is showing.
     */
    private NextGenPicker nextGenPicker;
    /**
     * Position of the current choice in addressTypes. Zero is both the first entry and the
     * starting value. The field click handlers treat zero as nothing chosen yet and apply the
     * first entry as soon as the picker opens.
     */
    private int selectedAddressTypeIndex;
    /**
     * Position of the current choice in countries. handleStateType also reads it to find the
     * country whose states are listed, so it has to stay in step with selectedCountry.
     */
    private int selectedCountryIndex;
    /**
     * Position of the current choice within the state list of the country at selectedCountryIndex.
     */
    private int selectedStateIndex;
    /**
     * Picker-backed fields are held as fields, unlike the plain text inputs, so that
     * handleAddressType, handleCountryType and handleStateType can write the chosen name into them
     * from picker callbacks. Each form build reassigns them.
     */
    private TextView edtAddressType, edtCountry, edtState;
    /**
     * Rows toggled by hideAddressTypes, hideCountries, hideStates and showStates. They are
     * assigned only when a form is built, so calling those methods earlier hits null, and the
     * resulting exception is caught and printed.
     */
    private LinearLayout linAddressType, linCountry, linState;
    /**
     * Rows of the latest form. applyAddressDetailsProperties uses them to hide the fields that the
     * detail properties turn off.
     */
    private LinearLayout linTitle, linPhone, linEmail, linFax, linCity, linZip, linCompany, linAddressLine1, linAddressLine2;
    private LinearLayout pickerGeneral;
    /**
     * Created afresh by handleAddresses on each refresh. onScrolled uses it to find the first and
     * last visible strip items.
     */
    private CustomLayoutManager recyclerLayoutManager;
    /**
     * Stays false until the first delayed scroll posted by showHeaderAddresses has started. Before
     * that, onScrolled only moves the highlight and leaves selectedPosition at 0. Once set, the
     * flag stays true for the rest of this instance's life.
     */
    private boolean proceedToUpdateIndex = false;
    /**
     * Index of the selected address. It is used in both addresses and headerAddresses, so the two
     * lists are expected to line up item for item. handleAddresses resets it to 0 and the strip's
     * scroll listener moves it.
     */
    private int selectedPosition;
    /**
     * Read from the parent and passed along with the member id on every address detail request.
     */
    private boolean fromRoster;
    private MemberDetails member;
    /**
     * Picker list types. They are stored in the picker with setType and compared on each field
     * tap, so a second tap on the same field closes the picker instead of reopening it.
     */
    public static final int PICKER_ADDRESS_TYPES = 1;
    public static final int PICKER_COUNTRY = 2;
    public static final int PICKER_STATES = 3;
    /**
     * Delay in milliseconds before showHeaderAddresses scrolls the strip to selectedPosition and
     * turns on proceedToUpdateIndex.
     */
    private static final long WAIT_TIME = 300;

    // Modes of operation of this fragment
    public static final int ADD_ADDRESS = 1;
    public static final int EDIT_ADDRESS = 2;
    public static final int VIEW_ADDRESS = 3;
    /**
     * setCustomTopBar reads this mode to choose the top bar action. A change only shows on the bar
     * once setCustomTopBar runs again, as it does in handleAddressActions and showAddress.
     */
    public int selectedAddressMode = VIEW_ADDRESS;

    /**
     * Profile-level settings from the parent. Only isEditAddress is read here; when it is false or
     * the value is null, the top bar gets no right action.
     */
    private MemberProfileProperties profileProperties;
    /**
     * Per-field show flags. They decide which detail rows handleAddressTab lists and which form
     * rows applyAddressDetailsProperties hides. When null, no detail rows are listed and no form
     * rows are hidden.
     */
    private AddressDetailProperties addressProperties;
    private ArrayList<Address> addresses;
    /**
     * Names shown in the strip, one per address. Each carries the selected flag that the adapter
     * uses for its text colour.
     */
    private ArrayList<AddressHolder> headerAddresses;
    private MemberManager memberManager;
    private LookUpManager lookUpManager;
    private ArrayList<AddressType> addressTypes;
    private ArrayList<Country> countries;
    /**
     * Options popup. It is null until first shown, and showAddressOptions builds a new window each
     * time.
     */
    private PopupWindow popUpAddressOptions;
    /**
     * Address whose details view mode lists. handleAddressTab sets it, and the email and phone
     * rows read their targets from it when tapped.
     */
    private Address selectedAddress;
    /**
     * Address the open form reads and writes. The text watchers and picker handlers set its
     * fields, and the top bar tick sends it to the presenter. handleAddressActions points it at
     * selectedAddress or a new Address, and the form builders then replace it with the object they
     * receive.
     */
    private Address address;
    private AddressType selectedAddressType;
    private Country selectedCountry;
    private State selectedState;
    /**
     * Arrow icons tinted with the font background colour, assigned only by showEditAddress.
     */
    public Drawable drawableUpArrow;
    public Drawable drawableDownArrow;
    /**
     * Name of the last tapped strip item, returned by getSelectedTypeName.
     */
    private String selectedTypeName;
    /**
     * Posts the delayed strip scroll. onPause drops it and onResume creates a new one.
     */
    private Handler handler;
    private AddressAdapter addressAdapter = null;
    /**
     * Underline image loaded by applyFragmentTheme. It is tinted with the divider colour and used
     * as the background of the three picker fields, so theming has to run before a form is built.
     */
    private Drawable drawable;
    /**
     * Kept so the next layout pass in handleAddresses can remove the previous listener before
     * adding one sized for the new list.
     */
    private CenterLockListener centerLockListener;

    /**
     * Created in initPresenters from onViewCreated. Top bar actions and form builders call into
     * it, so it is null before the view exists.
     */
    AddressPImpl presenter;

    /**
     * Pulls the managers, picker, picker host, properties, member and roster flag from the parent
     * fragment. Each cast assumes this fragment is nested inside a ProfileAbstractFragment; any
     * other parent makes the cast throw ClassCastException here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        memberManager = ((ProfileAbstractFragment) getParentFragment()).memberManager;
        lookUpManager = ((ProfileAbstractFragment) getParentFragment()).lookUpManager;
        nextGenPicker = ((ProfileAbstractFragment) getParentFragment()).nextGenPicker;
        pickerGeneral = ((ProfileAbstractFragment) getParentFragment()).pickerGeneral;
        profileProperties = ((ProfileAbstractFragment) getParentFragment()).getProperties();
        member = ((ProfileAbstractFragment) getParentFragment()).getMember();
        fromRoster = ((ProfileAbstractFragment) getParentFragment()).isFromRoaster();
    }

    /**
     * Inflates with attachToRoot false, because the fragment manager attaches the returned view
     * itself, and then binds the annotated fields to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_addresses,
                container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Replaces the picker taken from the parent with a new one that reports to this fragment, and
     * empties the host so only this picker sits in it. Only after that does it start the
     * presenter, so the bound views and the picker are ready before any presenter work begins.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nextGenPicker = new NextGenPicker(getActivity(), this, pickerGeneral);
        if (pickerGeneral != null) {
            pickerGeneral.removeAllViews();
        }
        pickerGeneral.addView(nextGenPicker);
        initPresenters();
    }


    @Override
    public void getArgumentsData() {

    }

    /**
     * Any touch on the root goes to onTouch, which closes the picker and the keyboard.
     */
    @Override
    protected void setEventListeners() {
        linRoot.setOnTouchListener(this);
    }

    /**
     * Has to run before either form builder, because they tint the drawable loaded here.
     */
    @Override
    protected void applyFragmentTheme() {
        drawable = getDrawable(R.drawable.ic_under_line_field);
        themeManager.applyH2ViewStyle(listViewAddress);
    }

    public static BaseFragment newInstance() {
        AddressesFragment fragment = new AddressesFragment();
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Clears the right icons, then installs an action only when the profile allows address
     * editing. The edit tick submits only an address that has an id, while the add tick submits
     * any open address. Both ticks pass selectedCountry and switch the mode to view without
     * rebuilding the bar. In view mode, the overflow icon toggles the options popup, anchored
     * under that icon.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcons();
        if (profileProperties != null && profileProperties.isEditAddress()) {
            switch (selectedAddressMode) {
                case EDIT_ADDRESS:
                    customTopBar.setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (address != null && address.getAddressId() != null) {
                                presenter.addNewAddress(address, selectedCountry);
                                selectedAddressMode = AddressesFragment.VIEW_ADDRESS;
                            }
                        }
                    });
                    break;

                case ADD_ADDRESS:
                    customTopBar.setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (address != null) {
                                presenter.addNewAddress(address, selectedCountry);
                                selectedAddressMode = AddressesFragment.VIEW_ADDRESS;
                            }
                        }
                    });
                    break;

                case VIEW_ADDRESS:
                    customTopBar.setRightMenuClickListener(R.drawable.ic_overflow_icon, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the popup when it was never built or is closed, and closes it
                            // otherwise, so repeated taps toggle it.
                            if (popUpAddressOptions == null || (popUpAddressOptions != null && !popUpAddressOptions.isShowing())) {
                                showAddressOptions(customTopBar.getRightIcon());
                            } else {
                                dismissPopUpWindow();
                            }
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void loadAddresses(ArrayList<Address> addresses) {
        this.addresses = addresses;
    }

    @Override
    public void loadMemberAddressProperties(AddressDetailProperties addressProperties) {
        this.addressProperties = addressProperties;
    }

    /**
     * Stores the names and rebuilds the strip, which resets selectedPosition to 0 and shows the
     * first address. After WAIT_TIME it scrolls to selectedPosition and only then lets scrolling
     * change the selection, so early scroll events from the new layout cannot move it.
     */
    @Override
    public void showHeaderAddresses(ArrayList<AddressHolder> headerAddresses) {
        this.headerAddresses = headerAddresses;
        handleAddresses(getAddresses());
        final Runnable scrollRunnable = new Runnable() {
            @Override
            public void run() {
                if (listViewAddress != null && listViewAddress.getLayoutManager() != null) {
                    listViewAddress.getLayoutManager().smoothScrollToPosition(listViewAddress, null, selectedPosition);
                    proceedToUpdateIndex = true;
                }
            }
        };
        // Drops any scroll still pending from an earlier call, so only the latest one runs.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(scrollRunnable, WAIT_TIME);
    }

    /**
     * Builds the presenter with the parent's managers and requests the member's address detail
     * properties. member has to be non-null by this point.
     */
    @Override
    public void initPresenters() {
        presenter = new AddressPImpl(getActivity(), this, memberManager, lookUpManager);
        presenter.getAddressDetailProperties(member.getMemberId(), fromRoster);
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void hideAddress() {

    }

    @Override
    public void showButtonEdit() {

    }

    @Override
    public void hideButtonEdit() {

    }

    @Override
    public void hideBtnAddAddress() {

    }

    /**
     * Errors raised while showing the dialog are printed and otherwise ignored.
     */
    @Override
    public void showMessage(String message) {
        try {
            showInfoDialog(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the list is null or empty, leaving the previous strip and rows in place.
     * Otherwise it resets the layout manager and selection, draws the first address's details, and
     * builds the strip from headerAddresses. The strip gets a one-time centring pass after layout
     * and a scroll listener that tracks the centred item. Any exception is printed and stops the
     * rest of the setup.
     */
    private void handleAddresses(ArrayList<Address> addresses) {
        try {
            if (addresses != null && !addresses.isEmpty()) {
                // A new manager on each call discards any scroll offset left from the previous
                // list.
                recyclerLayoutManager = new CustomLayoutManager(getActivity());
                recyclerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                listViewAddress.setLayoutManager(recyclerLayoutManager);
                // Selection restarts at the first address, and its details are drawn right away,
                // before the strip has an adapter.
                selectedPosition = 0;
                addressAdapter = null;
                handleAddressTab(getAddresses().get(selectedPosition));
                if (headerAddresses != null && !headerAddresses.isEmpty()) {
                    addressAdapter = new AddressAdapter(headerAddresses);
                    listViewAddress.setAdapter(addressAdapter);
                    // Waits until centerIndicator has been laid out, because its position is
                    // unknown before then. The listener removes itself on its first run, so each
                    // handleAddresses call centres the strip once.
                    centerIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            centerIndicator.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int left = centerIndicator.getLeft();
                            int right = centerIndicator.getRight();
                            // cWidth is the indicator's midpoint. For example, left 500 and right
                            // 580 give cWidth 540 and a padding of 500 on both sides, which leaves
                            // room for the first and last items to reach the middle.
                            int cWidth = (left + right) / 2;
                            int padding = cWidth - 40;
                            listViewAddress.setPadding(padding, 0, padding, 0);
                            // Removes the previous lock listener first, so that only the one built
                            // for the current list size acts on scrolling.
                            if (centerLockListener != null) {
                                listViewAddress.removeOnScrollListener(centerLockListener);
                            }
                            centerLockListener = new CenterLockListener(cWidth, getActivity(), headerAddresses.size());
                            listViewAddress.addOnScrollListener(centerLockListener);
                        }
                    });
                    // Starts the strip at its first item, matching the selectedPosition of 0 set
                    // above.
                    listViewAddress.getLayoutManager().smoothScrollToPosition(listViewAddress, null, 0);
                    // setOnScrollListener keeps a single listener and replaces the one from an
                    // earlier call. The CenterLockListener added above lives in the separate list
                    // of added listeners, so both run.
                    listViewAddress.setOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // Redraws the details only once scrolling has stopped, using whatever
                            // index onScrolled left in selectedPosition.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                handleAddressTab(getAddresses().get(selectedPosition));
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            Log.e("scroll ", "X" + dx + " Y" + dy);
                            // The centre item is first plus half the visible span, rounded down.
                            // For example, first 3 and last 7 give 3 + 4/2 = 5, while first 3 and
                            // last 4 give 3 + 0 = 3.
                            int first = recyclerLayoutManager.findFirstVisibleItemPosition();
                            int last = recyclerLayoutManager.findLastVisibleItemPosition();
                            int totalVisibleChild = Math.abs(last - first);
                            int centerPosition = totalVisibleChild / 2;
                            centerPosition = centerPosition + first;
                            // Marks only the centre item as selected and clears the rest, so the
                            // adapter colours exactly one name as selected. selectedPosition
                            // follows the centre only after proceedToUpdateIndex has been set.
                            for (int i = 0; i < addressAdapter.getItemCount(); i++) {
                                if (i == centerPosition) {
                                    addressAdapter.getItem(i).setSelected(true);
                                    if (proceedToUpdateIndex) {
                                        selectedPosition = i;
                                    }
                                } else {
                                    addressAdapter.getItem(i).setSelected(false);
                                }
                                addressAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    // INVISIBLE keeps the strip's space in the layout, unlike the GONE used when a
                    // form is shown.
                    linAddress.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSelectedTypeName() {
        return selectedTypeName;
    }

    public Address getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(Address selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    /**
     * Closes the picker and the keyboard on any touch of the view it is attached to. Returning
     * false leaves the event unconsumed, so the view's own touch handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            if (nextGenPicker != null) {
                nextGenPicker.hidePicker();
            }
            Utilities.hideKeyboard(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void showBtnAddAddress() {
        getCustomTopBar().setRightMenuClickListener(R.drawable.ic_edit_black_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Builds the vertical edit form under linRoot for the given address and hides the viewing
     * section. It fills the header from the strip name at selectedPosition and attaches watchers
     * and picker handlers. It then asks the presenter to resolve the address's type, country and
     * state ids, and finally copies the stored text values into the fields. Any exception is
     * printed and leaves the form as far as it got.
     */
    @Override
    public void showEditAddress(Address address) {
        try {
            this.address = address;
            linAddress.setVisibility(View.GONE);
            // The up and down arrow icons are tinted with the theme's font background colour and
            // kept in fields.
            drawableUpArrow = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            drawableDownArrow = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout root's own size attributes are dropped
            // and linRoot's default layout parameters apply when it is added.
            View view = inflater.inflate(R.layout.list_item_edit_address_vertical, null);
            linRoot.addView(view);
            // Lookups go through linRoot rather than the inflated view, and each returns the first
            // matching id in linRoot's tree.
            ScrollView scrollPersonal = linRoot.findViewById(R.id.scrollPersonal);
            RelativeLayout addressHeader = linRoot.findViewById(R.id.relativeAddressHeader);
            RelativeLayout header = linRoot.findViewById(R.id.relativeAddressHeader);
            TextView lblTop = (TextView) linRoot.findViewById(R.id.lblTop);
            EditText edtAddress1 = linRoot.findViewById(R.id.edtAddress1);
            EditText edtAddress2 = linRoot.findViewById(R.id.edtAddress2);
            EditText edtTitle = linRoot.findViewById(R.id.edtTitle);
            EditText edtPhoneNo = linRoot.findViewById(R.id.edtPhoneNo);
            edtAddressType = linRoot.findViewById(R.id.edtAddressType);
            EditText edtEmailAddress = linRoot.findViewById(R.id.edtEmailAddress);
            EditText edtFax = linRoot.findViewById(R.id.edtFax);
            edtCountry = linRoot.findViewById(R.id.edtCountry);
            edtState = linRoot.findViewById(R.id.edtState);
            EditText edtCity = linRoot.findViewById(R.id.edtCity);
            EditText edtZipCode = linRoot.findViewById(R.id.edtZipCode);
            EditText edtCompanyName = linRoot.findViewById(R.id.edtCompanyName);
            ImageView imgDeleteAddress = linRoot.findViewById(R.id.imgDeleteAddress);
            // This form never offers delete; the icon is hidden before theming.
            imgDeleteAddress.setVisibility(View.GONE);
            TextView txtLblPhoneA = linRoot.findViewById(R.id.txtLblPhoneA);
            TextView txtLblZipCodeA = linRoot.findViewById(R.id.txtLblZipCodeA);
            TextView txtLbAddress1 = linRoot.findViewById(R.id.txtLbAddress1);
            TextView txtLbAddress2 = linRoot.findViewById(R.id.txtLbAddress2);
            TextView txtLblTitle = linRoot.findViewById(R.id.txtLblTitle);
            TextView txtLblAddressTypeA = linRoot.findViewById(R.id.txtLblAddressTypeA);
            TextView txtLblEmailA = linRoot.findViewById(R.id.txtLblEmailA);
            TextView txtLblFaxA = linRoot.findViewById(R.id.txtLblFaxA);
            TextView txtLblCountryA = linRoot.findViewById(R.id.txtLblCountryA);
            TextView txtLblCityA = linRoot.findViewById(R.id.txtLblCityA);
            TextView txtLblStateA = linRoot.findViewById(R.id.txtLblStateA);
            TextView txtLblCompanyName = linRoot.findViewById(R.id.txtLblCompanyName);

            linAddressLine1 = linRoot.findViewById(R.id.linAddressLine1);
            linAddressLine2 = linRoot.findViewById(R.id.linAddressLine2);
            linTitle = linRoot.findViewById(R.id.linTitle);
            linPhone = linRoot.findViewById(R.id.linPhone);
            linAddressType = linRoot.findViewById(R.id.linAddressType);
            linEmail = linRoot.findViewById(R.id.linEmail);
            linFax = linRoot.findViewById(R.id.linFax);
            linCountry = linRoot.findViewById(R.id.linCountry);
            linCity = linRoot.findViewById(R.id.linCity);
            linState = linRoot.findViewById(R.id.linState);
            linZip = linRoot.findViewById(R.id.linZip);
            linCompany = linRoot.findViewById(R.id.linCompany);


            // The three picker fields get the background font colour and the divider-tinted
            // underline, so they read as tappable selectors rather than text inputs.
            themeManager.applyBackgroundFontColor(edtAddressType);
            themeManager.applyBackgroundFontColor(edtState);
            themeManager.applyBackgroundFontColor(edtCountry);
            themeManager.applyIconsColorFilter(imgDeleteAddress, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            edtAddressType.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));
            edtState.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));
            edtCountry.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));

            // The header shows the strip name at selectedPosition, the same index used to pick the
            // address being edited.
            if (headerAddresses != null && !headerAddresses.isEmpty()) {
                lblTop.setText(headerAddresses.get(selectedPosition).getAddressName());
            }
            // Has to come after the row fields above are assigned, because it hides rows through
            // them.
            applyAddressDetailsProperties(addressProperties);
            // When settings are present, the zip and phone labels and hints are replaced with the
            // configured wording, both on the floating labels and on the empty-field hints.
            if (prefHelper.getSettingsConfiguration() != null) {
                txtLblZipCodeA.setText(prefHelper.getSettingsConfiguration().getZipCodeLabel());
                txtLblPhoneA.setText(prefHelper.getSettingsConfiguration().getCellPhoneLabel());
                edtPhoneNo.setHint(prefHelper.getSettingsConfiguration().getCellPhoneLabel());
                edtZipCode.setHint(prefHelper.getSettingsConfiguration().getZipCodeLabel());
            }
            header.setVisibility(View.VISIBLE);

            // Each text watcher copies its field into address and shows the floating label while
            // text is present. Cleared text stores null rather than an empty string and hides the
            // label.
            edtAddress1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setAddressLine1(s.toString());
                        showLabel(txtLbAddress1);
                    } else {
                        address.setAddressLine1(null);
                        hideLabel(txtLbAddress1);
                    }
                }
            });
            edtAddress2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setAddressLine2(s.toString());
                        showLabel(txtLbAddress2);
                    } else {
                        address.setAddressLine2(null);
                        hideLabel(txtLbAddress2);
                    }
                }
            });
            edtTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setTitle(s.toString());
                        showLabel(txtLblTitle);
                    } else {
                        address.setTitle(null);
                        hideLabel(txtLblTitle);
                    }
                }
            });
            edtPhoneNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setPhone(s.toString());
                        showLabel(txtLblPhoneA);
                    } else {
                        address.setPhone(null);
                        hideLabel(txtLblPhoneA);
                    }
                }
            });
            edtEmailAddress.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setEmail(s.toString());
                        showLabel(txtLblEmailA);
                    } else {
                        address.setEmail(null);
                        hideLabel(txtLblEmailA);
                    }
                }
            });
            edtFax.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setFax(s.toString());
                        showLabel(txtLblFaxA);
                    } else {
                        address.setFax(null);
                        hideLabel(txtLblFaxA);
                    }
                }
            });
            edtCity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setCity(s.toString());
                        showLabel(txtLblCityA);
                    } else {
                        address.setCity(null);
                        hideLabel(txtLblCityA);
                    }
                }
            });
            edtCompanyName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setCompanyName(s.toString());
                        showLabel(txtLblCompanyName);
                    } else {
                        address.setCompanyName(null);
                        hideLabel(txtLblCompanyName);
                    }
                }
            });
            edtZipCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setPostalCode(s.toString());
                        showLabel(txtLblZipCodeA);
                    } else {
                        address.setPostalCode(null);
                        hideLabel(txtLblZipCodeA);
                    }
                }
            });
            // The type, country and state watchers only toggle labels. Their values in address are
            // set by the picker handlers instead.
            edtAddressType.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        showLabel(txtLblAddressTypeA);
                    } else {
                        hideLabel(txtLblAddressTypeA);
                    }
                }
            });
            // A tap while the type list is already open closes the picker. Otherwise, when types
            // are loaded, the picker is filled with their names and shown. With the index still 0,
            // the first type is applied at once, so the field and address get a value even if the
            // user never scrolls. Any other index is passed on for highlighting.
            edtAddressType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nextGenPicker.getType() == PICKER_ADDRESS_TYPES) {
                        nextGenPicker.hidePicker();
                    } else {
                        if (getAddressTypes() != null && !getAddressTypes().isEmpty()) {
                            nextGenPicker.setType(PICKER_ADDRESS_TYPES);
                            String temp[] = new String[getAddressTypes().size()];
                            for (int index = 0; index < getAddressTypes().size(); index++) {
                                temp[index] = getAddressTypes().get(index).getAddressTypeName();
                            }
                            if (getSelectedAddressTypeIndex() == 0) {
                                nextGenPicker.setValues(temp);
                                handleAddressType(getSelectedAddressTypeIndex(), temp[0], PICKER_ADDRESS_TYPES);
                            } else {
                                nextGenPicker.setValuesWithIndex(temp, getSelectedAddressTypeIndex()); // pass selected index to highlight
                            }
                            nextGenPicker.showPicker();
                        }
                    }
                }
            });
            // Same flow as the type field, over the countries list. Applying the first country at
            // once also shows or hides the state row according to that country's states.
            edtCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nextGenPicker.getType() == PICKER_COUNTRY) {
                        nextGenPicker.hidePicker();
                    } else {
                        if (getCountries() != null && !getCountries().isEmpty()) {
                            nextGenPicker.setType(PICKER_COUNTRY);
                            String temp[] = new String[getCountries().size()];
                            for (int index = 0; index < getCountries().size(); index++) {
                                temp[index] = getCountries().get(index).getCountryName();
                            }
                            if (getSelectedCountryIndex() == 0) {
                                nextGenPicker.setValues(temp);
                                handleCountryType(getSelectedCountryIndex(), temp[0], PICKER_COUNTRY);
                            } else {
                                nextGenPicker.setValuesWithIndex(temp, getSelectedCountryIndex()); // pass selected index to highlight
                            }
                            nextGenPicker.showPicker();
                        }
                    }
                }
            });
            edtCountry.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        showLabel(txtLblCountryA);
                    } else {
                        hideLabel(txtLblCountryA);
                    }
                }
            });

            edtState.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        showLabel(txtLblStateA);
                    } else {
                        hideLabel(txtLblStateA);
                    }
                }
            });
            // The state list comes only from selectedCountry, so the picker cannot open until a
            // country has been chosen or resolved, or when that country has no states.
            edtState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nextGenPicker.getType() == PICKER_STATES) {
                        nextGenPicker.hidePicker();
                    } else {
                        if (selectedCountry != null && selectedCountry.getStates() != null && !selectedCountry.getStates().isEmpty()) {
                            nextGenPicker.setType(PICKER_STATES);
                            String temp[] = new String[selectedCountry.getStates().size()];
                            for (int index = 0; index < selectedCountry.getStates().size(); index++) {
                                temp[index] = selectedCountry.getStates().get(index).getStateName();
                            }
                            if (getSelectedStateIndex() == 0) {
                                nextGenPicker.setValues(temp);
                                handleStateType(getSelectedStateIndex(), temp[0], PICKER_STATES);
                            } else {
                                nextGenPicker.setValuesWithIndex(temp, getSelectedStateIndex()); // pass selected index to highlight
                            }
                            nextGenPicker.showPicker();
                        }
                    }
                }
            });
            // Resolves the stored type and country ids into picker selections through the
            // presenter.
            presenter.getSelectedAddressType(address.getAddressTypeId());
            presenter.getSelectedCountry(address.getCountryId());

            // A state is only resolved when the address has a positive state id and
            // selectedCountry is already set when this line runs, for example if
            // loadSelectedCountry has run by then.
            if (address.getStateId() > 0 && getSelectedCountry() != null && getSelectedCountry().getStates() != null) {
                presenter.getSelectedState(getSelectedCountry(), address.getStateId());
            }

            // Text is filled in after the watchers are attached. Each setText therefore fires its
            // watcher, which writes the same value back to address and shows the label. Null or
            // empty values are skipped and their labels keep their layout state.
            if (address.getAddressLine1() != null && !address.getAddressLine1().isEmpty()) {
                edtAddress1.setText(address.getAddressLine1());
            }
            if (address.getAddressLine2() != null && !address.getAddressLine2().isEmpty()) {
                edtAddress2.setText(address.getAddressLine2());
            }

            if (address.getTitle() != null && !address.getTitle().isEmpty()) {
                edtTitle.setText(address.getTitle());
            }
            if (address.getPhone() != null && !address.getPhone().isEmpty()) {
                // Phone and fax are reduced to letters and digits before display. For example,
                // "(555) 010-2000" becomes "5550102000", and the watcher then stores that stripped
                // form in address.
                edtPhoneNo.setText(address.getPhone().replaceAll("[^a-zA-Z0-9]", ""));
            }
            if (address.getEmail() != null && !address.getEmail().isEmpty()) {
                edtEmailAddress.setText(address.getEmail());
            }
            if (address.getFax() != null && !address.getFax().isEmpty()) {
                edtFax.setText(address.getFax().replaceAll("[^a-zA-Z0-9]", ""));
            }
            if (address.getCity() != null && !address.getCity().isEmpty()) {
                edtCity.setText(address.getCity());
            }
            if (address.getCompanyName() != null && !address.getCompanyName().isEmpty()) {
                edtCompanyName.setText(address.getCompanyName());
            }
            if (address.getPostalCode() != null && !address.getPostalCode().isEmpty()) {
                edtZipCode.setText(address.getPostalCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same form for a new address, with the header hidden. The text field watchers here
     * update address without toggling labels; only type, country and state toggle theirs. The
     * selection indices are reset by handleAddressActions before this form is requested, and any
     * exception is swallowed without output.
     */
    @Override
    public void addNewAddress(Address address) {
        try {
            this.address = address;
            linAddress.setVisibility(View.GONE);
            themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_edit_address_vertical, null);
            // Added after linRoot's existing children, which is where showAddress expects to find
            // it at index 2 when removing it.
            linRoot.addView(view);
            ScrollView scrollPersonal = linRoot.findViewById(R.id.scrollPersonal);
            RelativeLayout addressHeader = linRoot.findViewById(R.id.relativeAddressHeader);
            RelativeLayout header = linRoot.findViewById(R.id.relativeAddressHeader);

            TextView lblTop = linRoot.findViewById(R.id.lblTop);
            EditText edtAddress1 = linRoot.findViewById(R.id.edtAddress1);
            EditText edtAddress2 = linRoot.findViewById(R.id.edtAddress2);
            EditText edtTitle = linRoot.findViewById(R.id.edtTitle);
            EditText edtPhoneNo = linRoot.findViewById(R.id.edtPhoneNo);
            edtAddressType = linRoot.findViewById(R.id.edtAddressType);
            EditText edtEmailAddress = linRoot.findViewById(R.id.edtEmailAddress);
            EditText edtFax = linRoot.findViewById(R.id.edtFax);
            edtCountry = linRoot.findViewById(R.id.edtCountry);
            edtState = linRoot.findViewById(R.id.edtState);
            EditText edtCity = linRoot.findViewById(R.id.edtCity);
            EditText edtZipCode = linRoot.findViewById(R.id.edtZipCode);
            EditText edtCompanyName = linRoot.findViewById(R.id.edtCompanyName);

            ImageView imgDeleteAddress = linRoot.findViewById(R.id.imgDeleteAddress);

            TextView txtLblPhoneA = linRoot.findViewById(R.id.txtLblPhoneA);
            TextView txtLblZipCodeA = linRoot.findViewById(R.id.txtLblZipCodeA);

            TextView txtLbAddress1 = linRoot.findViewById(R.id.txtLbAddress1);
            TextView txtLbAddress2 = linRoot.findViewById(R.id.txtLbAddress2);
            TextView txtLblTitle = linRoot.findViewById(R.id.txtLblTitle);
            TextView txtLblAddressTypeA = linRoot.findViewById(R.id.txtLblAddressTypeA);
            TextView txtLblEmailA = linRoot.findViewById(R.id.txtLblEmailA);
            TextView txtLblFaxA = linRoot.findViewById(R.id.txtLblFaxA);
            TextView txtLblCountryA = linRoot.findViewById(R.id.txtLblCountryA);
            TextView txtLblCityA = linRoot.findViewById(R.id.txtLblCityA);
            TextView txtLblStateA = linRoot.findViewById(R.id.txtLblStateA);
            TextView txtLblCompanyName = linRoot.findViewById(R.id.txtLblCompanyName);

            linAddressLine1 = linRoot.findViewById(R.id.linAddressLine1);
            linAddressLine2 = linRoot.findViewById(R.id.linAddressLine2);
            linTitle = linRoot.findViewById(R.id.linTitle);
            linPhone = linRoot.findViewById(R.id.linPhone);
            linAddressType = linRoot.findViewById(R.id.linAddressType);
            linEmail = linRoot.findViewById(R.id.linEmail);
            linFax = linRoot.findViewById(R.id.linFax);
            linCountry = linRoot.findViewById(R.id.linCountry);
            linCity = linRoot.findViewById(R.id.linCity);
            linState = linRoot.findViewById(R.id.linState);
            linZip = linRoot.findViewById(R.id.linZip);
            linCompany = linRoot.findViewById(R.id.linCompany);

            themeManager.applyBackgroundFontColor(edtAddressType);
            themeManager.applyBackgroundFontColor(edtState);
            themeManager.applyBackgroundFontColor(edtCountry);
            themeManager.applyIconsColorFilter(imgDeleteAddress, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            edtAddressType.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));
            edtState.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));
            edtCountry.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));
            // Has to come after the row fields above are assigned, since it hides rows through
            // them.
            applyAddressDetailsProperties(addressProperties);
            if (prefHelper.getSettingsConfiguration() != null) {
                txtLblZipCodeA.setText(prefHelper.getSettingsConfiguration().getZipCodeLabel());
                txtLblPhoneA.setText(prefHelper.getSettingsConfiguration().getCellPhoneLabel());
                edtZipCode.setHint(prefHelper.getSettingsConfiguration().getZipCodeLabel());
                edtPhoneNo.setHint(prefHelper.getSettingsConfiguration().getCellPhoneLabel());
            }
            header.setVisibility(View.GONE);

            edtAddress1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setAddressLine1(s.toString());
                    } else {
                        address.setAddressLine1(null);
                    }
                }
            });
            edtAddress2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setAddressLine2(s.toString());
                    } else {
                        address.setAddressLine2(null);
                    }
                }
            });
            edtTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setTitle(s.toString());
                    } else {
                        address.setTitle(null);
                    }
                }
            });
            edtPhoneNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setPhone(s.toString());
                    } else {
                        address.setPhone(null);
                    }
                }
            });
            edtEmailAddress.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setEmail(s.toString());
                    } else {
                        address.setEmail(null);
                    }
                }
            });
            edtFax.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setFax(s.toString());
                    } else {
                        address.setFax(null);
                    }
                }
            });
            edtCity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setCity(s.toString());
                    } else {
                        address.setCity(null);
                    }
                }
            });
            edtCompanyName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setCompanyName(s.toString());
                    } else {
                        address.setCompanyName(null);
                    }
                }
            });
            edtZipCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        address.setPostalCode(s.toString());
                    } else {
                        address.setPostalCode(null);
                    }
                }
            });

            edtCountry.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        showLabel(txtLblCountryA);
                    } else {
                        hideLabel(txtLblCountryA);
                    }
                }
            });

            edtState.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        showLabel(txtLblStateA);
                    } else {
                        hideLabel(txtLblStateA);
                    }
                }
            });

            edtAddressType.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        showLabel(txtLblAddressTypeA);
                    } else {
                        hideLabel(txtLblAddressTypeA);
                    }
                }
            });
            // The picker fields behave as in showEditAddress: a second tap on the open list closes
            // the picker. Because handleAddressActions reset the indices to 0, the first tap on
            // each field applies that list's first entry right away.
            edtAddressType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nextGenPicker.getType() == PICKER_ADDRESS_TYPES) {
                        nextGenPicker.hidePicker();
                    } else {
                        if (getAddressTypes() != null && !getAddressTypes().isEmpty()) {
                            nextGenPicker.setType(PICKER_ADDRESS_TYPES);
                            String temp[] = new String[getAddressTypes().size()];
                            for (int index = 0; index < getAddressTypes().size(); index++) {
                                temp[index] = getAddressTypes().get(index).getAddressTypeName();
                            }
                            if (getSelectedAddressTypeIndex() == 0) {
                                nextGenPicker.setValues(temp);
                                handleAddressType(getSelectedAddressTypeIndex(), temp[0], PICKER_ADDRESS_TYPES);
                            } else {
                                nextGenPicker.setValuesWithIndex(temp, getSelectedAddressTypeIndex()); // pass selected index to highlight
                            }
                            nextGenPicker.showPicker();
                        }
                    }
                }
            });
            edtCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nextGenPicker.getType() == PICKER_COUNTRY) {
                        nextGenPicker.hidePicker();
                    } else {
                        if (getCountries() != null && !getCountries().isEmpty()) {
                            nextGenPicker.setType(PICKER_COUNTRY);
                            String temp[] = new String[getCountries().size()];
                            for (int index = 0; index < getCountries().size(); index++) {
                                temp[index] = getCountries().get(index).getCountryName();
                            }
                            if (getSelectedCountryIndex() == 0) {
                                nextGenPicker.setValues(temp);
                                handleCountryType(getSelectedCountryIndex(), temp[0], PICKER_COUNTRY);
                            } else {
                                nextGenPicker.setValuesWithIndex(temp, getSelectedCountryIndex()); // pass selected index to highlight
                            }
                            nextGenPicker.showPicker();
                        }
                    }
                }
            });
            edtCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nextGenPicker.getType() == PICKER_COUNTRY) {
                        nextGenPicker.hidePicker();
                    } else {
                        if (getCountries() != null && !getCountries().isEmpty()) {
                            nextGenPicker.setType(PICKER_COUNTRY);
                            String temp[] = new String[getCountries().size()];
                            for (int index = 0; index < getCountries().size(); index++) {
                                temp[index] = getCountries().get(index).getCountryName();
                            }
                            if (getSelectedCountryIndex() == 0) {
                                nextGenPicker.setValues(temp);
                                handleCountryType(getSelectedCountryIndex(), temp[0], PICKER_COUNTRY);
                            } else {
                                nextGenPicker.setValuesWithIndex(temp, getSelectedCountryIndex()); // pass selected index to highlight
                            }
                            nextGenPicker.showPicker();
                        }
                    }
                }
            });
            // States come only from selectedCountry. handleAddressActions cleared it for a new
            // address, so this field does nothing until a country is picked.
            edtState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nextGenPicker.getType() == PICKER_STATES) {
                        nextGenPicker.hidePicker();
                    } else {
                        if (selectedCountry != null && selectedCountry.getStates() != null && !selectedCountry.getStates().isEmpty()) {
                            nextGenPicker.setType(PICKER_STATES);
                            String temp[] = new String[selectedCountry.getStates().size()];
                            for (int index = 0; index < selectedCountry.getStates().size(); index++) {
                                temp[index] = selectedCountry.getStates().get(index).getStateName();
                            }
                            if (getSelectedStateIndex() == 0) {
                                nextGenPicker.setValues(temp);
                                handleStateType(getSelectedStateIndex(), temp[0], PICKER_STATES);
                            } else {
                                nextGenPicker.setValuesWithIndex(temp, getSelectedStateIndex()); // pass selected index to highlight
                            }
                            nextGenPicker.showPicker();
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void loadAddressTypes(ArrayList<AddressType> addressTypes) {
        this.addressTypes = addressTypes;
    }

    public ArrayList<AddressType> getAddressTypes() {
        return addressTypes;
    }

    public void setAddressTypes(ArrayList<AddressType> addressTypes) {
        this.addressTypes = addressTypes;
    }

    @Override
    public void loadCountries(ArrayList<Country> countries) {
        this.countries = countries;
    }

    public ArrayList<Country> getCountries() {
        return countries;
    }

    public void setCountries(ArrayList<Country> countries) {
        this.countries = countries;
    }

    /**
     * Acts on the latest form's row. Before any form exists, linCountry is null and the exception
     * is printed.
     */
    @Override
    public void hideCountries() {
        try {
            linCountry.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideStates() {
        try {
            linState.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideAddressTypes() {
        try {
            linAddressType.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a changed picker value to the handler for its list type. onClickListener below routes
     * taps the same way, and unknown types are ignored.
     */
    @Override
    public void onValueChangedListener(int index, String value, int pickerType) {
        switch (pickerType) {
            case PICKER_ADDRESS_TYPES:
                handleAddressType(index, value, pickerType);
                break;

            case PICKER_COUNTRY:
                handleCountryType(index, value, pickerType);
                break;

            case PICKER_STATES:
                handleStateType(index, value, pickerType);
                break;
        }
    }

    /**
     * Records the index and shows the name first, then looks the state up through getCountries()
     * at selectedCountryIndex rather than through selectedCountry. If that lookup throws, the
     * index and field text are already changed but address keeps its old state; the exception is
     * printed.
     */
    private void handleStateType(int index, String value, int pickerType) {
        try {
            setSelectedStateIndex(index);
            edtState.setText(value);
            selectedState = getCountries().get(getSelectedCountryIndex()).getStates().get(index);
            address.setStateName(selectedState.getStateName());
            address.setStateId(selectedState.getStateId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the country index, field text and selectedCountry, and copies the name and id into
     * address. If the country has states, the state row is shown. If not, the row is hidden and
     * the address's state id and name are cleared to 0 and null.
     */
    private void handleCountryType(int index, String value, int pickerType) {
        try {
            setSelectedCountryIndex(index);
            edtCountry.setText(value);
            selectedCountry = getCountries().get(index);
            address.setCountryName(selectedCountry.getCountryName());
            address.setCountryId(selectedCountry.getCountryId());
            if (getCountries().get(index).getStates() != null && !getCountries().get(index).getStates().isEmpty()) {
                showStates();
            } else {
                hideStates();
                address.setStateId(0);
                address.setStateName(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the type index, field text and selectedAddressType, then copies the type id and name
     * into address. An index outside addressTypes throws after the index and text are already set;
     * the exception is printed.
     */
    private void handleAddressType(int index, String value, int pickerType) {
        try {
            setSelectedAddressTypeIndex(index);
            edtAddressType.setText(value);
            selectedAddressType = getAddressTypes().get(index);
            address.setAddressTypeId(selectedAddressType.getAddressTypeId());
            address.setAddressTypeName(selectedAddressType.getAddressTypeName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickListener(int index, String value, int pickerType) {
        switch (pickerType) {
            case PICKER_ADDRESS_TYPES:
                handleAddressType(index, value, pickerType);
                break;
            case PICKER_COUNTRY:
                handleCountryType(index, value, pickerType);
                break;
            case PICKER_STATES:
                handleStateType(index, value, pickerType);
                break;
        }
    }

    /**
     * Hides the keyboard so it does not cover the picker, and switches the opened field's icon to
     * the up arrow.
     */
    @Override
    public void onShowPicker(int type) {
        Utilities.hideKeyboard(getActivity());
        switch (type) {
            case PICKER_ADDRESS_TYPES:
                showUpArrow(edtAddressType);
                break;
            case PICKER_COUNTRY:
                showUpArrow(edtCountry);
                break;
            case PICKER_STATES:
                showUpArrow(edtState);
        }
    }

    /**
     * Switches the closed field's icon back to the down arrow.
     */
    @Override
    public void onHidePicker(int type) {
        switch (type) {
            case PICKER_ADDRESS_TYPES:
                showDownArrow(edtAddressType);
                break;
            case PICKER_COUNTRY:
                showDownArrow(edtCountry);
                break;
            case PICKER_STATES:
                showDownArrow(edtState);
        }
    }

    public AddressType getSelectedAddressType() {
        return selectedAddressType;
    }

    public void setSelectedAddressType(AddressType selectedAddressType) {
        this.selectedAddressType = selectedAddressType;
    }

    public int getSelectedAddressTypeIndex() {
        return selectedAddressTypeIndex;
    }

    public void setSelectedAddressTypeIndex(int selectedAddressTypeIndex) {
        this.selectedAddressTypeIndex = selectedAddressTypeIndex;
    }

    public Country getSelectedCountry() {
        return selectedCountry;
    }

    public void setSelectedCountry(Country selectedCountry) {
        this.selectedCountry = selectedCountry;
    }

    public int getSelectedCountryIndex() {
        return selectedCountryIndex;
    }

    public void setSelectedCountryIndex(int selectedCountryIndex) {
        this.selectedCountryIndex = selectedCountryIndex;
    }

    public State getSelectedState() {
        return selectedState;
    }

    public void setSelectedState(State selectedState) {
        this.selectedState = selectedState;
    }

    public int getSelectedStateIndex() {
        return selectedStateIndex;
    }

    public void setSelectedStateIndex(int selectedStateIndex) {
        this.selectedStateIndex = selectedStateIndex;
    }


    @Override
    public void showStates() {
        try {
            linState.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns to view mode. The mode is set before setCustomTopBar so the overflow action is
     * installed. Then the child at index 2 of linRoot, where the form builders put the form, is
     * removed, the viewing section is shown, and the presenter is asked to reload using
     * getMemberId(). A failing step is printed and the remaining steps are skipped.
     */
    @Override
    public void showAddress() {
        try {
            selectedAddressMode = VIEW_ADDRESS;
            setCustomTopBar(getCustomTopBar());
            linRoot.removeViewAt(2);
            linAddress.setVisibility(View.VISIBLE);
            presenter.getAddressDetailProperties(getMemberId(), fromRoster);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of these three callbacks treats its second argument as the index into its own list
     * (types, countries or states), whatever the parameter name says. A null entity is ignored and
     * leaves the earlier selection in place.
     */
    @Override
    public void loadSelectedAddressType(AddressType addressType, int selectedAddressTypeIndex) {
        if (addressType != null) {
            handleAddressType(selectedAddressTypeIndex, addressType.getAddressTypeName(), AddressesFragment.PICKER_ADDRESS_TYPES);
        }
    }

    @Override
    public void loadSelectedCountry(Country country, int selectedAddressTypeIndex) {
        if (country != null) {
            handleCountryType(selectedAddressTypeIndex, country.getCountryName(), AddressesFragment.PICKER_COUNTRY);
        }
    }

    @Override
    public void loadSelectedState(State state, int selectedAddressTypeIndex) {
        if (state != null) {
            handleStateType(selectedAddressTypeIndex, state.getStateName(), AddressesFragment.PICKER_STATES);
        }
    }

    /**
     * Inner class, so it can use the fragment's theme, themeManager and listViewAddress. Each
     * item's selected flag drives its colour, and a tap scrolls the strip to that item, after
     * which the fragment's scroll listener moves the selection.
     */
    public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {
        private final Animation animZoomIn = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in_small);
        ArrayList<com.normevo.miromarlbc.adapters.AddressHolder> headerAddresses;
        String[] data;

        public AddressAdapter(ArrayList<com.normevo.miromarlbc.adapters.AddressHolder> headerAddresses) {
            this.headerAddresses = headerAddresses;
        }

        @Override
        public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address_header, parent, false);
            return new AddressHolder(view);
        }

        /**
         * A null or empty list is ignored and the current items stay.
         */
        public void setData(ArrayList<com.normevo.miromarlbc.adapters.AddressHolder> headerAddresses) {
            if (headerAddresses != null && !headerAddresses.isEmpty()) {
                this.headerAddresses = headerAddresses;
                notifyDataSetChanged();
            }
        }

        /**
         * Returns null when no list is held. An out-of-range position throws
         * IndexOutOfBoundsException.
         */
        public com.normevo.miromarlbc.adapters.AddressHolder getItem(int position) {
            return headerAddresses == null ? null : headerAddresses.get(position);
        }

        /**
         * The selected item gets the primary font colour and every other item gets the disabled
         * colour. Color.parseColor throws IllegalArgumentException if that colour code is not a
         * valid colour string.
         */
        @Override
        public void onBindViewHolder(AddressHolder holder, final int position) {
            holder.txtLbl.setText(headerAddresses.get(position).getAddressName());
            if (headerAddresses.get(position).isSelected()) {
                themeManager.applyPrimaryFontColor(holder.txtLbl);
            } else {
                holder.txtLbl.setTextColor(Color.parseColor(theme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
            }
            // The header item travels in the row's tag, so the click handler reads it from the
            // tapped view.
            holder.linParentContainer.setTag(headerAddresses.get(position));
            holder.linParentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    com.normevo.miromarlbc.adapters.AddressHolder addressHolder = (com.normevo.miromarlbc.adapters.AddressHolder) view.getTag();
                    setSelectedTypeName(addressHolder.getAddressName());
                    // Only scrolls. The selection changes once the strip settles with this item in
                    // the middle.
                    listViewAddress.getLayoutManager().smoothScrollToPosition(listViewAddress, null, position);
                }
            });
        }

        /**
         * Assumes a non-null list; handleAddresses only creates the adapter after checking that
         * headerAddresses is non-empty.
         */
        @Override
        public int getItemCount() {
            return headerAddresses.size();
        }

        /**
         * This nested holder shadows the imported AddressHolder inside the adapter, which is why
         * the header model type is written out with its full package name there.
         */
        public class AddressHolder extends RecyclerView.ViewHolder {
            TextView txtLbl;
            LinearLayout linParentContainer;

            public AddressHolder(View itemView) {
                super(itemView);
                txtLbl = itemView.findViewById(R.id.txtLbl);
                linParentContainer = itemView.findViewById(R.id.linParentContainer);
            }
        }
    }

    private void setSelectedTypeName(String selectedTypeName) {
        this.selectedTypeName = selectedTypeName;
    }

    /**
     * Makes the given address the selected one and rebuilds its detail rows. It joins the postal
     * fields into one text and collects label and value pairs for each field the properties allow.
     * With null properties no rows are added. Null values become empty text.
     */
    private void handleAddressTab(Address address) {
        try {
            selectedAddress = address;
            linAddressViewGroup.removeAllViews();
            LinkedHashMap<String, String> labelKeys = new LinkedHashMap<>();

            StringBuilder addressBuilder = new StringBuilder();
            // Lines are joined as line1, newline and line2, newline and city, comma and state,
            // space and postal code, newline and country. For example, "12 Oak Rd", city
            // "Lakeside", state "OR", postal "97000" and country "USA" give "12 Oak Rd\nLakeside,
            // OR 97000\nUSA".
            if (address.getAddressLine1() != null && !address.getAddressLine1().isEmpty()) {
                addressBuilder.append(address.getAddressLine1());
            }
            if (address.getAddressLine2() != null && !address.getAddressLine2().isEmpty()) {
                addressBuilder.append("\n" + address.getAddressLine2());
            }
            // City is only checked for null, so an empty city still adds a line break.
            if (address.getCity() != null) {
                addressBuilder.append("\n" + address.getCity());
            }
            if (address.getStateName() != null && !address.getStateName().isEmpty()) {
                addressBuilder.append(", " + address.getStateName());
            }
            if (address.getPostalCode() != null && !address.getPostalCode().isEmpty()) {
                addressBuilder.append(" " + address.getPostalCode());
            }
            if (address.getCountryName() != null && !address.getCountryName().isEmpty()) {
                addressBuilder.append("\n" + address.getCountryName());
            }
            
                // LinkedHashMap keeps insertion order, so the rows always appear in the order
                // Address, Title, Email, Phone, Fax, Company, limited to the fields that are
                // switched on.
                if(addressProperties!=null) {

                    if(addressProperties.isShowAddress()){
                        labelKeys.put("Address:",addressBuilder.toString() ==null ? "" : addressBuilder.toString());
                    }
                    if(addressProperties.isShowTitle()){
                        labelKeys.put("Title:",address.getTitle() ==null ? "" : address.getTitle());
                    }

                    if(addressProperties.isShowEmail()){
                        labelKeys.put("Email:",address.getEmail() ==null ? "" : address.getEmail());
                    }

                    if(addressProperties.isShowPhone()){
                        labelKeys.put("Phone:",address.getPhone() ==null ? "" : address.getPhone());
                    }

                    if(addressProperties.isShowFax()){
                        labelKeys.put("Fax:",address.getFax() ==null ? "" : address.getFax());
                    }

                    if(addressProperties.isShowCompany()){
                        labelKeys.put("Company:",address.getCompanyName() !=null ? address.getCompanyName() : "");
                    }
                }



            addView(linAddressViewGroup, labelKeys);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one row per map entry, in map order. Each row gets a left icon chosen from the key,
     * a label, the value text, and for email and phone a tap action. Because the whole loop is in
     * one try, an exception on one row stops the rows after it and is printed.
     */
    private void addView(ViewGroup viewToAttach, LinkedHashMap<String, String> map) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // position is a one-element array holding the icon slot for the current key. index
            // counts the rows added in this call; since the group was emptied first, it matches
            // each new row's child index.
            int position[] = {0};
            int index = 0;
            for (String s : map.keySet()) {
                viewToAttach.addView(layoutInflater.inflate(R.layout.list_item_address_item, null));
                LinearLayout linearLayout = (LinearLayout) viewToAttach.getChildAt(index);
                View viewDivider = linearLayout.findViewById(R.id.viewDivider);
                LinearLayout child = (LinearLayout) linearLayout.getChildAt(0);
                TextView txtLbl = (TextView) child.getChildAt(0);
                // Maps each known key to an icon slot from 0 to 5. An unknown key gets -1, which
                // matches no case below and leaves the label without an icon.
                switch (s.trim()) {
                    case "Title:":
                        position[0] = 1;
                        break;
                    case "Email:":
                        position[0] = 2;
                        break;
                    case "Phone:":
                        position[0] = 3;
                        break;
                    case "Fax:":
                        position[0] = 4;
                        break;
                    case "Company:":
                        position[0] = 5;
                        break;
                    case "Address:":
                        position[0] = 0;
                        break;
                    default:
                        position[0] = -1;
                        break;
                }
                switch (position[0]) {
                    case 0:
                        Drawable phoneDrawable = getDrawable(R.drawable.ic_profile_address);
                        themeManager.getColoredDrawable(phoneDrawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                        setViewDrawablesLTRB(txtLbl, getDrawable(R.drawable.ic_profile_address), null, null, null);
                        break;
                    case 1:
                        Drawable titleDrawable = getDrawable(R.drawable.ic_profile_title);
                        themeManager.getColoredDrawable(titleDrawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                        setViewDrawablesLTRB(txtLbl, getDrawable(R.drawable.ic_profile_title), null, null, null);
                        break;
                    case 2:
                        Drawable emailDrawable = getDrawable(R.drawable.ic_profile_email_address);
                        themeManager.getColoredDrawable(emailDrawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                        setViewDrawablesLTRB(txtLbl, getDrawable(R.drawable.ic_profile_email_address), null, null, null);
                        break;
                    case 3:
                        Drawable faxDrawable = getDrawable(R.drawable.ic_profile_phone);
                        themeManager.getColoredDrawable(faxDrawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                        setViewDrawablesLTRB(txtLbl, getDrawable(R.drawable.ic_profile_phone), null, null, null);
                        break;
                    case 4:
                        Drawable phoneNumberDrawable = getDrawable(R.drawable.ic_print_white_24dp);
                        themeManager.getColoredDrawable(phoneNumberDrawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                        setViewDrawablesLTRB(txtLbl, getDrawable(R.drawable.ic_fax_machine), null, null, null);
                        break;
                    case 5:
                        Drawable companyDrawable = getDrawable(R.drawable.ic_business_center_white_24dp);
                        themeManager.getColoredDrawable(companyDrawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                        setViewDrawablesLTRB(txtLbl, getDrawable(R.drawable.ic_business_center_white_24dp), null, null, null);
                        break;
                }
                // The Phone row uses the configured cell phone label when settings carry one. If
                // the settings exist but that label is null, the row keeps the label text from the
                // layout.
                if (s.equalsIgnoreCase("Phone:") && addressProperties.isShowPhone() && prefHelper.getSettingsConfiguration()!=null)
                {
                    if(prefHelper.getSettingsConfiguration().getCellPhoneLabel()!=null) {
                        txtLbl.setText(prefHelper.getSettingsConfiguration().getCellPhoneLabel());
                    }
                } else {
                    txtLbl.setText(s);
                }
                TextView txtLblItem = (TextView) child.getChildAt(1);
                txtLblItem.setText(map.get(s));


                // Tapping the email or phone value acts on selectedAddress at tap time, not on the
                // text shown, and does nothing when that value is null or empty.
                if(s.equalsIgnoreCase("Email:")){
                    txtLblItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        if(selectedAddress!=null && selectedAddress.getEmail()!=null && !selectedAddress.getEmail().isEmpty()) {
                            openEmailApp(selectedAddress.getEmail());
                                    }
                    }
                });}
                if(s.equalsIgnoreCase("Phone:")){
                    txtLblItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                if(selectedAddress!=null && selectedAddress.getPhone()!=null && !selectedAddress.getPhone().isEmpty()) {
                                    dialPhone(selectedAddress.getPhone());
                                }
                            }
                    });}
                // The value text's left drawable from the row layout is made fully transparent, so
                // the value lines up under the label as if indented by an icon. The layout has to
                // supply that drawable, or this line throws.
                txtLblItem.getCompoundDrawables()[0].setAlpha(0);
                themeManager.applyB1TextStyle(txtLblItem);
                themeManager.applyB1TextStyle(txtLblItem);
                themeManager.applyDividerColor(viewDivider);
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the older non-vertical edit layout into the given group and fills every field
     * straight from the address. With a null addressHolder the header is hidden and the delete
     * icon kept; otherwise the header shows the holder's name and delete is hidden. This fragment
     * is the click listener for the picker fields and the delete icon, and the touch listener for
     * the scroll area.
     */
    private void addOrEditAddress(ViewGroup viewToAttach, Address address, AddressHolder addressHolder) {
        linAddress.setVisibility(View.GONE);
        themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_edit_address, null);
        viewToAttach.addView(view);
        ScrollView scrollPersonal = viewToAttach.findViewById(R.id.scrollPersonal);
        RelativeLayout addressHeader = viewToAttach.findViewById(R.id.relativeAddressHeader);
        RelativeLayout header = viewToAttach.findViewById(R.id.relativeAddressHeader);

        TextView lblTop = viewToAttach.findViewById(R.id.lblTop);
        EditText edtAddress1 = viewToAttach.findViewById(R.id.edtAddress1);
        EditText edtAddress2 = viewToAttach.findViewById(R.id.edtAddress2);
        EditText edtTitle = viewToAttach.findViewById(R.id.edtTitle);
        EditText edtPhoneNo = viewToAttach.findViewById(R.id.edtPhoneNo);
        TextView edtAddressType = viewToAttach.findViewById(R.id.edtAddressType);
        EditText edtEmailAddress = viewToAttach.findViewById(R.id.edtEmailAddress);
        EditText edtFax = viewToAttach.findViewById(R.id.edtFax);
        TextView edtCountry = viewToAttach.findViewById(R.id.edtCountry);
        TextView edtState = viewToAttach.findViewById(R.id.edtState);
        EditText edtCity = viewToAttach.findViewById(R.id.edtCity);
        EditText edtZipCode = viewToAttach.findViewById(R.id.edtZipCode);
        EditText edtCompanyName = viewToAttach.findViewById(R.id.edtCompanyName);

        ImageView imgDeleteAddress = viewToAttach.findViewById(R.id.imgDeleteAddress);

        TextView txtLbAddress1 = viewToAttach.findViewById(R.id.txtLbAddress1);
        TextView txtLbAddress2 = viewToAttach.findViewById(R.id.txtLbAddress2);
        TextView txtLblTitle = viewToAttach.findViewById(R.id.txtLblTitle);
        TextView txtLblPhoneA = viewToAttach.findViewById(R.id.txtLblPhoneA);
        TextView txtLblAddressTypeA = viewToAttach.findViewById(R.id.txtLblAddressTypeA);
        TextView txtLblEmailA = viewToAttach.findViewById(R.id.txtLblEmailA);
        TextView txtLblFaxA = viewToAttach.findViewById(R.id.txtLblFaxA);
        TextView txtLblCountryA = viewToAttach.findViewById(R.id.txtLblCountryA);
        TextView txtLblCityA = viewToAttach.findViewById(R.id.txtLblCityA);
        TextView txtLblStateA = viewToAttach.findViewById(R.id.txtLblStateA);
        TextView txtLblZipCodeA = viewToAttach.findViewById(R.id.txtLblZipCodeA);
        TextView txtLblZipCodeAView = viewToAttach.findViewById(R.id.txtLblZipCodeA);


        linAddressLine1 = viewToAttach.findViewById(R.id.linAddressLine1);
        linAddressLine2 = viewToAttach.findViewById(R.id.linAddressLine2);
        linTitle = viewToAttach.findViewById(R.id.linTitle);
        linPhone = viewToAttach.findViewById(R.id.linPhone);
        linAddressType = viewToAttach.findViewById(R.id.linAddressType);
        linEmail = viewToAttach.findViewById(R.id.linEmail);
        linFax = viewToAttach.findViewById(R.id.linFax);
        linCountry = viewToAttach.findViewById(R.id.linCountry);
        linCity = viewToAttach.findViewById(R.id.linCity);
        linState = viewToAttach.findViewById(R.id.linState);
        linZip = viewToAttach.findViewById(R.id.linZip);
        linCompany = viewToAttach.findViewById(R.id.linCompany);

        edtAddressType.setOnClickListener(this);
        edtCountry.setOnClickListener(this);
        edtState.setOnClickListener(this);
        scrollPersonal.setOnTouchListener(this);
        imgDeleteAddress.setOnClickListener(this);
        if (prefHelper.getSettingsConfiguration() != null) {
            txtLblZipCodeA.setText(prefHelper.getSettingsConfiguration().getZipCodeLabel());
        }

        themeManager.applyH2ViewStyle(addressHeader);

        ArrayList<Object> fields = new ArrayList<>();

        fields.add(txtLbAddress1);
        fields.add(txtLbAddress2);
        fields.add(txtLblTitle);
        fields.add(txtLblPhoneA);
        fields.add(txtLblAddressTypeA);
        fields.add(txtLblEmailA);
        fields.add(txtLblFaxA);
        fields.add(txtLblCountryA);
        fields.add(txtLblCityA);
        fields.add(txtLblStateA);
        fields.add(txtLblZipCodeA);

        fields.add(edtAddress1);
        fields.add(edtAddress2);
        fields.add(edtTitle);
        fields.add(edtPhoneNo);
        fields.add(edtAddressType);
        fields.add(edtEmailAddress);
        fields.add(edtFax);
        fields.add(edtCountry);
        fields.add(edtState);
        fields.add(edtCity);
        fields.add(edtZipCode);
        fields.add(edtCompanyName);

        // Labels and inputs are styled as one group, while the header label gets the larger
        // heading style.
        themeManager.applyGroupB1TextStyle(fields);
        themeManager.applyH2TextStyle(lblTop);

        themeManager.applyBackgroundFontColor(edtAddressType);
        themeManager.applyBackgroundFontColor(edtState);
        themeManager.applyBackgroundFontColor(edtCountry);
        themeManager.applyIconsColorFilter(imgDeleteAddress, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        edtAddressType.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));
        edtState.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));
        edtCountry.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));


        if (addressHolder == null) {
            header.setVisibility(View.GONE);
        } else {
            imgDeleteAddress.setVisibility(View.GONE);
            header.setVisibility(View.VISIBLE);
            lblTop.setText(addressHolder.getAddressName());
        }

        // An id that is not a decimal integer makes Integer.parseInt throw NumberFormatException,
        // which this method does not catch.
        if (address.getAddressId() != null) {
            Integer.parseInt(address.getAddressId());
        }
        // Every field is set directly, including null values, which TextView shows as empty text.
        edtAddress1.setText(address.getAddressLine1());
        edtAddress2.setText(address.getAddressLine2());
        edtTitle.setText(address.getTitle());
        edtPhoneNo.setText(address.getPhone());
        edtAddressType.setText(address.getAddressTypeName());
        edtEmailAddress.setText(address.getEmail());
        edtFax.setText(address.getFax());
        edtCountry.setText(address.getCountryName());
        edtState.setText(address.getStateName());
        edtCompanyName.setText(address.getCompanyName());
        edtCity.setText(address.getCity());
        edtZipCode.setText(address.getPostalCode());

        applyAddressDetailsProperties(addressProperties);

    }

    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<Address> addresses) {
        this.addresses = addresses;
    }

    public AddressDetailProperties getAddressProperties() {
        return addressProperties;
    }

    public void setAddressProperties(AddressDetailProperties addressProperties) {
        this.addressProperties = addressProperties;
    }

    public ArrayList<AddressHolder> getHeaderAddresses() {
        return headerAddresses;
    }

    public void setHeaderAddresses(ArrayList<AddressHolder> headerAddresses) {
        this.headerAddresses = headerAddresses;
    }

    /**
     * Builds a new popup anchored under the given view. It offers edit only when an address is
     * selected, and add always. It is created focusable and then switched to not focusable and not
     * closable by outside touch, with update() applying those changes before it is shown. When it
     * closes, the top bar is rebuilt for the current mode.
     */
    private void showAddressOptions(View view) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.
                inflate(R.layout.pop_up_address_options, null);
        popUpAddressOptions = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        LinearLayout linTopPopUpH1 = popupView.findViewById(R.id.linTopPopUpH1);
        themeManager.applySecondaryColor(linTopPopUpH1);
        AnyButtonView btnEdit = linTopPopUpH1.findViewById(R.id.btnEdit);
        AnyButtonView btnAddNew = linTopPopUpH1.findViewById(R.id.btnAddNew);
        View viewDivider = linTopPopUpH1.findViewById(R.id.viewDivider);
        themeManager.applyDividerColor(viewDivider);
        if (selectedAddress != null) {
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing first runs the dismiss listener, which rebuilds the top bar for
                    // the old mode. handleAddressActions then changes the mode and rebuilds the
                    // bar again, so the final bar matches the new mode.
                    dismissPopUpWindow();
                    handleAddressActions(EDIT_ADDRESS);
                }
            });
        } else {
            btnEdit.setVisibility(View.GONE);
        }
        btnAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopUpWindow();
                handleAddressActions(ADD_ADDRESS);
            }
        });
        // A transparent background drawable lets the popup's own layout supply all visible colour.
        popUpAddressOptions.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popUpAddressOptions.setOutsideTouchable(false);
        popUpAddressOptions.setFocusable(false);
        popUpAddressOptions.update();
        popUpAddressOptions.showAsDropDown(view);
        popUpAddressOptions.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setCustomTopBar(getCustomTopBar());
            }
        });
    }

    /**
     * Edit points address at the selected address and asks the presenter for address types with
     * that address. Add clears the country and state choices, resets all three indices to 0 and
     * sends a fresh Address. The view case sets view mode but sends the same request as edit. The
     * top bar is then rebuilt for the new mode.
     */
    private void handleAddressActions(int type) {
        switch (type) {
            case EDIT_ADDRESS:
                address = selectedAddress;
                selectedAddressMode = EDIT_ADDRESS;
                presenter.getAddressTypes(EDIT_ADDRESS, address);
                break;
            case ADD_ADDRESS:
                selectedAddressMode = ADD_ADDRESS;
                selectedCountry = null;
                selectedState = null;
                setSelectedAddressTypeIndex(0);
                setSelectedCountryIndex(0);
                setSelectedStateIndex(0);
                presenter.getAddressTypes(ADD_ADDRESS, new Address());
                break;

            case VIEW_ADDRESS:
                selectedAddressMode = VIEW_ADDRESS;
                address = selectedAddress;
                presenter.getAddressTypes(EDIT_ADDRESS, address);
                break;
        }
        setCustomTopBar(getCustomTopBar());
    }

    private void dismissPopUpWindow() {
        try {
            if (popUpAddressOptions != null && popUpAddressOptions.isShowing()) {
                popUpAddressOptions.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the pending tab scroll, closes the popup and stops the refresh receiver. The handler
     * is set to null and is created again in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            dismissPopUpWindow();
            unRegisterBroadCastReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recreates the handler that onPause cleared and registers the refresh receiver, pairing with
     * the unregistration in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (handler == null) {
            handler = new Handler();
        }
        registerBroadCastReceiver();
    }

    /**
     * Floating labels use INVISIBLE rather than GONE, so they keep their space and the form does
     * not shift as text appears or is cleared.
     */
    private void showLabel(TextView label) {
        label.setVisibility(View.VISIBLE);
    }

    private void hideLabel(TextView label) {
        label.setVisibility(View.INVISIBLE);
    }

    /**
     * Listens only through LocalBroadcastManager, so only broadcasts sent inside this app with the
     * "com.miromarlbc.refresh" action reach the receiver.
     */
    private void registerBroadCastReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshBroadCastReceiver, new IntentFilter("com.miromarlbc.refresh"));
    }

    private void unRegisterBroadCastReceiver() {
        if(refreshBroadCastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshBroadCastReceiver);
        }
    }

    /**
     * A refresh broadcast only closes the options popup.
     */
    private BroadcastReceiver refreshBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissPopUpWindow();
        }
    };

    /**
     * Only hides rows and never shows them again, which works because each form build inflates
     * fresh rows. Null properties hide nothing. Turning the address flag off hides six rows at
     * once: both address lines, country, city, state and zip.
     */
    private void applyAddressDetailsProperties(AddressDetailProperties addressProperties){
        if(addressProperties!=null){
            try {
                if(!addressProperties.isShowCompany()){ linCompany.setVisibility(View.GONE);}
                if(!addressProperties.isShowAddress()){ linAddressLine1.setVisibility(View.GONE);linAddressLine2.setVisibility(View.GONE); linCountry.setVisibility(View.GONE); linCity.setVisibility(View.GONE);
                    linState.setVisibility(View.GONE); linZip.setVisibility(View.GONE);}
                if(!addressProperties.isShowPhone()){linPhone.setVisibility(View.GONE);}
                if(!addressProperties.isShowTitle()){linTitle.setVisibility(View.GONE);}
                if(!addressProperties.isShowEmail()){linEmail.setVisibility(View.GONE);}
                if(!addressProperties.isShowFax()){linFax.setVisibility(View.GONE); }
            }catch (Exception e){e.printStackTrace();}
        }
    }
}
