/*
 * Shows a member's upcoming events in a list and lets them narrow it with a slide-in search panel
 * holding a title field, location, event type and From/To dates. onResume loads all upcoming
 * events with the member's reservations, and filterEvents either redraws the stored list or sends
 * an UpcomingEventCriteria to EventManager; both paths end in loadUpComingEvents, which rebuilds
 * the reservation table and the adapter. Location and event type share one NumberPicker inside
 * linLocationPicker, repopulated each time one of them opens, while the month, day and year wheels
 * write into whichever date field isFrom points at. Filter state lives in the fields' text,
 * compared with placeholder labels, plus the selected location and type indexes. Tapping an event
 * opens its details with its reservations, or a fetched web page for module 27 events.
 */
package com.normevo.miromarlbc.fragments.events;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnDetectScrollListener;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.events.EventManager;
import com.normevo.miromarlbc.dao.events.EventReservation;
import com.normevo.miromarlbc.dao.events.UpcomingEventCriteria;
import com.normevo.miromarlbc.dao.locations.LocationsManager;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItemManager;
import com.normevo.miromarlbc.fragments.OfflineContentWebPageFragment;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.EventsWrapper;
import com.normevo.miromarlbc.model.Location;
import com.normevo.miromarlbc.model.event.Event;
import com.normevo.miromarlbc.model.event.EventType;
import com.normevo.miromarlbc.model.event.UpComingEventsProperties;
import com.normevo.miromarlbc.model.notifications.GeneralDetails;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.PaymentDatesBinder;
import com.normevo.miromarlbc.viewbinders.UpComingEventsBinder;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * onClick dispatches on view id for every registered field and clear icon, and onTouch closes open
 * panels when the user touches the list or the root layout.
 */
public class UpComingEventsFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Index into locations and into the location picker's displayed names; -1 means no location
     * chosen. populateLocationPicker sets it to 0 on first display, and getEventLocation reads it
     * to turn the shown name into an id.
     */
    public int locationIndexSelected = -1;
    /**
     * Summary text restored in txtSearchQuery by resetSearchFilter when every filter is cleared.
     */
    private static final String DEFAULT_SEARCH_TEXT = "Search Upcoming Events";
    /**
     * Placeholder labels for the filter fields; filterEvents and showInfo treat a field whose text
     * equals its label, ignoring case, as unset, so the clear icons reset a filter just by
     * restoring the label.
     */
    private final String EVENT_LOCATION = "Event Location";
    private final String EVENT_TYPE = "Event Type";
    private final String DATE_FROM = "From";
    private final String DATE_TO = "To";
    /**
     * MM/dd/yyyy forms written by handleFromDate; filterEvents does not read these and instead
     * reparses the text shown in txtFrom and txtTo.
     */
    protected String dateFrom;
    protected String dateTo;
    @BindView(R.id.imgHideSearchBar)
    ImageView imgHideSearchBar;
    @BindView(R.id.txtSearch)
    AnyButtonView txtSearch;
    @BindView(R.id.linSeach)
    LinearLayout linSeach;
    @BindView(R.id.linUpComingEventsSearch)
    LinearLayout linUpComingEventsSearch;
    @BindView(R.id.linEventLocations)
    RelativeLayout linEventLocations;
    @BindView(R.id.linEventType)
    RelativeLayout linEventType;
    @BindView(R.id.listUpComingEvents)
    ScrollListenerListView listUpComingEvents;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.txtEventLocation)
    AnyTextView txtEventLocation;
    @BindView(R.id.txtEventType)
    AnyTextView txtEventType;
    @BindView(R.id.linDatePicker)
    LinearLayout linDatePicker;
    @BindView(R.id.txtEventTitle)
    AnyEditTextView txtEventTitle;
    @BindView(R.id.txtFrom)
    AnyTextView txtFrom;
    @BindView(R.id.txtTo)
    AnyTextView txtTo;
    @BindView(R.id.txtSearchQuery)
    AnyTextView txtSearchQuery;
    @BindView(R.id.linFrom)
    RelativeLayout linFrom;
    @BindView(R.id.linTo)
    RelativeLayout linTo;
    @BindView(R.id.imgCrossType)
    ImageView imgCrossType;
    @BindView(R.id.imgCrossFrom)
    ImageView imgCrossFrom;
    @BindView(R.id.imgCrossTo)
    ImageView imgCrossTo;
    @BindView(R.id.imgCrossLocation)
    ImageView imgCrossLocation;
    /**
     * Bound to the same view id that initViews looks up into pickerLocation, so both fields name
     * the one shared location/type wheel.
     */
    @BindView(R.id.picker_generic)
    CustomNumberPicker pickerGeneric;
    /**
     * Container for the shared single wheel; opening either the location or the type picker shows
     * this same layout.
     */
    @BindView(R.id.genericSinglePicker)
    LinearLayout linLocationPicker;
    @BindView(R.id.picker_months)
    NumberPicker pickerMonths;
    @BindView(R.id.picker_years)
    NumberPicker pickerYears;
    @BindView(R.id.picker_days)
    NumberPicker pickerDays;
    @BindView(R.id.relativeRoot)
    RelativeLayout relativeRoot;
    @BindView(R.id.relRoot)
    RelativeLayout relRoot;
    @BindView(R.id.linH2Dialog)
    LinearLayout linH2Dialog;
    /**
     * Shown while the list scrolls down and hidden while it scrolls up, driven by the scroll
     * listener set in setEventListeners.
     */
    @BindView(R.id.viewScroll)
    ImageView viewScroll;
    @BindView(R.id.btnRemoveFilter)
    AnyButtonView btnRemoveFilter;
    View view;
    private ArrayListAdapter<String> adapterLocations;
    /**
     * Row binder for the event list; it receives the current reservation table on every load so
     * rows can reflect the member's bookings.
     */
    UpComingEventsBinder upComingEventsBinder;
    private ArrayListAdapter<Event> adapterUpcomingEvents;
    private ArrayList<Event> events;
    private ArrayList<Location> locations;
    LocationsManager locationsManager;
    /**
     * Copy of events made by each refreshUiList.
     */
    private ArrayList<Event> eventsSearch;
    private Animation animSlideIn;
    private Animation animSlideInBottom;
    private Animation animSlideOutBottom;
    private Animation animSlideOut;
    /**
     * Visibility flags for the panels; the show/hide toggles flip them after acting, so each flag
     * describes the state before the next toggle.
     */
    private boolean searchBarVisible = false;
    private boolean locationPopUpShown = false;
    private PopupWindow popUpLocationSelect;
    private boolean datePickerVisible = false;
    private boolean locationPicker = false;
    private boolean typePicker = false;
    /**
     * Selects which date field the shared date wheels write to; the txtFrom and txtTo clicks set
     * it before opening the panel.
     */
    private boolean isFrom = false;
    /**
     * Pieces of the date assembled by handleFromDate as "MMM/dd/yyyy"; populateDatePicker seeds
     * them so a full date exists even when only one wheel moves.
     */
    private String monthsSelected = null;
    private String daySelected = null;
    private String yearSelected = null;
    private NumberPicker pickerLocation;
    private String locationSelected;
    private String eventTypeSelected;
    EventManager eventManager;
    private long eventId;
    private ArrayList<EventType> eventTypes;
    /**
     * Maps event id to the member's reservations for that event; replaced as a whole on every load
     * and passed both to the row binder and, as JSON, to the details screen.
     */
    Hashtable<Integer, ArrayList<EventReservation>> eventsReservations = new Hashtable<>();
    /**
     * List position of the last tapped event, used after a reload to scroll back near it.
     */
    private int lastSelectedIndex = 0;
    /**
     * Time of the last accepted item tap, on the elapsedRealtime clock, for the one-second tap
     * debounce.
     */
    private long mLastClickTime = 0;
    /**
     * Index into eventTypes of the chosen type; -1 means no type filter.
     */
    private int selectedTypeIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locations start as an empty list rather than null so initUpComingEvents sees size 0 and
        // fetches them from the server.
        events = new ArrayList<>();
        setLocations(new ArrayList<Location>());
        locationsManager = new LocationsManager(getActivity());
        eventManager = new EventManager(getActivity());
        // Slide animations are loaded once here and reused for every panel show and hide.
        animSlideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
        animSlideInBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
        animSlideOutBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        animSlideOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_top);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_up_coming_events, container, false);
        // Binds the @BindView fields to the inflated layout; every view field is null until this
        // runs.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and pickers are set up only when the upcoming-events properties are already
        // cached, because UpComingEventsBinder is built from them.
        if (prefHelper.getUpComingEventsProperties() != null) {
            initUpComingEvents();
        }
    }

    /**
     * Fetches the upcoming-events properties, caches them in prefHelper and then runs the same
     * setup that onViewCreated runs from the cache.
     */
    private void getUpComingEventsProperties() {
        eventManager.getUpComingEventsProperties(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    prefHelper.putUpComingEventsProperties((UpComingEventsProperties) response.getResponse());
                    initUpComingEvents();
                }
            }
        });
    }

    /**
     * initViews must run first because it creates pickerLocation and the list adapter that the
     * picker population and later loads depend on.
     */
    private void initUpComingEvents() {
        initViews();
        // An empty location list triggers a fetch that populates the picker on reply; a non-empty
        // list fills the picker immediately. A null list goes to populateLocationPicker, which
        // then hides the location row.
        if (getLocations() != null && getLocations().size() < 1) {
            getLocationSearchingLocations();
        } else {
            populateLocationPicker();
        }
        populateDatePicker();
        // Event types are fetched on every setup; their reply fills the shared wheel with type
        // names.
        getEventTypes(getMemberId());
        txtEventTitle.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Pressing Done in the title field toggles the search bar, runs the filter and closes the
        // keyboard, the same steps as the search button.
        setEditDoneListener(txtEventTitle, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object o) {
                showHideSearchBar();
                filterEvents();
                hideKeyboard();
            }
        });
    }

    @Override
    protected void setEventListeners() {
        txtSearch.setOnClickListener(this);
        txtSearchQuery.setOnClickListener(this);
        imgCrossFrom.setOnClickListener(this);
        imgCrossLocation.setOnClickListener(this);
        imgCrossTo.setOnClickListener(this);
        txtEventLocation.setOnClickListener(this);
        txtFrom.setOnClickListener(this);
        linEventType.setOnClickListener(this);
        imgCrossType.setOnClickListener(this);
        txtTo.setOnClickListener(this);
        btnRemoveFilter.setOnClickListener(this);
        relRoot.setOnTouchListener(this);
        listUpComingEvents.setOnTouchListener(this);
        // Only scroll direction matters here; reaching the bottom loads nothing more.
        listUpComingEvents.setOnDetectScrollListener(new OnDetectScrollListener() {
            @Override
            public void onUpScrolling() {
                viewScroll.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onDownScrolling() {
                viewScroll.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBottomScrollReached() {

            }
        });
        imgHideSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchBar();
            }
        });
    }

    @Override
    protected void applyFragmentTheme() {
        showDownArrow(txtFrom);
        showDownArrow(txtTo);
        showDownArrow(txtEventLocation);
        showDownArrow(txtEventType);
        themeManager.applyBackgroundColor(linH2Dialog);
        themeManager.applyHintColorAsText(txtEventLocation);
        themeManager.applyHintColorAsText(txtFrom);
        themeManager.applyHintColorAsText(txtTo);
        themeManager.applyHintColorAsText(txtEventType);
        themeManager.setShapeBackgroundColor(txtSearchQuery.getBackground(), theme.getPalette().getBackgroundColor().getColorCode());
        themeManager.setShapeBackgroundColor(relativeRoot.getBackground(), theme.getPalette().getBackgroundColor().getColorCode());
        themeManager.setShapeBackgroundColorEditText(relativeRoot.getBackground(), theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
        themeManager.applyNumberPickerBackground(linDatePicker);
        themeManager.applyNumberPickerBackground(linLocationPicker);
        themeManager.applyNumberPickerBackground(linEventType);
        getDrawable(R.drawable.ic_under_line_field);

        themeManager.setShapeBackgroundColorEditText(txtSearchQuery.getBackground(), theme.getTypography().getFontColor().getFontDisableColor().getColorCode());

        Drawable dwImage = getDrawable(R.drawable.ic_search_white_24dp);
        themeManager.getColoredDrawable(dwImage, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.setShapeBackgroundColorEditText(txtSearchQuery.getBackground(), theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
        themeManager.applyEditTextBackground(txtEventTitle);
        themeManager.applyEditTextBackground(txtFrom);
        themeManager.applyEditTextBackground(txtTo);
        themeManager.applyEditTextBackground(txtEventLocation);
        themeManager.applyEditTextBackground(txtEventType);

        themeManager.applyIconsColorFilter(imgHideSearchBar, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());


    }

    /**
     * Replaces the field's right-side drawable with a tinted up arrow, marking its panel as open.
     */
    private void showUpArrow(AnyTextView pickerTextView) {
        Drawable dwUp = getDrawable(R.drawable.ic_up_arrow_white);
        themeManager.getColoredDrawable(dwUp, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setViewDrawablesLTRB(pickerTextView, null, null, dwUp, null);
    }

    /**
     * Replaces the field's right-side drawable with a tinted down arrow, marking its panel as
     * closed.
     */
    private void showDownArrow(AnyTextView pickerTextView) {
        Drawable dwDown = getDrawable(R.drawable.ic_down_arrow_white);
        themeManager.getColoredDrawable(dwDown, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setViewDrawablesLTRB(pickerTextView, null, null, dwDown, null);
    }


    private void initViews() {
        // Looks up the shared wheel by the same id bound to pickerGeneric, so location and type
        // population write to one NumberPicker.
        pickerLocation = (NumberPicker) view.findViewById(R.id.picker_generic);
        upComingEventsBinder = new UpComingEventsBinder(getActivity(), this, prefHelper.getUpComingEventsProperties());
        // The adapter starts empty; loadUpComingEvents fills it after each server reply.
        adapterUpcomingEvents = new ArrayListAdapter(getActivity(), new ArrayList(), upComingEventsBinder);
        listUpComingEvents.setAdapter(adapterUpcomingEvents);

        listUpComingEvents.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Debounce: a tap within 1000 ms of the last accepted tap is dropped; with
                // accepted taps at 5000 and then 5600 ms the second is ignored, and one at 6100 ms
                // is accepted because timing is measured from 5000.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Stored so the reload in onResume after returning from details can scroll back
                // near this row.
                setLastSelectedIndex(position);
                Event event = (Event) adapterUpcomingEvents.getItem(position);
                // module 27 is an NS Connect event, shown as a web page instead of event details
                if (event.getModuleId() == 27) {
                    handleNSConnectEvent(event);
                } else {
                    // The details screen gets the event as JSON, its id as a string and the
                    // reservations looked up by that id in the table from the last load;
                    // Hashtable.get returns null when the event has no entry.
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.KEY_EVENT, new Gson().toJson(event));
                    bundle.putString(Constants.KEY_EVENT_ID, Integer.toString(event.getEventId()));
                    ArrayList<EventReservation> eventReservations = eventsReservations.get(event.getEventId());
                    bundle.putString("key_event_reservations", new Gson().toJson(eventReservations));
                    EventDetailsFragment eventDetailsFragment = new EventDetailsFragment();
                    eventDetailsFragment.setArguments(bundle);
                    replaceFragment(eventDetailsFragment);
                }
            }
        });

        listUpComingEvents.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Removes the calendar entry identified by the eventId field and returns false,
                // reporting the long press as not consumed.
                Utilities.deleteEventFromCalendar(getActivity().getContentResolver(), eventId);
                return false;
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bottom menu is selected by this class's simple name.
        handleBottomMenu(UpComingEventsFragment.class.getSimpleName());
    }

    public static BaseFragment newInstance() {
        return new UpComingEventsFragment();
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }


    @Override
    public void setCustomTopBar(CustomTopBar topBar) {
        super.setCustomTopBar(topBar);
        // The right icon is hidden, and the title changes only when the main activity has title
        // text.
        topBar.hideRightIcon();
        if (getMainActivity().getTitleText() != null)
            topBar.setTitle(getMainActivity().getTitleText());
    }

    /**
     * The loader is hidden on every reply, but only a valid reply replaces the list; an invalid
     * one leaves the current rows in place.
     */
    private void getUpComingEventsWithMemberReservations() {
        showLoader();
        eventManager.loadUpcommingEventsWithMemberReservations(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    loadUpComingEvents(response);
                }
            }
        });
    }

    /**
     * The reservation table is rebuilt before the rows so updateEventsList can hand the new table
     * to the binder. The local events shadows the field until setEvents stores it.
     */
    private void loadUpComingEvents(Response response) {
        EventsWrapper eventsWrapper = (EventsWrapper) response.getResponse();
        ArrayList<Event> events = eventsWrapper.getEvents();
        eventsReservations.clear();
        calculateEventReservations(eventsWrapper.getMemberReservations());
        adapterUpcomingEvents.clearList();
        if (events != null && events.size() > 0) {
            updateEventsList(events);
            // Scrolls back only when a row other than the first was tapped and the new list has
            // more than index + 1 items; with lastSelectedIndex 3 the list needs at least 5
            // events.
            if (getLastSelectedIndex() != 0 && events.size() > (getLastSelectedIndex() + 1)) {
                listUpComingEvents.smoothScrollToPosition(getLastSelectedIndex());
            }
        } else {
            adapterUpcomingEvents.clearList();
        }
    }

    /**
     * Assigns a new table rather than filling the old one, which is why updateEventsList must pass
     * it to the binder again after each load.
     */
    private void calculateEventReservations(ArrayList<EventReservation> eventReservations) {
        eventsReservations = eventManager.parseEventReservationsListToHashTable(eventReservations);
    }

    private void updateEventsList(ArrayList<Event> events) {
        // Order matters: the binder gets the fresh reservation table before the events are stored
        // and the adapter refilled.
        upComingEventsBinder.setEventReservations(eventsReservations);
        setEvents(events);
        refreshUiList();
    }

    /**
     * Redraws the adapter from the events field, which holds whatever the most recent load stored,
     * and keeps a separate copy in eventsSearch.
     */
    private void refreshUiList() {
        eventsSearch = new ArrayList<>();
        eventsSearch.addAll(getEvents());
        adapterUpcomingEvents.clearList();
        adapterUpcomingEvents.addAll(getEvents());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Restoring the label and hint color makes filterEvents treat From as unset again; the
            // list is not refiltered until the next search.
            case R.id.imgCrossFrom:
                showDownArrow(txtFrom);
                txtFrom.setText(DATE_FROM);
                themeManager.applyHintColorAsText(txtFrom);
                imgCrossFrom.setVisibility(View.GONE);
                hideDatePicker();
                break;
            case R.id.txtFrom:
                // Repopulating resets the wheels to today's month and day and the first year, and
                // isFrom is set before the toggle so the arrow and later writes go to the From
                // field.
                populateDatePicker();
                isFrom = true;
                showHideDatePicker();
                break;
            case R.id.txtTo:
                populateDatePicker();
                isFrom = false;
                showHideDatePicker();
                break;
            case R.id.imgCrossTo:
                showDownArrow(txtTo);
                themeManager.applyHintColorAsText(txtTo);
                txtTo.setText(DATE_TO);
                imgCrossTo.setVisibility(View.GONE);
                hideDatePicker();
                break;
            case R.id.linEventType:
                showHideTypePicker();
                break;
            // Clearing the type resets the index to -1 and refilters right away, unlike the date
            // clear icons.
            case R.id.imgCrossType:
                txtEventType.setText(EVENT_TYPE);
                themeManager.applyHintColorAsText(txtEventType);
                imgCrossType.setVisibility(View.GONE);
                selectedTypeIndex = -1;
                filterEvents();
                break;
            case R.id.btnRemoveFilter:
                // Clears every filter field and reloads from the server rather than redrawing the
                // stored list.
                resetSearchFilter();
                break;
            case R.id.txtEventLocation:
                showHideLocationPicker();
                break;
            // Restores the location placeholder, drops the index and refilters at once, so the
            // request carries no location id.
            case R.id.imgCrossLocation:
                txtEventLocation.setText(EVENT_LOCATION);
                themeManager.applyHintColorAsText(txtEventLocation);
                imgCrossLocation.setVisibility(View.GONE);
                locationIndexSelected = -1;
                filterEvents();
                break;
            case R.id.txtSearch:
                // Runs the filter, closes panels and keyboard, and then writes the summary of the
                // active filters into txtSearchQuery.
                handleSearchMechanism();
                showInfo();
                break;
            case R.id.txtSearchQuery:
                // Tapping the summary toggles the search panel with the same animations and flag
                // flip as showHideSearchBar.
                if (!isSearchBarVisible()) {
                    relativeRoot.setVisibility(View.VISIBLE);
                    relativeRoot.startAnimation(animSlideIn);
                } else {
                    relativeRoot.startAnimation(animSlideOut);
                    relativeRoot.setVisibility(View.GONE);
                }
                setSearchBarVisible(!isSearchBarVisible());
                break;

        }
    }

    /**
     * Builds a comma-separated summary of the fields that differ from their placeholders, in
     * title, location, type, From, To order; a title "Gala" and type "Dinner" give "Gala, Dinner,
     * " because only the To part has no trailing separator. With nothing set, the existing text is
     * kept.
     */
    private void showInfo() {
        StringBuilder builder = new StringBuilder();
        if (!getText(txtEventTitle).equalsIgnoreCase(""))
            builder.append(getText(txtEventTitle) + ", ");
        if (!getText(txtEventLocation).equalsIgnoreCase(EVENT_LOCATION))
            builder.append(getText(txtEventLocation) + ", ");
        if (!getText(txtEventType).equalsIgnoreCase(EVENT_TYPE))
            builder.append(getText(txtEventType) + ", ");
        if (!getText(txtFrom).equalsIgnoreCase(DATE_FROM))
            builder.append(getText(txtFrom) + ", ");
        if (!getText(txtTo).equalsIgnoreCase(DATE_TO))
            builder.append(getText(txtTo));

        if (!builder.toString().equalsIgnoreCase(""))
            txtSearchQuery.setText(builder.toString());
    }

    /**
     * Puts every field back to its placeholder and both indexes to -1 so filterEvents would see no
     * criteria, closes all pickers, then fetches the full upcoming list.
     */
    private void resetSearchFilter() {
        imgCrossType.setVisibility(View.GONE);
        imgCrossFrom.setVisibility(View.GONE);
        imgCrossTo.setVisibility(View.GONE);
        imgCrossLocation.setVisibility(View.GONE);
        txtEventTitle.setText("");
        txtFrom.setText(DATE_FROM);
        txtTo.setText(DATE_TO);
        resetTypeValue();
        resetLocationValue();
        selectedTypeIndex = -1;
        locationIndexSelected = -1;
        hideAllPickers();
        txtSearchQuery.setText(DEFAULT_SEARCH_TEXT);
        getUpComingEventsWithMemberReservations();
    }

    private void hideAllPickers() {
        hideDatePicker();
        hideLocationPicker();
        hideEventTypePicker();
    }

    /**
     * Filtering starts first; the later panel and keyboard changes do not wait for its network
     * reply.
     */
    private void handleSearchMechanism() {
        filterEvents();
        showHideSearchBar();
        hideDatePicker();
        hideLocationPicker();
        hideEventTypePicker();
        Utilities.hideKeyboard(getActivity());
    }

    /**
     * Acts on the flag's value before the call, then inverts it, so the flag must stay in step
     * with the panel's real visibility.
     */
    private void showHideSearchBar() {
        if (!isSearchBarVisible()) {
            relativeRoot.setVisibility(View.VISIBLE);
            relativeRoot.startAnimation(animSlideIn);
        } else {
            relativeRoot.startAnimation(animSlideOut);
            relativeRoot.setVisibility(View.GONE);
        }
        setSearchBarVisible(!isSearchBarVisible());
    }

    /**
     * Does nothing when the panel is already hidden, so onTouch can call it on every press.
     */
    private void hideSearchBar() {
        if (relativeRoot != null && relativeRoot.getVisibility() == View.VISIBLE) {
            relativeRoot.setVisibility(View.GONE);
            relativeRoot.startAnimation(animSlideOut);
            setSearchBarVisible(false);
        }
    }

    /**
     * Before opening, the keyboard, date panel and type panel are closed and the shared wheel is
     * refilled with location names, since the type picker may have left type names and listeners
     * on it.
     */
    private void showHideLocationPicker() {
        if (!isLocationPicker()) {
            Utilities.hideKeyboard(getActivity());
            hideDatePicker();
            hideEventTypePicker();
            populateLocationPicker();
            linLocationPicker.setVisibility(View.VISIBLE);
            linLocationPicker.startAnimation(animSlideInBottom);
            showUpArrow(txtEventLocation);
        } else {
            linLocationPicker.setVisibility(View.GONE);
            linLocationPicker.startAnimation(animSlideOutBottom);
            showDownArrow(txtEventLocation);
        }
        setLocationPicker(!isLocationPicker());
    }

    /**
     * Opens the same container as the location picker after refilling the shared wheel with type
     * names and their listeners; closing only hides the container and resets the arrow.
     */
    private void showHideTypePicker() {
        if (!isTypePicker()) {
            Utilities.hideKeyboard(getActivity());
            hideLoader();
            hideDatePicker();
            populateTypePickers();
            linLocationPicker.setVisibility(View.VISIBLE);
            linLocationPicker.startAnimation(animSlideInBottom);
            showUpArrow(txtEventType);
        } else {
            linLocationPicker.setVisibility(View.GONE);
            linLocationPicker.startAnimation(animSlideOutBottom);
            showDownArrow(txtEventType);
        }
        setTypePicker(!isTypePicker());
    }

    /**
     * Acts only when the shared container is visible and clears only the location flag.
     */
    private void hideLocationPicker() {
        if (linLocationPicker != null && linLocationPicker.getVisibility() == View.VISIBLE) {
            linLocationPicker.setVisibility(View.GONE);
            linLocationPicker.startAnimation(animSlideOutBottom);
            setLocationPicker(false);
        }
    }

    /**
     * Closes the shared container whenever the event type row is visible and clears only the type
     * flag.
     */
    private void hideEventTypePicker() {
        if (linLocationPicker != null && linEventType.getVisibility() == View.VISIBLE) {
            linLocationPicker.setVisibility(View.GONE);
            linLocationPicker.startAnimation(animSlideOutBottom);
            setTypePicker(false);
        }
    }

    /**
     * One date panel serves both fields; isFrom picks which field's arrow changes.
     */
    private void showHideDatePicker() {
        if (!isDatePickerVisible()) {
            Utilities.hideKeyboard(getActivity());
            linDatePicker.setVisibility(View.VISIBLE);
            linDatePicker.startAnimation(animSlideInBottom);
            if (isFrom) {
                showUpArrow(txtFrom);
            } else {
                showUpArrow(txtTo);
            }

        } else {
            linDatePicker.setVisibility(View.GONE);
            linDatePicker.startAnimation(animSlideOutBottom);
            if (isFrom) {
                showDownArrow(txtFrom);
            } else {
                showDownArrow(txtTo);
            }

        }
        setDatePickerVisible(!isDatePickerVisible());
    }

    /**
     * Does nothing when the date panel is already hidden, so callers may call it unconditionally.
     */
    private void hideDatePicker() {
        if (linDatePicker != null && linDatePicker.getVisibility() == View.VISIBLE) {
            linDatePicker.setVisibility(View.GONE);
            linDatePicker.startAnimation(animSlideOutBottom);
            setDatePickerVisible(false);
        }
    }


    public boolean isSearchBarVisible() {
        return searchBarVisible;
    }

    public void setSearchBarVisible(boolean searchBarVisible) {
        this.searchBarVisible = searchBarVisible;
    }

    public ArrayList<Event> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<Event> events) {
        this.events = events;
    }

    public ArrayList<Location> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<Location> locations) {
        this.locations = locations;
    }

    /**
     * Shows the location names in a drop-down under anchorView, as wide as the anchor, listed with
     * PaymentDatesBinder rows. Choosing a row closes the pop-up, writes the name into the location
     * field and shows its clear icon. The pop-up is neither focusable nor dismissed by outside
     * touches, and its dismiss listener clears locationPopUpShown.
     */
    private void showLocationsNamesPopUp(List<Location> locations,
                                         View anchorView) {
        ArrayList<String> locationNames = new ArrayList<String>();
        for (Location location : locations) {
            locationNames.add(location.getLocationName());
        }
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = layoutInflater.inflate(R.layout.pop_up_window_more,
                null);
        popUpLocationSelect = new PopupWindow(popUpView, anchorView.getWidth(),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ScrollListenerListView listMenu = (ScrollListenerListView) popUpView.findViewById(R.id.listMenu);
        adapterLocations = new ArrayListAdapter<>(getActivity(), locationNames, new PaymentDatesBinder(getActivity(), this));

        listMenu.setAdapter(adapterLocations);

        listMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                popUpLocationSelect.dismiss();
                txtEventLocation.setText((String) adapterLocations.getItem(position));
                imgCrossLocation.setVisibility(View.VISIBLE);
            }
        });

        // Clear the default translucent background
        popUpLocationSelect.setBackgroundDrawable(new ColorDrawable(0));
        popUpLocationSelect.setOutsideTouchable(false);
        popUpLocationSelect.setFocusable(false);
        popUpLocationSelect.update();

        popUpLocationSelect.showAsDropDown(anchorView);
        popUpLocationSelect
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setLocationPopUpShown(false);
                    }
                });

    }

    /**
     * Loads event locations; only a valid reply replaces the list and refills the picker.
     */
    private void getLocationSearchingLocations() {
        locationsManager.loadEventLocations(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    handleLocations(response);
                }
            }
        });
    }

    /**
     * Loads the event types available to this member; only a valid reply is handled.
     */
    private void getEventTypes(int memberId) {
        eventManager.loadEventTypes(memberId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    handleEventTypes(response);
                }
            }
        });
    }

    /**
     * Stores the reply as the type list and refills the shared wheel, so after start-up the wheel
     * holds type names until the location picker is opened.
     */
    private void handleEventTypes(Response response) {
        setEventTypes((ArrayList<EventType>) response.getResponse());
        populateTypePickers();
    }

    /**
     * Stores the reply as the location list and refills the shared wheel with location names.
     */
    private void handleLocations(Response response) {
        setLocations((ArrayList<Location>) response.getResponse());
        populateLocationPicker();
    }

    public boolean isLocationPopUpShown() {
        return locationPopUpShown;
    }

    public void setLocationPopUpShown(boolean locationPopUpShown) {
        this.locationPopUpShown = locationPopUpShown;
    }

    public boolean isDatePickerVisible() {
        return datePickerVisible;
    }

    public void setDatePickerVisible(boolean datePickerVisible) {
        this.datePickerVisible = datePickerVisible;
    }

    /**
     * Displayed values are cleared before the range changes, because NumberPicker checks the
     * current array against the new bounds; the range is then 0..n-1, so 3 names give max 2. With
     * no names the location row is hidden instead.
     */
    private void populateLocationPicker() {
        final String[] locationNames = getLocationsInArray();

        if (locationNames != null && locationNames.length > 0) {
            setNumberPickerDividerColor(pickerLocation, R.color.colorBlack);
            pickerLocation.setDisplayedValues(null);
            pickerLocation.setMinValue(0);
            pickerLocation.setSaveFromParentEnabled(false);
            pickerLocation.setSaveEnabled(true);
            pickerLocation.setMaxValue(locationNames.length - 1);
            pickerLocation.setDisplayedValues(locationNames);
            // A first display defaults the index to 0 without writing any text, so the field keeps
            // its placeholder until the wheel is scrolled or tapped.
            if (locationIndexSelected != -1) {
                pickerLocation.setValue(locationIndexSelected);
            } else {
                locationIndexSelected = 0;
                pickerLocation.setValue(0);
            }
            pickerLocation.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            pickerLocation.setWrapSelectorWheel(false);
            // Scrolling writes the name into the field immediately; the clear icon appears only
            // when the wheel is tapped.
            pickerLocation.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    locationIndexSelected = newVal;
                    locationSelected = locationNames[newVal];
                    txtEventLocation.setText(locationSelected);
                    themeManager.applyB1TextStyle(txtEventLocation);
                }
            });
            pickerLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Commits the name at the current index, which scrolling keeps up to date.
                    locationSelected = locationNames[locationIndexSelected];
                    txtEventLocation.setText(locationSelected);
                    imgCrossLocation.setVisibility(View.VISIBLE);
                    showHideLocationPicker();
                }
            });

            pickerLocation.setSelected(true);
        } else {
            linEventLocations.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the shared wheel with type names the same way populateLocationPicker fills it with
     * locations, replacing its listeners; an earlier type choice is restored to both the wheel and
     * the field. With no types the type row is hidden.
     */
    private void populateTypePickers() {
        final String[] typeNames = getEventTypesPickers();

        if (typeNames != null && typeNames.length > 0) {
            setNumberPickerDividerColor(pickerLocation, R.color.colorBlack);
            pickerLocation.setDisplayedValues(null);
            pickerLocation.setMinValue(0);
            pickerLocation.setSaveFromParentEnabled(false);
            pickerLocation.setSaveEnabled(true);
            pickerLocation.setMaxValue(typeNames.length - 1);
            pickerLocation.setDisplayedValues(typeNames);
            if (selectedTypeIndex != -1) {
                pickerLocation.setValue(selectedTypeIndex);
                txtEventType.setText(typeNames[selectedTypeIndex]);
                themeManager.applyB1TextStyle(txtEventType);
            }
            pickerLocation.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            pickerLocation.setWrapSelectorWheel(false);
            pickerLocation.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selectedTypeIndex = newVal;
                    eventTypeSelected = typeNames[newVal];
                    txtEventType.setText(eventTypeSelected);
                    themeManager.applyB1TextStyle(txtEventType);
                }
            });
            // Tapping commits the choice and closes the panel; with no scroll yet, the index
            // becomes 0 and the first type name is shown.
            pickerLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedTypeIndex == -1) {
                        selectedTypeIndex = 0;
                        if (typeNames != null) {
                            eventTypeSelected = typeNames[selectedTypeIndex];
                            txtEventType.setText(eventTypeSelected);
                            themeManager.applyB1TextStyle(txtEventType);
                        }
                    } else {
                        if (typeNames != null) {
                            txtEventType.setText(typeNames[selectedTypeIndex]);
                        }
                    }

                    imgCrossType.setVisibility(View.VISIBLE);
                    showHideTypePicker();
                }
            });

            pickerLocation.setSelected(true);
        } else {
            linEventType.setVisibility(View.GONE);
        }
    }

    private void resetTypeValue() {
        txtEventType.setText(EVENT_TYPE);
    }

    private void resetLocationValue() {
        txtEventLocation.setText(EVENT_LOCATION);
    }

    /**
     * Returns null, not an empty array, when the list is null or empty, which the population code
     * takes as a reason to hide the type row.
     */
    private String[] getEventTypesPickers() {
        String[] eventTypesArr = null;
        if (eventTypes != null && eventTypes.size() > 0) {
            eventTypesArr = new String[eventTypes.size()];
            for (int i = 0; i < eventTypes.size(); i++) {
                eventTypesArr[i] = eventTypes.get(i).getEventTypeName();
            }
        }
        return eventTypesArr;
    }

    /**
     * Month and day wheels start at today's position, found by name match, and the year wheel at
     * index 0. Any wheel change writes the full date into the field chosen by isFrom, and tapping
     * any wheel writes it and closes the panel. Year and day wheels wrap around; the month wheel's
     * wrap setting is left as it is.
     */
    private void populateDatePicker() {

        final String[] months = getMonthsAsArray();
        final String[] years = getYearsAsArray();
        final String[] days = getMonthsDaysAsArray();
        int currentMonth = getCurrentMonth(months);
        int currentDay = getCurrentDay(days);
        // Seeds all three parts so a change on a single wheel still yields a complete date.
        monthsSelected = months[currentMonth];
        yearSelected = years[0];
        daySelected = days[currentDay];
        setNumberPickerDividerColor(pickerMonths, R.color.colorBlack);
        pickerMonths.setDisplayedValues(null);
        pickerMonths.setSaveFromParentEnabled(false);
        pickerMonths.setSaveEnabled(true);
        pickerMonths.setValue(currentMonth);
        pickerMonths.setMaxValue(months.length - 1);
        pickerMonths.setDisplayedValues(months);
        pickerMonths.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        pickerMonths.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                monthsSelected = months[newVal];
                handleFromDate(isFrom);
            }
        });
        pickerMonths.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFromDate(isFrom);
                showHideDatePicker();
            }
        });

        pickerMonths.setSelected(true);

        setNumberPickerDividerColor(pickerYears, R.color.colorBlack);
        pickerYears.setDisplayedValues(null);
        pickerYears.setSaveFromParentEnabled(false);
        pickerYears.setSaveEnabled(true);
        pickerYears.setMinValue(0);
        pickerYears.setMaxValue(years.length - 1);
        pickerYears.setDisplayedValues(years);
        pickerYears.setValue(0);
        pickerYears.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        pickerYears.setWrapSelectorWheel(true);

        pickerYears.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                yearSelected = years[newVal];
                handleFromDate(isFrom);
            }
        });
        pickerYears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFromDate(isFrom);
                showHideDatePicker();
            }
        });

        setNumberPickerDividerColor(pickerDays, R.color.colorBlack);
        pickerDays.setSelected(true);

        pickerDays.setSaveFromParentEnabled(false);
        pickerDays.setSaveEnabled(true);
        pickerDays.setDisplayedValues(null);
        pickerDays.setMinValue(0);
        pickerDays.setValue(currentDay);
        pickerDays.setMaxValue(days.length - 1);
        pickerDays.setDisplayedValues(days);

        pickerDays.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        pickerDays.setWrapSelectorWheel(true);
        pickerDays.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                daySelected = days[newVal];
                handleFromDate(isFrom);
            }
        });
        pickerDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFromDate(isFrom);
                showHideDatePicker();
            }
        });

        pickerDays.setSelected(true);

    }

    /**
     * Finds today's "dd" string among the day labels, ignoring case, and returns its index; with
     * labels "01" to "31", "07" maps to index 6. No match or null input gives 0.
     */
    private int getCurrentDay(String[] days) {
        String currentDay = Utilities.getCurrentDateInfRequireFormat("dd");
        int selectedDay = 0;
        if (currentDay != null && days != null) {
            for (int i = 0; i < days.length; i++) {
                if (days[i].equalsIgnoreCase(currentDay)) {
                    selectedDay = i;
                    break;
                }
            }
        }
        return selectedDay;
    }

    /**
     * Finds today's "MMM" abbreviation among the month labels, ignoring case; no match or null
     * input gives index 0.
     */
    private int getCurrentMonth(String[] months) {
        int selectedMonth = 0;
        String currentMonth = Utilities.getCurrentDateInfRequireFormat("MMM");
        if (currentMonth != null && months != null) {
            for (int i = 0; i < months.length; i++) {
                if (months[i].equalsIgnoreCase(currentMonth)) {
                    selectedMonth = i;
                    break;
                }
            }
        }
        return selectedMonth;
    }

    /**
     * Joins the three selections as "MMM/dd/yyyy" and converts it twice: the MM/dd/yyyy form goes
     * into dateFrom or dateTo and the "MMM dd yyyy" form is shown. Month "Mar", day "07" and year
     * Y become "03/07/Y" and "Mar 07 Y". The parameter shadows the isFrom field.
     */
    private void handleFromDate(boolean isFrom) {
        String date = monthsSelected + "/" + daySelected + "/" + yearSelected;
        if (isFrom) {
            //convert desired date format
            dateFrom = Utilities.getFormattedDate(date, "MMM/dd/yyyy", "MM/dd/yyyy");
            date = Utilities.getFormattedDate(date, "MMM/dd/yyyy", "MMM dd yyyy");
            txtFrom.setText(date);
            imgCrossFrom.setVisibility(View.VISIBLE);
            themeManager.applyBackgroundFontColor(txtFrom);
        } else {
            dateTo = Utilities.getFormattedDate(date, "MMM/dd/yyyy", "MM/dd/yyyy");
            date = Utilities.getFormattedDate(date, "MMM/dd/yyyy", "MMM dd yyyy");
            txtTo.setText(date);
            imgCrossTo.setVisibility(View.VISIBLE);
            themeManager.applyBackgroundFontColor(txtTo);
        }
    }

    /**
     * Builds names in list order, so a picker index is also an index into locations; returns null
     * for an empty list.
     */
    private String[] getLocationsInArray() {
        String[] locationsArr = null;
        if (locations != null && locations.size() > 0) {
            locationsArr = new String[locations.size()];
            for (int i = 0; i < locations.size(); i++) {
                locationsArr[i] = locations.get(i).getLocationName();
            }
        }
        return locationsArr;
    }

    public boolean isLocationPicker() {
        return locationPicker;
    }

    public void setLocationPicker(boolean locationPicker) {
        this.locationPicker = locationPicker;
    }

    /**
     * With all five criteria unset the stored list is redrawn without a request. Otherwise a
     * criteria object is built from the fields, and the adapter is cleared as soon as the reply
     * arrives, so an invalid reply leaves the list empty.
     */
    private void filterEvents() {
        String dateFrom = null;
        String dateTo = null;
        if (getText(txtEventTitle).equalsIgnoreCase("") && getText(txtEventLocation).equalsIgnoreCase(EVENT_LOCATION) && getText(txtFrom).equalsIgnoreCase(DATE_FROM) && getText(txtTo).equalsIgnoreCase(DATE_TO) && selectedTypeIndex == -1) {
            refreshUiList();
        } else {

            String eventTitle = getText(txtEventTitle).equalsIgnoreCase("") ? null : getText(txtEventTitle);
            // An unset location becomes an empty string, which getEventLocation turns into a null
            // id.
            String eventLocation = getText(txtEventLocation).equalsIgnoreCase(EVENT_LOCATION) ? "" : getText(txtEventLocation);

            // Dates are reread from the displayed "MMM dd yyyy" text and converted to MM/dd/yyyy;
            // these locals shadow the dateFrom and dateTo fields.
            dateFrom = getText(txtFrom).equalsIgnoreCase(DATE_FROM) ? null : getText(txtFrom);
            dateTo = getText(txtTo).equalsIgnoreCase(DATE_TO) ? null : getText(txtTo);
            UpcomingEventCriteria upcomingEventCriteria = new UpcomingEventCriteria();
            upcomingEventCriteria.setMemberId(getMemberId());
            upcomingEventCriteria.setEventLocationId(getEventLocation(eventLocation));
            upcomingEventCriteria.setEventTitle(eventTitle);
            if (dateFrom != null) {
                upcomingEventCriteria.setFromDate(Utilities.getFormattedDate(dateFrom, "MMM dd yyyy", "MM/dd/yyyy"));
            }
            if (dateTo != null) {
                upcomingEventCriteria.setToDate(Utilities.getFormattedDate(dateTo, "MMM dd yyyy", "MM/dd/yyyy"));
            }
            if (selectedTypeIndex != -1) {
                // The type id is taken from eventTypes at the wheel index, relying on the wheel
                // showing types in list order.
                upcomingEventCriteria.setEventType(eventTypes.get(selectedTypeIndex).getEventTypeId());
            }
            showLoader();
            eventManager.getUpComingEventsByFilter(upcomingEventCriteria, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    adapterUpcomingEvents.clearList();
                    if (response.isValid()) {
                        loadUpComingEvents(response);
                    }
                }
            });
        }

    }

    /**
     * Any non-empty name resolves to the id of the location at locationIndexSelected, so the index
     * must match the name the picker wrote into the field.
     */
    private Integer getEventLocation(String eventLocation) {
        if (eventLocation != null && !eventLocation.isEmpty()) {
            return locations.get(locationIndexSelected).getLocationId();
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, for example on return from the details screen, where
        // loadUpComingEvents then scrolls back to lastSelectedIndex.
        getUpComingEventsWithMemberReservations();
    }



    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Only the initial press dismisses panels, so one gesture triggers the cleanup once rather
        // than on every move.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            hideDatePicker();
            hideLocationPicker();
            setTypePicker(false);
            hideSearchBar();
            hideKeyboard();
        }
        // Returning false leaves the touch unconsumed, so list scrolling and item clicks still
        // work after the pickers, search bar and keyboard are dismissed on ACTION_DOWN. The event
        // type flag is cleared along with the shared picker container.
        return false;
    }

    public int getLastSelectedIndex() {
        return lastSelectedIndex;
    }

    public void setLastSelectedIndex(int lastSelectedIndex) {
        this.lastSelectedIndex = lastSelectedIndex;
    }

    public ArrayList<EventType> getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(ArrayList<EventType> eventTypes) {
        this.eventTypes = eventTypes;
    }

    public boolean isTypePicker() {
        return typePicker;
    }

    public void setTypePicker(boolean typePicker) {
        this.typePicker = typePicker;
    }

    public String getEventTypeSelected() {
        return eventTypeSelected;
    }

    public void setEventTypeSelected(String eventTypeSelected) {
        this.eventTypeSelected = eventTypeSelected;
    }

    /**
     * Fetches the event's description by id and shows it in an offline web page titled with the
     * event name. A failed or empty reply only hides the loader and leaves the list in place.
     */
    private void handleNSConnectEvent(final Event event) {
        showLoader();
        new SideMenuItemManager(getActivity()).getNSConnectEventDescription(event.getEventId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response != null && response.getResponse() != null && response.isValid()) {
                    GeneralDetails generalDetails = new GeneralDetails(event.getEventName(), (String) response.getResponse());
                    replaceFragment(OfflineContentWebPageFragment.newInstance(generalDetails));
                }
            }
        });

    }

}
