/*
 * Shows a list of member locations that can be filtered by venue and by a From/To time, and opens
 * a detail screen for a tapped row. Once the view exists, venues load first, and only a non-empty
 * venue list triggers the first member-location request; its results replace the adapter's
 * contents. The location dialog, the shared time picker and the search bar write into fields
 * (venue ids, time indexes, label texts) that getMemberLocations reads when the user searches or
 * pulls to refresh. One picker serves both From and To, and the fromPicker flag decides which
 * label a wheel change updates.
 */
package com.normevo.miromarlbc.fragments.clubactivity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.member.model.MemberLocation;
import com.normevo.miromarlbc.dao.member.model.MemberTrackerCriteria;
import com.normevo.miromarlbc.dao.tracker.model.Venue;
import com.normevo.miromarlbc.dialogs.ClubActivityLocationsDialog;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.ClubActivityBinder;

import java.util.ArrayList;
import java.util.Timer;

/**
 * All filter controls send their clicks to the single onClick method below, which dispatches by
 * view id.
 */
public class ClubActivityFragment extends BaseFragment implements View.OnClickListener {

    /**
     * FROM and TO are the labels the two time fields show while no time is picked; clearing or
     * resetting a time writes them back.
     */
    private static final String FROM = "From";

    private static final String TO = "To";

    /**
     * Label shown in the location field while no venue is chosen, set at start and on filter
     * reset.
     */
    private static final String ALL_VENUS = "Location";

    /**
     * Bundle key under which the tapped MemberLocation is passed, as JSON, to
     * ClubActivityDetailFragment.
     */
    public static final String KEY_MEMBER_LOCATION = "member_location";

    @BindView(R.id.txtInfo)
    TextView txtInfo;

    View view;

    @BindView(R.id.listMenu)
    ScrollListenerListView listMembers;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    @BindView(R.id.picker_generic)
    CustomNumberPicker pickerGeneric;

    @BindView(R.id.genericSinglePicker)
    LinearLayout genericSinglePicker;

    private Animation animSlideOutBottom;

    private Animation animSlideInBottom;

    private Animation animSlideOut;

    private Animation animSlideIn;

    @BindView(R.id.txtSearchQuery)
    AnyTextView txtSearchQuery;

    @BindView(R.id.linSeach)
    LinearLayout linSeach;

    @BindView(R.id.btnRemoveFilter)
    AnyButtonView btnRemoveFilter;

    private Timer timer;

    private MemberManager memberManager;

    private ArrayListAdapter<MemberLocation> adapterMemberLocations;

    /**
     * Wheel labels filled by populateTimePicker; a picker value is an index into this array.
     */
    private String[] time;

    @BindView(R.id.txtEventLocation)
    AnyTextView txtLocation;

    @BindView(R.id.imgCrossLocation)
    ImageView imgCrossLocation;

    @BindView(R.id.linEventLocations)
    RelativeLayout linEventLocations;

    @BindView(R.id.txtFrom)
    AnyTextView txtFrom;

    @BindView(R.id.imgCrossFrom)
    ImageView imgCrossFrom;

    @BindView(R.id.linFrom)
    RelativeLayout linFrom;

    @BindView(R.id.txtTo)
    AnyTextView txtTo;

    @BindView(R.id.imgCrossTo)
    ImageView imgCrossTo;

    @BindView(R.id.linTo)
    RelativeLayout linTo;

    @BindView(R.id.txtSearch)
    AnyButtonView txtSearch;

    @BindView(R.id.linH2Dialog)
    LinearLayout linH2Dialog;

    @BindView(R.id.linUpComingEventsSearch)
    LinearLayout linUpComingEventsSearch;

    @BindView(R.id.linSearchBar)
    LinearLayout linSearchBar;

    /**
     * Last venue picked in the locations dialog; resetFilters clears the ids taken from it but
     * leaves this reference as is.
     */
    Venue selectedVenue = null;
    private String timeSelected;
    /**
     * Picker indexes of the chosen To and From times, set back to 0 by a clear or a reset.
     */
    private int selectedToTimeIndex;
    private int selectedFromTimeIndex;

    /**
     * Copy of the rows last loaded into the adapter, replaced as a whole on every load.
     */
    private ArrayList<MemberLocation> memberLocations = new ArrayList<>();

    /**
     * Filter ids copied from the chosen venue; they start at 0 and resetFilters returns them to 0.
     */
    private int moduleId = 0;

    private int venueTypeId = 0;

    private int venueId = 0;

    /**
     * Venues from the venue load; the locations dialog opens only while this list is non-empty.
     */
    private ArrayList<Venue> venuesList = new ArrayList<>();

    /**
     * True while the shared picker edits From, false while it edits To; set by showHideTypePicker.
     */
    private boolean fromPicker = true;

    private boolean searchBarVisible = false;

    /**
     * Stops a second locations dialog from opening; only the dialog callback receiving null clears
     * it.
     */
    private  boolean showingDialog = false;


    /**
     * Creates the data manager and loads the four slide animations once per fragment instance, so
     * every show and hide call reuses them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberManager = new MemberManager(getActivity());
        animSlideIn = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_in_top);

        animSlideInBottom = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_in_bottom);

        animSlideOutBottom = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_out_bottom);

        animSlideOut = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_out_top);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without being attached, and binding follows at once so every
        // @BindView field is set before onViewCreated uses it.
        view = inflater.inflate(R.layout.fragment_club_activity, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before the venue load, because the adapter it creates is what the
        // chained member request fills; the member list is only requested after venues arrive.
        initViews();
        getVenues();
        populateTimePicker();
    }

    @Override
    protected void setEventListeners() {
        // A pull stops the spinner at once and reruns the member request with the current filters;
        // the loader shows progress instead.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToRefresh.setRefreshing(false);
                getMemberLocations(moduleId, venueTypeId, venueId);
            }
        });
        swipeToRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        txtTo.setOnClickListener(this);
        txtFrom.setOnClickListener(this);
        imgCrossFrom.setOnClickListener(this);
        imgCrossTo.setOnClickListener(this);
        txtLocation.setOnClickListener(this);
        txtSearchQuery.setOnClickListener(this);
        btnRemoveFilter.setOnClickListener(this);
        txtSearch.setOnClickListener(this);

    }

    /**
     * Stops the refresh spinner only while the layout is still bound.
     */
    private void hidePullToRefresh() {
        if (swipeToRefresh != null) {
            swipeToRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes this class's simple name to the base class's bottom-menu handling.
        handleBottomMenu(ClubActivityFragment.class.getSimpleName());
    }

    public static BaseFragment newInstance() {
        return new ClubActivityFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled only if one was assigned.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar topBar) {
        super.setCustomTopBar(topBar);
        topBar.hideRightIcon();
        // When the activity has no title text, the top bar keeps whatever title it already has.
        if (getMainActivity().getTitleText() != null) {
            topBar.setTitle(getMainActivity().getTitleText());
        }
    }


    private void showLocationsDialog() {
        // The dialog opens only when venues are loaded and none is already showing; an empty list
        // and an open dialog both lead to the "Locations not found" message.
        if (getVenuesList() != null && getVenuesList().size() > 0 && !isShowingDialog()) {
            setShowingDialog(true);
            ClubActivityLocationsDialog eventLocationsDialog = new ClubActivityLocationsDialog();
            Bundle arguments = new Bundle();
            // The venue list reaches the dialog as a JSON string in its arguments.
            arguments.putString("key_venues_list", gson.toJson(getVenuesList()));
            eventLocationsDialog.setArguments(arguments);
            eventLocationsDialog.setCallback(new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object object) {
                    // A non-null object is the picked Venue: its index is stored on the first list
                    // element, its name goes to the label and its three ids become the filters for
                    // the next request. A null object clears the guard flag, which is the only
                    // place it is cleared.
                    if (object != null) {
                        selectedVenue = (Venue) object;
                        getVenuesList().get(0).setIndex(selectedVenue.getIndex());
                        txtLocation.setText(selectedVenue.getName());
                        venueId = selectedVenue.getVenueId();
                        moduleId = selectedVenue.getModuleId();
                        venueTypeId = selectedVenue.getVenueType();
                    } else {
                        setShowingDialog(false);
                    }
                }
            });
            eventLocationsDialog.show(getActivity().getSupportFragmentManager(), eventLocationsDialog.getClass().getSimpleName());
        } else {
            showInfoDialog("Locations not found");
        }
    }


    @Override
    public void onClick(View view) {
        // Time and location controls only change fields; the search button is what requests data.
        switch (view.getId()) {

            case R.id.btnRemoveFilter: {
                resetFilters();
                break;
            }

            // Clearing a time puts back its placeholder, resets its index to 0, hides its cross
            // and closes the picker.
            case R.id.imgCrossFrom: {
                txtFrom.setText(FROM);
                selectedFromTimeIndex = 0;
                imgCrossFrom.setVisibility(View.GONE);
                hidePicker(genericSinglePicker, animSlideOutBottom);
                break;
            }

            case R.id.imgCrossTo: {
                txtTo.setText(TO);
                selectedToTimeIndex = 0;
                imgCrossTo.setVisibility(View.GONE);
                hidePicker(genericSinglePicker, animSlideOutBottom);
                break;
            }


            case R.id.txtEventLocation: {
                showLocationsDialog();
                break;
            }

            case R.id.txtFrom: {
                showHideTypePicker(true);
                break;
            }

            case R.id.txtTo: {
                showHideTypePicker(false);
                break;
            }

            case R.id.txtSearchQuery: {
                showHideSearchBar();
                break;
            }

            // Closes the picker if it is open, toggles the search bar, then requests locations
            // with the current filters.
            case R.id.txtSearch: {
                if (genericSinglePicker.getVisibility() == View.VISIBLE) {
                    hidePicker(genericSinglePicker, animSlideOutBottom);
                }
                showHideSearchBar();
                getMemberLocations(moduleId, venueTypeId, venueId);
                break;
            }
        }
    }

    /**
     * Returns every filter to its starting state without requesting data, so the list keeps its
     * rows until the next search or refresh.
     */
    private void resetFilters() {
        // venues may not be loaded yet
        if (getVenuesList() != null && !getVenuesList().isEmpty()) {
            getVenuesList().get(0).setIndex(0);
        }
        txtLocation.setText(ALL_VENUS);
        txtFrom.setText(FROM);
        selectedFromTimeIndex = 0;
        imgCrossFrom.setVisibility(View.GONE);
        txtTo.setText(TO);
        selectedToTimeIndex = 0;
        imgCrossTo.setVisibility(View.GONE);
        hidePicker(genericSinglePicker, animSlideOutBottom);
        moduleId = 0;
        venueTypeId = 0;
        venueId = 0;
    }

    /**
     * Shows a ConfirmationDialog with no arguments or callback.
     */
    public void showDialog() {
        ConfirmationDialog fragment = new ConfirmationDialog();
        fragment.show(getActivity().getSupportFragmentManager(), fragment.getClass().getSimpleName());
    }


    /**
     * The callback hides the loader and passes a valid venue list on; an invalid response leaves
     * venuesList as it was and makes no member request.
     */
    private void getVenues() {
        memberManager.loadVenues(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    ArrayList<Venue> memberLocations = (ArrayList<Venue>) response.getResponse();
                    handleVenuesSettings(memberLocations);
                }
            }
        });
    }

    /**
     * A null or empty list is ignored, so the member list first loads only once venues exist.
     */
    private void handleVenuesSettings(ArrayList<Venue> memberLocations) {
        if (memberLocations != null && !memberLocations.isEmpty()) {
            this.venuesList = memberLocations;
            getMemberLocations(moduleId, venueTypeId, venueId);
        }
    }

    /**
     * The request carries the member id, the venue id argument and the current text of the From
     * and To labels, so a time that was never picked sends its placeholder label. The loader shows
     * before the call and hides in the callback whatever the outcome; only a valid response
     * updates the list.
     */
    private void getMemberLocations(Integer moduleId, Integer venueTypeId, Integer venueId) {
        MemberTrackerCriteria memberTrackerCriteria = new MemberTrackerCriteria();
        memberTrackerCriteria.setMemberId(getMemberId());
        memberTrackerCriteria.setVenueId(venueId);
        memberTrackerCriteria.setStartingTime(txtFrom.getText().toString());
        memberTrackerCriteria.setEndingTime(txtTo.getText().toString());
        showLoader();
        memberManager.loadMemberLocations(memberTrackerCriteria, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    ArrayList<MemberLocation> memberLocations = (ArrayList<MemberLocation>) response.getResponse();
                    loadMemberLocations(memberLocations);
                }
            }

        });
    }

    /**
     * Empties both the backing copy and the adapter, notifies, then adds the new rows to each; for
     * example, 5 old rows and 3 new ones leave exactly 3 in both.
     */
    private void loadMemberLocations(ArrayList<MemberLocation> memberLocations) {
        this.memberLocations.clear();
        adapterMemberLocations.clearList();
        adapterMemberLocations.notifyDataSetChanged();
        this.memberLocations.addAll(memberLocations);
        adapterMemberLocations.addAll(memberLocations);
    }

    private void initViews() {
        // The adapter starts empty, and rows arrive only through loadMemberLocations.
        adapterMemberLocations = new ArrayListAdapter<>(getActivity(), new ArrayList<MemberLocation>(), new ClubActivityBinder(getActivity(), this));
        listMembers.setAdapter(adapterMemberLocations);
        listMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is serialized to JSON under KEY_MEMBER_LOCATION, and the detail
                // fragment replaces this one.
                MemberLocation memberLocations = adapterMemberLocations.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString(KEY_MEMBER_LOCATION, gson.toJson(memberLocations));
                ClubActivityDetailFragment clubActivityDetailFragment = new ClubActivityDetailFragment();
                clubActivityDetailFragment.setArguments(bundle);
                replaceFragment(clubActivityDetailFragment);
            }
        });
        txtLocation.setText(ALL_VENUS);

    }

    public ArrayList<Venue> getVenuesList() {
        return venuesList;
    }

    public void setVenuesList(ArrayList<Venue> venuesList) {
        this.venuesList = venuesList;
    }

    @Override
    protected void applyFragmentTheme() {
        // Colours the container, info label, picker and search field from the current theme's
        // palette and typography.
        themeManager.applyBackgroundColor(linH2Dialog);
        themeManager.setShapeBackgroundColor(txtInfo.getBackground());
        themeManager.applyPrimaryFontColor(txtInfo);
        Drawable selTick = getDrawable(R.drawable.blue_tick);
        themeManager.getColoredDrawable(selTick, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyBackgroundColor(pickerGeneric);
        themeManager.setShapeBackgroundColor(txtSearchQuery.getBackground(), theme.getPalette().getBackgroundColor().getColorCode());
        themeManager.setShapeBackgroundColorEditText(txtSearchQuery.getBackground(), theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
        Drawable searchDrawable = getDrawable(R.drawable.ic_search_white_24dp);
        themeManager.getColoredDrawable(searchDrawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }

    private void populateTimePicker() {
        // getTimeLapses(15) supplies the wheel labels; a null result leaves the picker
        // unconfigured and time null.
        time = Utilities.getTimeLapses(15);
        if (time == null) {
            return;
        }
        // The old labels are removed before the range changes and the new ones set after, so range
        // and label array stay in step; with 96 labels the range would be 0 to 95.
        pickerGeneric.setDisplayedValues(null);
        pickerGeneric.setMinValue(0);
        pickerGeneric.setMaxValue(time.length - 1);
        pickerGeneric.setDisplayedValues(time);
        // Blocking descendant focus keeps the inner text field from being typed into, and with
        // wrapping off the first and last labels are hard ends.
        pickerGeneric.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerGeneric.setValue(0);
        pickerGeneric.setWrapSelectorWheel(false);
        pickerGeneric.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // One wheel serves both fields, and fromPicker decides which index and label
                // change; a new value of 4 stores 4 and writes time[4] to that label, showing its
                // cross.
                if (fromPicker) {
                    selectedFromTimeIndex = newVal;
                } else {
                    selectedToTimeIndex = newVal;
                }
                timeSelected = time[newVal];
                updateText(timeSelected, fromPicker);
            }
        });
        pickerGeneric.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {

            }
        });
    }


    /**
     * Writes the picked label and shows the cross that lets the user clear it.
     */
    private void updateText(String text, boolean isFromPicker) {

        if (isFromPicker) {
            txtFrom.setText(text);
            imgCrossFrom.setVisibility(View.VISIBLE);
        } else {
            txtTo.setText(text);
            imgCrossTo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping the field the open picker already edits closes it; any other tap opens the picker or
     * keeps it open and retargets it. For example, with the picker open for From, tapping To fails
     * the check, so showPicker runs and fromPicker becomes false. The flag is set last because
     * both checks read its old value.
     */
    private void showHideTypePicker(boolean isFromPicker) {
        Utilities.hideKeyboard(getActivity());
        if (isFromPicker) {
            if (genericSinglePicker.getVisibility() == View.VISIBLE && isFromPicker()) {
                hidePicker(genericSinglePicker, animSlideOutBottom);
            } else {
                showPicker(genericSinglePicker, animSlideInBottom);
            }
        } else {
            if (genericSinglePicker.getVisibility() == View.VISIBLE && !isFromPicker()) {
                hidePicker(genericSinglePicker, animSlideOutBottom);
            } else {
                showPicker(genericSinglePicker, animSlideInBottom);
            }
        }
        setFromPicker(isFromPicker);
    }

    /**
     * When showing, the bar is made visible before it slides in; when hiding, the slide-out starts
     * and the bar is set gone. The flag flips afterwards in both cases.
     */
    private void showHideSearchBar() {
        if (!isSearchBarVisible()) {
            linUpComingEventsSearch.setVisibility(View.VISIBLE);
            linUpComingEventsSearch.startAnimation(animSlideIn);
        } else {
            linUpComingEventsSearch.startAnimation(animSlideOut);
            linUpComingEventsSearch.setVisibility(View.GONE);
        }
        setSearchBarVisible(!isSearchBarVisible());
    }

    private void setFromPicker(boolean fromPicker) {
        this.fromPicker = fromPicker;
    }

    public boolean isFromPicker() {
        return fromPicker;
    }

    public boolean isSearchBarVisible() {
        return searchBarVisible;
    }

    public void setSearchBarVisible(boolean searchBarVisible) {
        this.searchBarVisible = searchBarVisible;
    }

    public boolean isShowingDialog() {
        return showingDialog;
    }

    public void setShowingDialog(boolean showingDialog) {
        this.showingDialog = showingDialog;
    }


}
