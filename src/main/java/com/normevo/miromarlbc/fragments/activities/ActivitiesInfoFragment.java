/*
 * Shows a reservation sheet of bookable time slots for the member's activities, either per
 * activity area or per trainer, and opens the details or event screen when a slot is tapped. After
 * onViewCreated, getActivitiesFromServer leads to handleActivities, then getActivityProperties,
 * then applyActivityProperties and initSheet, and finally a getAreaSlot or getTrainerSlot request
 * whose response becomes the slot adapter. The flow shares state across these methods:
 * selectedActivity, the selected area or trainer and its index, selectedDate, selectedTimeSlot,
 * isTrainerSheet and the last area and trainer responses. One NumberPicker serves as both the
 * activity picker and the area or trainer picker, so whichever populate method ran last owns its
 * values and listeners. EventBus carries the sheet's websocket traffic: action 6003 marks slots
 * dirty and brings up a refresh icon, and a reconnect reannounces the sheet and reloads the slots.
 */
package com.normevo.miromarlbc.fragments.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.ActivitiesLocationAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnFragmentOverlaped;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.activities.ActivitiesManager;
import com.normevo.miromarlbc.dao.activities.ActivitiesReservationRequest;
import com.normevo.miromarlbc.dao.activities.Activity;
import com.normevo.miromarlbc.dao.activities.ActivityArea;
import com.normevo.miromarlbc.dao.activities.ActivityAreaCriteria;
import com.normevo.miromarlbc.dao.activities.ActivityAreaView;
import com.normevo.miromarlbc.dao.activities.ActivityProperties;
import com.normevo.miromarlbc.dao.activities.ActivityReservation;
import com.normevo.miromarlbc.dao.activities.ActivitySlot;
import com.normevo.miromarlbc.dao.activities.ActivityTrainerView;
import com.normevo.miromarlbc.dao.activities.ActivityViewSearchCriteria;
import com.normevo.miromarlbc.dao.activities.Trainer;
import com.normevo.miromarlbc.dao.activities.TrainerViewSearchCriteria;
import com.normevo.miromarlbc.dao.events.EventManager;
import com.normevo.miromarlbc.dao.events.EventReservation;
import com.normevo.miromarlbc.dao.sports.SportsManager;
import com.normevo.miromarlbc.dao.teetime.PushedData;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;
import com.normevo.miromarlbc.fragments.SideMenuFragment;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.activities.activitiesdecoupled.ActivitiesDetailsFragmentExtendedView;
import com.normevo.miromarlbc.fragments.activities.activitiesdecoupled.ActivitySheetPImpl;
import com.normevo.miromarlbc.fragments.activities.activitiesdecoupled.ActivitySheetVOperations;
import com.normevo.miromarlbc.fragments.events.EventDetailsFragment;
import com.normevo.miromarlbc.model.TTime;
import com.normevo.miromarlbc.model.chat.SocketEvents;
import com.normevo.miromarlbc.model.chat.SocketResponse;
import com.normevo.miromarlbc.utils.NorthstarJSON;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.recyclerviews.ActivitiesInfoBinderRecycler;
import com.normevo.websockets.WebSocketEvent;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.time.DateUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitiesInfoFragment extends BaseFragment implements View.OnClickListener, OnFragmentOverlaped, ActivitySheetVOperations {
    /**
     * Delay in milliseconds before the properties reload that startWaitTimer schedules; each new
     * selection cancels and restarts it, so a fast run of picker changes ends in one request for
     * the last activity.
     */
    private static final long CONFIGURED_WAIT_TIME = 700;
    /**
     * Player count given to the slot adapter by getAreaDefaultNoOfPlayers when no area response
     * with an area is held.
     */
    private static final int DEFAULT_NO_OF_PLAYERS = 4;
    /**
     * Tick period in milliseconds of the countdown in showMemberRuleTime; each tick removes one
     * second from the TTime.
     */
    private static final long WAIT_TIME_MEMBER_RULE = 1000;
    /**
     * Time-period codes that handleTimeSlots stores and both slot requests send through
     * setTimePeriod; onCreate makes SLOT_ALL the default, so a first request sends 0.
     */
    private final int SLOT_MORNING = 1;
    private final int SLOT_ALL = 0;
    private final int SLOT_MID_DAY = 4;
    private final int SLOT_EVENING = 5;
    /**
     * Booking window in days passed to setDates for every trainer, for an area whose advance
     * booking days are 0, and when no area is selected.
     */
    private final int FULL_YEAR_DAYS = 365;
    private final String NO_AREA_IN_SELECTED_ACTIVITY = "No area available for the selected activity";
    private final String NO_TRAINER_IN_SELECTED_ACTIVITY = "No Trainer available for the selected activity";
    /**
     * Availability labels that isRefreshRequired compares case-insensitively after markDirty; a
     * slot carrying any one of the four makes the refresh icon appear.
     */
    private final String LABEL_DIRTY = "dirty";
    private final String LABEL_ADD = "add";
    private final String LABEL_UPDATE = "update";
    private final String LABEL_DELETE = "delete";
    /**
     * Created in onCreate; it issues every server load here (activities, properties, area view,
     * trainer view, slot durations).
     */
    ActivitiesManager activitiesManager;
    /**
     * Holds the member's reservations for the event from the last successful event lookup; they
     * are passed to the event details screen as JSON.
     */
    ArrayList<EventReservation> eventReservations;
    /**
     * Reused by each getActivitiesFromServer call, which overwrites its member id and date before
     * the request.
     */
    ActivityAreaCriteria activityAreaCriteria = new ActivityAreaCriteria();
    View view;
    @BindView(R.id.linActivityView)
    LinearLayout linActivityView;
    @BindView(R.id.linHorizontalDatePicker)
    LinearLayout linHorizontalDatePicker;
    @BindView(R.id.linHorizontalLocations)
    LinearLayout linHorizontalLocations;
    @BindView(R.id.listHorizontalLocations)
    RecyclerView listHorizontalLocations;
    @BindView(R.id.linSectionInfo)
    LinearLayout linSectionInfo;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.centerIndicator)
    TextView centerIndicator;
    @BindView(R.id.linMemberRule)
    LinearLayout linMemberRule;
    @BindView(R.id.listData)
    ScrollListenerListView listData;
    @BindView(R.id.linCourseTimeSlots)
    LinearLayout linCourseTimeSlots;
    @BindView(R.id.linDates)
    LinearLayout linDates;
    @BindView(R.id.genericSinglePicker)
    LinearLayout genericSinglePicker;
    @BindView(R.id.linCourseView)
    LinearLayout linCourseView;
    @BindView(R.id.txtMorning)
    AnyTextView txtMorning;
    @BindView(R.id.txtAll)
    AnyTextView txtAll;
    @BindView(R.id.txtMidday)
    AnyTextView txtMidday;
    @BindView(R.id.txtEvening)
    AnyTextView txtEvening;
    @BindView(R.id.picker_generic)
    CustomNumberPicker pickerGeneric;
    @BindView(R.id.txtLocation)
    AnyTextView txtLocation;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txtActivity)
    AnyTextView txtActivity;
    @BindView(R.id.txtSection)
    AnyTextView txtSection;
    /**
     * Positions in activities and in the selected activity's area and trainer lists. The pickers
     * read them back with setValue, and the area and trainer listeners index the lists with them,
     * so they must stay in range of the lists they point into.
     */
    private int selectedTimeSlot, selectedActivityIndex = 0, selectedActivityAreaIndex = 0, selectedActivityTrainerIndex = 0;
    /**
     * Chosen calendar day as an "MM/dd/yyyy" string. It stays null until the first setDates run
     * sets it to the server's today date, and it is sent in both slot requests and in reservation
     * bundles.
     */
    private String selectedDate;
    private ArrayList<Activity> activities = new ArrayList<>();
    private Activity selectedActivity;
    private ActivityArea selectedActivityArea;
    private Trainer selectedActivityTrainer;
    private Animation animSlideInBottom, animSlideOutBottom;
    /**
     * firstLoad lets populateActivities call populateDates only once. loading is true while a slot
     * request is in flight and makes updateSlotsAvailability ignore pushes. isTrainerSheet picks
     * the trainer or the area branch everywhere. isSwapButtonVisible lets onResume and the refresh
     * icon restore the swap button.
     */
    private boolean activityPickerShowing = false, activityAreaShowing = false, isAreaPickerShowing = false, firstLoad = true, loading = false, isTrainerSheet = false, isSwapButtonVisible = false;
    /**
     * Last valid slot responses of each sheet; createReservation serializes both, and their sheet
     * request header client ids feed lastClientId and manageClientId.
     */
    private ActivityAreaView activityAreaView;
    private ActivityTrainerView activityTrainerView;
    /**
     * Built once by the first setDates call; later calls only reset its range and reselect
     * selectedDate.
     */
    private HorizontalCalendar calendarView;
    private ActivityProperties activityProperties;
    private ActivitySheetPImpl presenter;
    private Drawable img;
    /**
     * Timer that runs timerTaskWaitService once after CONFIGURED_WAIT_TIME; startWaitTimer and
     * stopTimerTask both cancel and null the pair.
     */
    private Timer waitTask;
    /**
     * Created in onCreate and used to repost the member rule countdown; resetMemberRule clears all
     * its callbacks.
     */
    private Handler handlerCountDown;
    // the time the user has to wait before the view is retrieved again
    private TimerTask timerTaskWaitService;
    /**
     * Current countdown runnable; it reposts itself through handlerCountDown until the time
     * reaches zero.
     */
    private Runnable runnable;
    /**
     * Rebuilt from scratch on every non-empty slot response; it stays null until the first one,
     * which is why most uses null-check it.
     */
    private ActivitiesInfoBinderRecycler adapterActivitiesSlots;
    /**
     * Activity selected before the last vertical picker change; populateDates compares by
     * reference against it to skip reloading dates for the same activity.
     */
    private Activity lastActivity;
    /**
     * lastClientId is the client id last handled, so manageClientId passes a given id to
     * removeClient only when it differs. fallBackScrollPosition is where a reloaded list scrolls;
     * 0 on today's date means the default slot. areaNamesViewType 0 selects the vertical number
     * picker for activities, and any other value selects the horizontal list.
     */
    private int lastClientId, fallBackScrollPosition = 0, scrollState = -1, areaNamesViewType;
    private ActivitiesLocationAdapter horizontalAdapters;
    /**
     * Names last put in the area or trainer picker; hideArrow drops the arrow of any TextView when
     * this holds exactly one name.
     */
    String[] activityAreasArray = null;
    /**
     * firstActivityLoad lets the horizontal list start the wait timer only on its first fill;
     * firstLanding is handed to the sheet request header on the first dirty push and then cleared.
     */
    private boolean firstActivityLoad = true, firstLanding = true;
    private final String MESSAGE_EVENT_RESERVATION_NOT_ALLOWED = "Event reservation is not allowed";

    private SportsManager sportsManager;

    public ActivitiesInfoFragment() {
    }

    public static BaseFragment newInstance() {
        return new ActivitiesInfoFragment();
    }

    public int getFallBackScrollPosition() {
        return fallBackScrollPosition;
    }

    public void setFallBackScrollPosition(int fallBackScrollPosition) {
        this.fallBackScrollPosition = fallBackScrollPosition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before showMemberRuleTime can run; resetMemberRule null-checks it because
        // stopTimerTask may run at other points in the lifecycle.
        handlerCountDown = new Handler();
        activitiesManager = new ActivitiesManager(getActivity());
        sportsManager = new SportsManager(getActivity());
        // Only the value is stored here; the filter buttons are styled in onViewCreated, once the
        // views are bound.
        setSelectedTimeSlot(SLOT_ALL);
        animSlideInBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
        animSlideOutBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        // Read once per fragment instance from the settings configuration; initViews and
        // populateActivities branch on it.
        setAreaNamesViewType(prefHelper.getSettingsConfiguration().getAreaNamesViewType());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_activities, container, false);
        // ButterKnife.bind fills every @BindView field from the inflated layout; the lifecycle
        // methods that follow touch those fields, so it must run before them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initViews sets the layout managers before adapters arrive, and
        // handleTimeSlots here only styles buttons because no area is selected yet. The activity
        // load then starts the async chain, and the presenter must exist before a getAreaSlot
        // callback calls checkActivityMemberRule.
        initViews();
        handleTimeSlots(getSelectedTimeSlot());
        getActivitiesFromServer(getMemberId());
        presenter = new ActivitySheetPImpl(getActivity(), this);
        // Announces this sheet over the websocket, then registers on the bus so onMessageEvent
        // receives pushes and reconnect events.
        loadOnSheet();
        registerEventBus();
    }

    private void initViews() {
        // Vertical manager for the slot list; the adapter is set later by each slot response.
        LinearLayoutManager lln = new LinearLayoutManager(getActivity());
        lln.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lln);

        // With view type 0 the horizontal strip is hidden and the vertical picker under
        // txtActivity is used instead.
        if (getAreaNamesViewType() == 0) {
            linHorizontalLocations.setVisibility(View.GONE);
        } else {
            linHorizontalLocations.setVisibility(View.VISIBLE);
            linActivityView.setBackgroundColor(Color.parseColor("#00000000"));
            // txtActivity is hidden because the horizontal activity list takes its place.
            txtActivity.setVisibility(View.GONE);

            //setting layout manager at horizontal position
            LinearLayoutManager HorizontalLayout
                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            listHorizontalLocations.setLayoutManager(HorizontalLayout);
            // The adapter starts from the current activities list object; setActivities later
            // replaces that field, so new data reaches this adapter through
            // horizontalAdapters.addAll in populateActivities.
            horizontalAdapters = new ActivitiesLocationAdapter(activities, getActivity(), this);
            listHorizontalLocations.setAdapter(horizontalAdapters);
        }
    }

    @Override
    protected void setEventListeners() {
        txtMorning.setOnClickListener(this);
        txtAll.setOnClickListener(this);
        txtMidday.setOnClickListener(this);
        txtEvening.setOnClickListener(this);
        txtLocation.setOnClickListener(this);
        txtActivity.setOnClickListener(this);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once; the slot request shows its own loader while it
                // runs.
                swipeToRefresh.setRefreshing(false);
                reloadSlots();
            }
        });
    }

    /**
     * Picks the slot request that matches the sheet on display; used by swipe refresh and by a
     * socket reconnect.
     */
    private void reloadSlots() {
        if (isTrainerSheet) {
            getTrainerSlot();
        } else {
            getAreaSlot();
        }
    }

    @Override
    protected void applyFragmentTheme() {
        // Styles the picker background, tints the underline drawable with the palette divider
        // color for the course and activity rows, and colors the message section and its text.
        themeManager.applyNumberPickerBackground(genericSinglePicker);
        Drawable backgroundUnderline = getDrawable(R.drawable.ic_under_line_field);
        linCourseView.setBackground(themeManager.getColoredDrawable(backgroundUnderline, theme.getPalette().getDividerColor().getColorCode()));
        linActivityView.setBackground(themeManager.getColoredDrawable(backgroundUnderline, theme.getPalette().getDividerColor().getColorCode()));
        themeManager.applySecondaryColor(linSectionInfo);
        themeManager.applySecondaryFontColor(txtSection);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(ActivitiesInfoFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Client id cleanup runs only when this fragment is the one recorded as on top; the bus is
        // unregistered in every case, so no events reach a destroyed view.
        if (SideMenuFragment.currentTopFragment.equalsIgnoreCase(ActivitiesInfoFragment.class.getSimpleName())) {
            manageClientId();
        }
        unRegisterBus();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // The right icon starts hidden; applyActivityProperties later shows the swap button or
        // keeps it hidden.
        customTopBar.hideRightIcon();
        if (getMainActivity().getTitleText() != null) {
            customTopBar.setTitle(getMainActivity().getTitleText());
        }
    }

    /**
     * Runs from applyActivityProperties and from the swap button, so activityProperties is already
     * set when the slot request at the end checks it. It selects the first trainer or area, fills
     * the picker only when there is a choice, resets the date range and requests slots; an empty
     * list clears the slots and disables txtLocation instead.
     */
    private void initSheet() {
        if (isTrainerSheet) {
            //check if trainer list is not null
            if (getSelectedActivity().getTrainers() != null && !getSelectedActivity().getTrainers().isEmpty()) {
                // The trainer must be selected before getTrainerSlot, which returns early without
                // one. As on the area sheet, the dates are loaded first, so the first slot request
                // sends the server's today date.
                showTrainer(getSelectedActivity().getTrainers().get(0));
                txtLocation.setEnabled(true);
                // showHideLocationPickerArrow returns false only for a list of exactly one entry,
                // so the shared picker is filled only when there is something to choose.
                if (showHideLocationPickerArrow(getSelectedActivity())) {
                    populateActivityAreas(getSelectedActivity());
                }
                loadDatesFromTrainer(getSelectedActivityTrainer());
                getTrainerSlot();
            } else {
                // Without trainers the old slots are cleared, and txtLocation is emptied and
                // disabled so the picker cannot open on an empty list.
                showInfoDialog(NO_TRAINER_IN_SELECTED_ACTIVITY);
                if (adapterActivitiesSlots != null) {
                    adapterActivitiesSlots.clearList();
                }
                txtLocation.setEnabled(false);
                txtLocation.setText("");
                setViewDrawablesLTRB(txtLocation, null, null, null, null);
            }
        } else {
            if (getSelectedActivity().getActivityAreas() != null && !getSelectedActivity().getActivityAreas().isEmpty()) {
                // showLocation sets selectedActivityArea, which loadDatesFromArea then reads to
                // size the calendar window.
                showLocation(getSelectedActivity().getActivityAreas().get(0));
                if (showHideLocationPickerArrow(getSelectedActivity())) {
                    populateActivityAreas(getSelectedActivity());
                }
                loadDatesFromArea(getSelectedActivityArea());
                // By this point setDates has run, so selectedDate is set when this request sends
                // it.
                getAreaSlot();
            } else {
                try {
                    if (adapterActivitiesSlots != null) {
                        adapterActivitiesSlots.clearList();
                    }
                    txtLocation.setText("");
                    txtLocation.setEnabled(false);
                    setViewDrawablesLTRB(txtLocation, null, null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The try around the resets keeps the dialog showing even if a view call throws.
                showInfoDialog("Activity Areas not found");
            }
        }
    }

    //show/hide button on the top-bar to swap the area and trainer view
    private void showSheetSwapButton() {
        // Remembered so onResume and the refresh icon can put the swap button back after the top
        // bar changes.
        isSwapButtonVisible = true;
        handleTopBarText();
        // This listener replaces whatever the right icon did before, including the refresh action
        // from updateSlotsAvailability.
        getCustomTopBar().setRightMenuClickListener(R.drawable.ic_swap, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (isTrainerSheet) {
                        isTrainerSheet = false;
                        handleTopBarText();
                        // Each swap resets the scroll position so the new sheet opens at its
                        // default slot rather than an index from the other sheet.
                        setFallBackScrollPosition(0);
                    } else {
                        // The member rule banner comes from the area response, so it is hidden
                        // before switching to the trainer sheet.
                        hideMemberRule();
                        isTrainerSheet = true;
                        handleTopBarText();
                        setFallBackScrollPosition(0);
                    }
                    // initSheet picks the first trainer or area of the current activity for the
                    // new sheet and reloads dates and slots.
                    initSheet();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleTopBarText() {
        if (isTrainerSheet) {
            getCustomTopBar().setTitle("Trainer Sheet");
        } else {
            getCustomTopBar().setTitle("Activity Sheet");
        }
    }

    @Override
    public void onClick(View v) {
        // Views carry their data in tags: txtInfo holds an Activity and the reserve views hold an
        // ActivitySlot; a wrong tag type throws and ends in the catch.
        switch (v.getId()) {
            case R.id.txtActivity:
                if (isActivityPickerShowing()) {
                    hideActivities();
                } else {
                    showActivities();
                }
                break;
            case R.id.txtLocation:

                // The location picker opens only when the selected activity has more than one area
                // or trainer.
                if (showHideLocationPickerArrow(getSelectedActivity())) {
                    if (isAreaPickerShowing()) {
                        hideActivitiesArea();
                    } else {
                        showActivitiesArea();
                    }
                }


                break;
            case R.id.txtInfo:
                try {
                    setFallBackScrollPosition(0);
                    // Selects the tapped activity in the horizontal list; the timer then reloads
                    // its properties after 700 ms, so several quick taps send one request.
                    marDefaultActivity((Activity) v.getTag());
                    startWaitTimer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.txtMorning:
                handleTimeSlots(SLOT_MORNING);
                break;
            case R.id.txtAll:
                handleTimeSlots(SLOT_ALL);
                break;
            case R.id.txtMidday:
                handleTimeSlots(SLOT_MID_DAY);
                break;
            case R.id.txtEvening:
                handleTimeSlots(SLOT_EVENING);
                break;
            case R.id.txtReserveNow:
            case R.id.linParentSingleTeeTime:
                if (Utilities.isNetworkAvailable(getMainActivity())) {
                    ActivitySlot activitySlot = (ActivitySlot) v.getTag();
                    // Reset first so an invalid date leaves no stale position; only a valid slot
                    // stores its own position, which the list scrolls back to when it reloads.
                    fallBackScrollPosition = 0;
                    // dateIsValid shows its own dialog when the slot starts in the past or its
                    // time cannot be parsed.
                    if (dateIsValid(activitySlot)) {
                        fallBackScrollPosition = activitySlot.getPosition();
                        handleActivitySlot(activitySlot);
                    }
                } else {
                    showInfoDialog(getMainActivity().getResources().getString(R.string.message_offline));
                    // Offline taps also empty the slot list; this assumes an adapter already
                    // exists, since a slot view was tapped.
                    adapterActivitiesSlots.clearList();
                }
                break;
        }
    }

    /**
     * Marks the given activity selected, clears the flag on every other list item by activity id,
     * and scrolls the horizontal list to it. Example: ids [5, 8, 9] with 8 tapped give index 1,
     * with items 5 and 9 deselected. The selected index and selectedActivity are then updated,
     * which refreshes the location arrow.
     */
    private void marDefaultActivity(Activity activity) {
        try {
            int index = 0;
            int position = 0;

            if (!activity.isSelected()) {
                activity.setSelected(true);
                setSelectedActivity(activity);
            }

            for (Activity item : activities) {
                if (!item.getActivityId().equals(activity.getActivityId())) {
                    item.setSelected(false);
                } else {
                    index = position;
                }
                position++;
            }
            // Full refresh of the horizontal list followed by a change notice for the chosen item,
            // then a smooth scroll so it comes into view.
            horizontalAdapters.notifyDataSetChanged();
            horizontalAdapters.notifyItemChanged(index);
            listHorizontalLocations.smoothScrollToPosition(index);
            setSelectedActivityIndex(index);


            setSelectedActivity(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleActivitySlot(ActivitySlot activitySlot) {
        // Only slot types 1 and 7 lead anywhere; any other type is ignored without a message.
        int slotTypeId = activitySlot.getSlotType();
        switch (slotTypeId) {
            case 1:
                createReservation(activitySlot);
                break;
            case 7:
                handleEventNavigation(activitySlot);
                break;
        }
    }

    /**
     * Needs a positive event id, otherwise a dialog blocks the reservation. It loads the member's
     * reservations for that event and opens EventDetailsFragment with the id, those reservations
     * and the slot's start and end times. An invalid response only hides the loader.
     */
    private void handleEventNavigation(ActivitySlot activitySlot) {

        try {
            int eventId = activitySlot.getEventId();
            if (eventId > 0) {
                showLoader();
                new EventManager(getActivity()).loadEventReservationsOfMember(eventId, getMemberId(), new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        if (response.isValid()) {
                            eventReservations = (ArrayList<EventReservation>) response.getResponse();

                            Bundle bundle = new Bundle();
                            // The event object key holds the JSON of null; the details screen
                            // receives only the event id to identify the event.
                            bundle.putString(Constants.KEY_EVENT, gson.toJson(null));
                            bundle.putString(Constants.KEY_EVENT_ID, Integer.toString(eventId));
                            bundle.putString("key_event_reservations", gson.toJson(eventReservations));
                            bundle.putString("key_event_seating_start_time", activitySlot.getStartTime());
                            bundle.putString("key_event_seating_end_time", activitySlot.getEndTime());

                            EventDetailsFragment eventDetailsFragment = new EventDetailsFragment();
                            eventDetailsFragment.setArguments(bundle);
                            replaceFragment(eventDetailsFragment);
                        }
                    }
                });
            } else {
                showInfoDialog(MESSAGE_EVENT_RESERVATION_NOT_ALLOWED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the sheet context (properties, both last responses, activity, date and selected
     * area) into the bundle for ActivitiesDetailsFragmentExtendedView. A slot that already carries
     * reservation activities opens with KEY_FROM 1; on the area sheet it first needs a valid,
     * non-null slot duration list. Otherwise a new ActivityReservation is built from the slot and
     * the current selection.
     */
    private void createReservation(final ActivitySlot activitySlot) {

        final Bundle bundle = new Bundle();
        bundle.putString("key_activity_propertie", gson.toJson(getActivityProperties()));

        bundle.putString("key_activity_area_view", gson.toJson(getActivityAreaView()));

        bundle.putString("key_activity_trainer_view", gson.toJson(getActivityTrainerView()));

        bundle.putString("key_activity", gson.toJson(this.getSelectedActivity()));

        // The number of time slots is always sent as 0 from this screen.
        bundle.putString("key_no_of_time_slots", Integer.toString(0));

        bundle.putString("key_activity_date", selectedDate);

        bundle.putString("key_activity_selected_area", gson.toJson(getSelectedActivityArea()));

        bundle.putBoolean("key_activity_is_trainer_sheet", isTrainerSheet);

        if (activitySlot.getReservationActivities() != null) {
            // List of reservations available
            bundle.putInt("KEY_FROM", 1);
            ActivitiesReservationRequest rq = new ActivitiesReservationRequest();
            rq.setReservationActivities(activitySlot.getReservationActivities());
            SheetRequestHeader sheetRequestHeader = new SheetRequestHeader(getMemberId());
            rq.setSheetRequestHeader(sheetRequestHeader);

            ActivityAreaView temp = new ActivityAreaView();
            temp.setActivityArea(getSelectedActivityArea());
            temp.setSheetRequestHeader(sheetRequestHeader);

            if (isTrainerSheet) {
                bundle.putString("key_activity_slot", gson.toJson(activitySlot));
                bundle.putString("key_sheet_type", "trainerSheet");

                ActivitiesDetailsFragmentExtendedView activitiesDetailsExtended = new ActivitiesDetailsFragmentExtendedView();
                // Target fragment set to this screen for the details screen to refer back to.
                activitiesDetailsExtended.setTargetFragment(this, 0);
                activitiesDetailsExtended.setArguments(bundle);
                replaceFragment(activitiesDetailsExtended);


            } else {
                // The area sheet must fetch the allowed durations for the existing reservations
                // first; an invalid response or a null list leaves the user on the sheet.
                activitiesManager.getSlotDurations(rq, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        if (response.isValid()) {
                            ArrayList<?> durations = (ArrayList<?>) response.getResponse();
                            if (durations != null) {
                                bundle.putString("key_sheet_type", "activitySheet");
                                bundle.putString("key_activity_slot", gson.toJson(activitySlot));
                                bundle.putString("key_activity_slot_durations", gson.toJson(durations));

                                ActivitiesDetailsFragmentExtendedView activitiesDetailsExtended = new ActivitiesDetailsFragmentExtendedView();
                                activitiesDetailsExtended.setTargetFragment(ActivitiesInfoFragment.this, 0);
                                activitiesDetailsExtended.setArguments(bundle);
                                replaceFragment(activitiesDetailsExtended);
                            }
                        }
                    }
                });

            }
        } else {
            ActivityReservation activityReservation = new ActivityReservation();
            // New reservations start with looking-for-partner off and take the slot's start and
            // end times and the calendar's date.
            activityReservation.setLookingForPartner(false);
            activityReservation.setReservationStartTime(activitySlot.getStartTime());
            activityReservation.setReservationEndTime(activitySlot.getEndTime());
            activityReservation.setReservationDate(selectedDate);
            // The area id stays null when no area is selected.
            activityReservation.setAreaId(getSelectedActivityArea() != null ? getSelectedActivityArea().getAreaId() : null);
            activityReservation.setActivityId(getSelectedActivity().getActivityId());
            activityReservation.setReservationOwnerName(getMember().getDisplayName());


            if (isTrainerSheet) {
                // selectedActivityTrainer is the same object as the entry in the activity's
                // trainer list, so these times are written into that list entry too.
                getSelectedActivityTrainer().setStartTime(activitySlot.getStartTime());
                getSelectedActivityTrainer().setEndTime(activitySlot.getEndTime());
                activityReservation.setTrainer(getSelectedActivityTrainer());
                // A trainer reservation carries area 0, and the selected area key is overwritten
                // with null so the details screen gets no area.
                activityReservation.setAreaId(0);
                bundle.putString("key_activity_selected_area", null);
            }

            // The slot now carries the new reservation and is serialized with it, so the details
            // screen gets both in one JSON value.
            activitySlot.setReservationActivities(activityReservation);
            bundle.putString("key_activity_slot", gson.toJson(activitySlot));

            if (!isTrainerSheet) {
                bundle.putString("key_sheet_type", "activitySheet");
                ActivitiesDetailsFragmentExtendedView detailsFragment = new ActivitiesDetailsFragmentExtendedView();
                detailsFragment.setTargetFragment(this, 0);
                detailsFragment.setArguments(bundle);
                replaceFragment(detailsFragment);

            } else {
                bundle.putString("key_sheet_type", "trainerSheet");
                ActivitiesDetailsFragmentExtendedView detailsFragmentExtendedView = new ActivitiesDetailsFragmentExtendedView();
                detailsFragmentExtendedView.setTargetFragment(this, 0);
                detailsFragmentExtendedView.setArguments(bundle);
                replaceFragment(detailsFragmentExtendedView);
            }

        }
    }


    /**
     * Fills the picker with activity names before showing it, so it opens on the selected index.
     */
    private void showActivities() {
        showArrow(txtActivity, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        populateActivities();
        setActivityPickerShowing(true);
        showPicker(true);
    }

    private void hideActivities() {
        // The down arrow comes back only when there is more than one activity; with one,
        // populateActivities has already removed the arrow.
        if (getActivities() != null && getActivities().size() > 1) {
            hideArrow(txtActivity, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        }
        setActivityPickerShowing(false);
        hidePicker(true);
    }

    private void showArrow(TextView textView, String color) {
        // Up arrow tinted with the given color, set as the right drawable.
        setViewDrawablesLTRB(textView, null, null, themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow_white), color), null);
    }

    private void hideArrow(TextView textView, String color) {
        // This checks the last area or trainer name list, not the TextView passed in; a one-name
        // list removes the arrow from whatever view is given.
        if (activityAreasArray != null && activityAreasArray.length == 1) {
            setViewDrawablesLTRB(textView, null, null, null, null);
        } else {
            setViewDrawablesLTRB(textView, null, null, themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow_white), color), null);
        }

    }

    public int getSelectedTimeSlot() {
        return selectedTimeSlot;
    }

    public void setSelectedTimeSlot(int selectedTimeSlot) {
        this.selectedTimeSlot = selectedTimeSlot;
    }

    public Activity getSelectedActivity() {
        return selectedActivity;
    }

    public void setSelectedActivity(Activity selectedActivity) {
        // Every change of activity also updates whether txtLocation opens a picker and which arrow
        // it shows.
        this.selectedActivity = selectedActivity;
        showHideLocationPickerArrow(selectedActivity);
    }

    public ArrayList<Activity> getActivities() {
        return activities;
    }

    public void setActivities(ArrayList<Activity> activities) {
        // Replaces the list reference; the horizontal adapter built in initViews keeps the old one
        // until populateActivities adds the new items.
        this.activities = activities;
    }

    public int getSelectedActivityIndex() {
        return selectedActivityIndex;
    }

    public void setSelectedActivityIndex(int selectedActivityIndex) {
        this.selectedActivityIndex = selectedActivityIndex;
    }

    public ActivityAreaView getActivityAreaView() {
        return activityAreaView;
    }

    public void setActivityAreaView(ActivityAreaView activityAreaView) {
        this.activityAreaView = activityAreaView;
    }

    public ActivityTrainerView getActivityTrainerView() {
        return activityTrainerView;
    }

    public void setActivityTrainerView(ActivityTrainerView activityTrainerView) {
        this.activityTrainerView = activityTrainerView;
    }

    public boolean isAreaPickerShowing() {
        return isAreaPickerShowing;
    }

    public void setAreaPickerShowing(boolean areaPickerShowing) {
        isAreaPickerShowing = areaPickerShowing;
    }

    public boolean isActivityPickerShowing() {
        return activityPickerShowing;
    }

    public void setActivityPickerShowing(boolean activityPickerShowing) {
        this.activityPickerShowing = activityPickerShowing;
    }

    public ActivityArea getSelectedActivityArea() {
        return selectedActivityArea;
    }

    public void setSelectedActivityArea(ActivityArea selectedActivityArea) {
        this.selectedActivityArea = selectedActivityArea;
    }

    public Trainer getSelectedActivityTrainer() {
        return selectedActivityTrainer;
    }

    public void setSelectedActivityTrainer(Trainer selectedActivityTrainer) {
        this.selectedActivityTrainer = selectedActivityTrainer;
    }

    public int getSelectedActivityAreaIndex() {
        return selectedActivityAreaIndex;
    }

    public void setSelectedActivityAreaIndex(int selectedActivityAreaIndex) {
        this.selectedActivityAreaIndex = selectedActivityAreaIndex;
    }

    public int getSelectedActivityTrainerIndex() {
        return selectedActivityTrainerIndex;
    }

    public void setSelectedActivityTrainerIndex(int selectedActivityTrainerIndex) {
        this.selectedActivityTrainerIndex = selectedActivityTrainerIndex;
    }

    public boolean isActivityAreaShowing() {
        return activityAreaShowing;
    }

    public void setActivityAreaShowing(boolean activityAreaShowing) {
        this.activityAreaShowing = activityAreaShowing;
    }

    public ActivityProperties getActivityProperties() {
        return activityProperties;
    }

    public Activity getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(Activity lastActivity) {
        this.lastActivity = lastActivity;
    }

    @Override
    public void onFragmentOverLapped() {
        Log.e(ActivitiesInfoFragment.class.getSimpleName(), "OnFragmentOverLapped");
        stopTimerTask();
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    private void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    // converts a "MMM EEE dd" date into "MM/dd/yyyy" using the current year
    private String getSelectedDateInFormat(String selectedDate) {
        // Only the month and day come from the input string; the year is always the current one.
        return Utilities.getFormattedDate(selectedDate, "MMM EEE dd", "MM/dd") + "/" + Utilities.getCurrentYear();
    }

    /**
     * Styles the four filter buttons: all of them get the same cornered shape, the chosen one gets
     * the accent fill, and the rest become outlined. It then reloads slots with the stored period.
     * Example: tapping Evening stores 5, and the next getAreaSlot sends time period 5. A value
     * outside the four codes changes no style or value but still reloads.
     */
    private void handleTimeSlots(int slot) {
        switch (slot) {
            case SLOT_MORNING:
                //highlight morning time slot
                setSelectedTimeSlot(SLOT_MORNING);
                setBackgroundDrawable(txtMorning, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtEvening, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtMidday, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtAll, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                themeManager.setShapeBackgroundColor(txtMorning.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.setShapeBackgroundColorEditText(txtMorning.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyPrimaryFontColor(txtMorning);
                createWhiteBorderShape(txtEvening);
                createWhiteBorderShape(txtMidday);
                createWhiteBorderShape(txtAll);
                break;
            case SLOT_ALL:
                setSelectedTimeSlot(SLOT_ALL);
                setBackgroundDrawable(txtMorning, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtEvening, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtMidday, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtAll, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                themeManager.setShapeBackgroundColor(txtAll.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.setShapeBackgroundColorEditText(txtAll.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyPrimaryFontColor(txtAll);
                createWhiteBorderShape(txtEvening);
                createWhiteBorderShape(txtMidday);
                createWhiteBorderShape(txtMorning);
                break;
            case SLOT_MID_DAY:
                setSelectedTimeSlot(SLOT_MID_DAY);
                setBackgroundDrawable(txtMorning, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtMidday, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtEvening, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtAll, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                themeManager.setShapeBackgroundColor(txtMidday.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.setShapeBackgroundColorEditText(txtMidday.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyPrimaryFontColor(txtMidday);
                createWhiteBorderShape(txtMorning);
                createWhiteBorderShape(txtEvening);
                createWhiteBorderShape(txtAll);
                break;
            case SLOT_EVENING:
                setSelectedTimeSlot(SLOT_EVENING);
                setBackgroundDrawable(txtMorning, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtMidday, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtEvening, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                setBackgroundDrawable(txtAll, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                themeManager.setShapeBackgroundColor(txtEvening.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.setShapeBackgroundColorEditText(txtEvening.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyPrimaryFontColor(txtEvening);
                createWhiteBorderShape(txtMorning);
                createWhiteBorderShape(txtMidday);
                createWhiteBorderShape(txtAll);
                break;
        }
        // On the trainer sheet, the activity must have trainers; without them, the no-trainer
        // dialog shows. The area sheet skips the request silently when no area is selected, as on
        // the first call from onViewCreated.
        if (isTrainerSheet) {

            if (getSelectedActivity().getTrainers() != null && !getSelectedActivity().getTrainers().isEmpty()) {
                getTrainerSlot();
            } else {
                showInfoDialog(NO_TRAINER_IN_SELECTED_ACTIVITY);
            }
        } else {
            //check if activity has an valid area
            if (getSelectedActivityArea() != null && getSelectedActivity().getActivityAreas() != null && !getSelectedActivity().getActivityAreas().isEmpty()) {
                // A new filter result starts at its default slot, not at a position from the old
                // list.
                setFallBackScrollPosition(0);
                getAreaSlot();
            }
        }
    }

    /**
     * Unselected style: the fill is replaced, and the stroke and text take the theme's font
     * background color.
     */
    private void createWhiteBorderShape(TextView currentView) {
        themeManager.setShapeBackgroundColor(currentView.getBackground(), "#00000000");
        themeManager.setShapeBackgroundColorEditText(currentView.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyBackgroundFontColor(currentView);
    }

    /**
     * With view type 0 this fills the shared picker with activity names and attaches the activity
     * listeners, replacing any area or trainer listeners. Otherwise it feeds the horizontal
     * adapter and marks the selected activity. It runs after every properties load, so these steps
     * repeat each time.
     */
    private void populateActivities() {

        if (getAreaNamesViewType() == 0) {
            String[] activitiesArray = getArrayOfActivities(getActivities());
            if (activitiesArray != null && activitiesArray.length > 0) {
                setNumberPickerDividerColor(pickerGeneric, R.color.colorBlack);
                //populate date
                if (isFirstLoad()) {
                    //make first load false for preventing relod date again
                    setFirstLoad(!isFirstLoad());
                    populateDates(getSelectedActivity());
                }
                pickerGeneric.setValue(getSelectedActivityIndex());
                // NumberPicker rejects a displayed value array shorter than its range, so the old
                // array is cleared before the new range is set and the matching array installed.
                pickerGeneric.setDisplayedValues(null);
                pickerGeneric.setMinValue(0);
                pickerGeneric.setSaveFromParentEnabled(false);
                pickerGeneric.setSaveEnabled(true);
                pickerGeneric.setMaxValue(activitiesArray.length - 1);
                pickerGeneric.setDisplayedValues(activitiesArray);
                pickerGeneric.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                pickerGeneric.setWrapSelectorWheel(false);

                pickerGeneric.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker numberPicker, int i, int selectedPosition) {
                        // lastActivity keeps the previous choice for populateDates; the selection,
                        // index and label change at once, while the server work waits for the
                        // timer.
                        lastActivity = getSelectedActivity();
                        setSelectedActivity(getActivities().get(selectedPosition));
                        setSelectedActivityIndex(selectedPosition);
                        showActivityData(getSelectedActivity());
                        //once user scrolls within the picker its going to load values again to check if they require reload
                        startWaitTimer();
                    }
                });

                pickerGeneric.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showActivityData(getSelectedActivity());
                        if (isActivityPickerShowing()) {
                            hideActivities();
                        }

                        startWaitTimer();

                    }
                });
                pickerGeneric.setOnScrollListener(new NumberPicker.OnScrollListener() {
                    @Override
                    public void onScrollStateChange(NumberPicker numberPicker, int i) {
                        // State 0 is the picker's idle state; the picker closes once scrolling
                        // stops.
                        if (i == 0) {
                            if (isActivityPickerShowing()) {
                                hideActivities();
                            }
                        }
                    }
                });

                pickerGeneric.setSelected(true);

                // With only one activity there is nothing to choose, so the arrow and the click
                // listener of txtActivity are removed.
                if (activitiesArray.length == 1) {
                    setViewDrawablesLTRB(txtActivity, null, null, null, null);
                    txtActivity.setOnClickListener(null);
                }
            }
        } else {
            horizontalAdapters.addAll(getActivities());
            marDefaultActivity(getSelectedActivity());
            // Only the first fill of the horizontal list triggers the delayed properties reload
            // for the selected activity.
            if (isFirstActivityLoad()) {
                startWaitTimer();
                setFirstActivityLoad(false);
            }

        }
    }

    /**
     * Shows the first trainer or area of the activity, and loads its date range only when the
     * activity differs by reference from lastActivity. With no trainers or areas it clears the
     * slots, disables txtLocation and shows the matching dialog.
     */
    private void populateDates(Activity activity) {

        Utilities.log(ActivitiesInfoFragment.class.getSimpleName(), "Loading dates");
        if (isTrainerSheet) {
            if (activity.getTrainers() != null && !activity.getTrainers().isEmpty()) {
                showTrainer(activity.getTrainers().get(0));
                if (activity != lastActivity) {
                    loadDatesFromTrainer(activity.getTrainers().get(0));
                }
            } else {
                showInfoDialog(NO_TRAINER_IN_SELECTED_ACTIVITY);
                if (adapterActivitiesSlots != null) {
                    adapterActivitiesSlots.clearList();
                }
                txtLocation.setEnabled(false);
                txtLocation.setText("");
                setViewDrawablesLTRB(txtLocation, null, null, null, null);
            }
        } else {
            if (activity.getActivityAreas() != null && !activity.getActivityAreas().isEmpty()) {
                showLocation(activity.getActivityAreas().get(0));
                if (activity != lastActivity) {
                    loadDatesFromArea(activity.getActivityAreas().get(0));
                }
            } else {
                try {
                    if (adapterActivitiesSlots != null) {
                        adapterActivitiesSlots.clearList();
                    }
                    txtLocation.setText("");
                    txtLocation.setEnabled(false);
                    setViewDrawablesLTRB(txtLocation, null, null, null, null);
                } catch (Exception e) {
                    Utilities.log(ActivitiesInfoFragment.class.getSimpleName(), e.getMessage());
                }

                showInfoDialog(NO_AREA_IN_SELECTED_ACTIVITY);
            }
        }
    }

    private void loadDatesFromArea(ActivityArea activityArea) {
        if (activityArea != null) {
            // Example: an area with 14 advance booking days passes 14 to setDates; an area with 0
            // passes FULL_YEAR_DAYS, 365.
            setDates(activityArea.getAdvanceBookingDays() != 0 ? activityArea.getAdvanceBookingDays() : FULL_YEAR_DAYS);
        } else {
            setDates(FULL_YEAR_DAYS);
        }
    }

    private void loadDatesFromTrainer(Trainer trainer) {
        // Trainers always get the full-year window; a null trainer leaves the calendar as it is.
        if (trainer != null) {
            setDates(FULL_YEAR_DAYS);
        }
    }


    /**
     * Stores the area and its index in the selected activity's list; indexOf gives -1 for an area
     * not in that list. A null area hides the sheet views and shows the not-found dialog.
     */
    private void showLocation(ActivityArea area) {
        if (area != null) {
            if (showHideLocationPickerArrow(getSelectedActivity()))
                hideArrow(txtLocation, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            setSelectedActivityAreaIndex(getSelectedActivity().getActivityAreas().indexOf(area));
            setSelectedActivityArea(area);
            txtLocation.setText(area.getAreaName());
        } else {
            hideAllViews();
        }
    }

    /**
     * Same as showLocation but for trainers; the index is looked up in the selected activity's
     * trainer list.
     */
    private void showTrainer(Trainer trainer) {
        if (trainer != null) {
            hideArrow(txtLocation, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            setSelectedActivityTrainerIndex(getSelectedActivity().getTrainers().indexOf(trainer));
            setSelectedActivityTrainer(trainer);
            txtLocation.setText(trainer.getTrainerName());
        } else {
            hideAllViews();
        }
    }

    /**
     * Fills the shared picker with area or trainer names, depending on the sheet, and takes over
     * its listeners. A single name removes the arrow and the click listener instead; an empty list
     * shows a dialog.
     */
    private void populateActivityAreas(Activity activity) {
        try {
            hideArrow(txtLocation, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            if (isTrainerSheet) {
                activityAreasArray = getArrayOfTrainer(activity);
            } else {
                activityAreasArray = getArrayOfAreas(activity);
            }
            if (activityAreasArray != null && activityAreasArray.length > 0) {
                if (activityAreasArray.length == 1) {
                    setViewDrawablesLTRB(txtLocation, null, null, null, null);
                    txtLocation.setOnClickListener(null);
                } else {
                    txtLocation.setEnabled(true);

                    setNumberPickerDividerColor(pickerGeneric, R.color.colorBlack);
                    pickerGeneric.setDisplayedValues(null);
                    pickerGeneric.setMinValue(0);
                    pickerGeneric.setSaveFromParentEnabled(false);
                    pickerGeneric.setSaveEnabled(true);
                    pickerGeneric.setMaxValue(activityAreasArray.length - 1);
                    pickerGeneric.setDisplayedValues(activityAreasArray);
                    // The picker opens on the current choice of the sheet on display.
                    if (isTrainerSheet) {
                        pickerGeneric.setValue(getSelectedActivityTrainerIndex());
                    } else {
                        pickerGeneric.setValue(getSelectedActivityAreaIndex());
                    }
                    pickerGeneric.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                    pickerGeneric.setWrapSelectorWheel(false);

                    pickerGeneric.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker numberPicker, int i, int selectedPosition) {
                            // Scrolling only changes the selection and the date range; slots are
                            // fetched when the picker is clicked or stops scrolling.
                            if (isTrainerSheet) {
                                setSelectedActivityTrainer(getSelectedActivity().getTrainers().get(selectedPosition));
                                setSelectedActivityTrainerIndex(selectedPosition);
                                loadDatesFromTrainer(getSelectedActivity().getTrainers().get(getSelectedActivityTrainerIndex()));
                                showTrainer(getSelectedActivity().getTrainers().get(selectedPosition));
                            } else {
                                setSelectedActivityArea(getSelectedActivity().getActivityAreas().get(selectedPosition));
                                setSelectedActivityAreaIndex(selectedPosition);
                                loadDatesFromArea(getSelectedActivity().getActivityAreas().get(getSelectedActivityAreaIndex()));
                                showLocation(getSelectedActivity().getActivityAreas().get(selectedPosition));
                            }
                        }
                    });
                    pickerGeneric.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click confirms the choice: the text and dates are refreshed for
                            // the stored index and slots are requested.
                            hideActivitiesArea();

                            if (isTrainerSheet) {
                                showTrainer(getSelectedActivity().getTrainers().get(getSelectedActivityTrainerIndex()));
                                loadDatesFromTrainer(getSelectedActivity().getTrainers().get(getSelectedActivityTrainerIndex()));
                                getTrainerSlot();
                                hidePicker(false);
                            } else {
                                showLocation(getSelectedActivity().getActivityAreas().get(getSelectedActivityAreaIndex()));
                                loadDatesFromArea(getSelectedActivity().getActivityAreas().get(getSelectedActivityAreaIndex()));
                                getAreaSlot();
                                hidePicker(false);
                            }

                        }
                    });
                    pickerGeneric.setOnScrollListener(new NumberPicker.OnScrollListener() {
                        @Override
                        public void onScrollStateChange(NumberPicker numberPicker, int i) {
                            // When scrolling stops at a value, slots are fetched for it and the
                            // picker closes.
                            if (i == 0) {
                                if (isTrainerSheet) {
                                    getTrainerSlot();
                                } else {
                                    getAreaSlot();
                                }
                                hideActivitiesArea();
                                hidePicker(false);
                            }
                        }
                    });
                    pickerGeneric.setSelected(true);
                }


            } else {
                showInfoDialog("No Area available for the selected activity");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void hideActivitiesArea() {
        hideArrow(txtLocation, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setAreaPickerShowing(false);
        hidePicker(false);
    }

    private String[] getArrayOfActivities(ArrayList<Activity> activities) {
        // Returns null for a null or empty list, which makes populateActivities leave the picker
        // untouched.
        if (activities != null && !activities.isEmpty()) {
            String[] activitiesName = new String[activities.size()];
            int i = 0;
            for (Activity activity : activities) {
                activitiesName[i] = activity.getActivityName();
                i++;
            }
            return activitiesName;
        }
        return null;
    }

    /**
     * Returns the area names in list order, so a picker index is also an index into
     * getActivityAreas, as the value-change listener assumes; a null activity or list gives an
     * empty array.
     */
    private String[] getArrayOfAreas(Activity activity) {
        String[] areaNames = new String[0];
        if (activity == null) {
            return new String[0];
        }
        if (activity.getActivityAreas() == null) {
            return new String[0];
        }

        if (activity.getActivityAreas() != null && !activity.getActivityAreas().isEmpty()) {
            areaNames = new String[activity.getActivityAreas().size()];
            int i = 0;
            for (ActivityArea activityArea : activity.getActivityAreas()) {
                areaNames[i] = activityArea.getAreaName();
                i++;
            }
        }
        return areaNames;

    }

    private String[] getArrayOfTrainer(Activity activity) {
        // Trainer names in list order, matching the trainer indexes used by the picker listeners;
        // no trainers give an empty array.
        String[] TrainerNames = new String[0];

        if (activity.getTrainers() != null && !activity.getTrainers().isEmpty()) {
            TrainerNames = new String[activity.getTrainers().size()];
            int i = 0;
            for (Trainer trainer : activity.getTrainers()) {
                TrainerNames[i] = trainer.getTrainerName();
                i++;
            }
        }
        return TrainerNames;

    }

    /**
     * Only the location picker puts an up arrow on txtLocation; the activity picker's arrow is set
     * by showActivities.
     */
    private void showPicker(boolean isActivityPicker) {
        genericSinglePicker.setVisibility(View.VISIBLE);
        genericSinglePicker.startAnimation(animSlideInBottom);
        if (!isActivityPicker) {
            img = getDrawable(R.drawable.ic_up_arrow_white);
            themeManager.getColoredDrawable(img, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            setViewDrawablesLTRB(txtLocation, null, null, img, null);
        }
    }

    private void hidePicker(boolean isActivityPicker) {
        // Whichever picker was open, closing it gives txtLocation the down arrow.
        genericSinglePicker.setVisibility(View.GONE);
        genericSinglePicker.startAnimation(animSlideOutBottom);
        img = getDrawable(R.drawable.ic_down_arrow_white);
        themeManager.getColoredDrawable(img, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setViewDrawablesLTRB(txtLocation, null, null, img, null);

    }

    private void getActivitiesFromServer(int memeberId) {
        // Nothing is requested offline; checkInternet decides. On a valid response the activity
        // list is replaced and handleActivities starts the properties and sheet chain; an invalid
        // response only hides the loader.
        if (checkInternet()) {
            showLoader();
            activityAreaCriteria.setMemberId(memeberId);
            if (selectedDate == null) {
                // fall back to the server's current date
                String currentServerDate = prefHelper.getSettingsConfiguration().getTodayDate();

                activityAreaCriteria.setDate(currentServerDate);
            } else {
                activityAreaCriteria.setDate(selectedDate);
            }
            activitiesManager.loadActivities(activityAreaCriteria, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {
                        setActivities((ArrayList<Activity>) response.getResponse());
                        handleActivities(getActivities());
                    }
                }
            });
        }
    }

    /**
     * Loads the properties of the given activity; nothing happens offline or for a null activity.
     * A valid response stores them, calls the callback only if both it and the properties are
     * non-null, refills the pickers, applies the sheet choice and redraws the current slots.
     * Called from handleActivities and from the wait timer.
     */
    private void getActivityProperties(int memeberId, Activity selectedActivity, final OnFetchData callBack) {
        if (checkInternet()) {
            if (selectedActivity != null) {
                activitiesManager.loadProperties(selectedActivity.getActivityId(), memeberId, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {

                        if (response.isValid()) {
                            activityProperties = (ActivityProperties) response.getResponse();
                            if (activityProperties != null && callBack != null) {
                                callBack.receivedData(new Response(activityProperties));
                            }
                            populateActivities();

                            // applyActivityProperties ends in initSheet, so every properties load
                            // also reloads the dates and slots.
                            applyActivityProperties(activityProperties);

                            if (adapterActivitiesSlots != null) {
                                adapterActivitiesSlots.notifyDataSetChanged();
                            }

                        }

                    }
                });
            }
        }
    }

    private void handleActivities(ArrayList<Activity> activities) {
        // An empty or null list hides the sheet views and shows the not-found dialog.
        if (activities != null && !activities.isEmpty()) {
            showAllViews();
            Drawable down = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow_white), theme.getPalette().getAccentColor().getColorCode());
            setViewDrawablesLTRB(txtActivity, null, null, down, null);
            setSelectedActivity(getSelectedActivityWithProperty(activities));
            // The index is found by reference in the current list, so it matches the picker's item
            // order.
            setSelectedActivityIndex(getActivities().indexOf(getSelectedActivity()));
            showActivityData(getSelectedActivity());
            // No callback is passed; the response handler in getActivityProperties does all the
            // follow-up work.
            getActivityProperties(getMemberId(), getSelectedActivity(), null);
        } else {
            hideAllViews();
        }
    }

    //choose between the area sheet and the trainer sheet based on the activity properties
    private void applyActivityProperties(ActivityProperties activityProperties) {
        // With both sheets allowed, the area sheet is kept only when it is the default and is
        // already showing. Example: area default with the trainer sheet showing stays on trainers;
        // no area default always switches to trainers, even after a swap. When neither sheet is
        // allowed, isTrainerSheet keeps its previous value.
        if (activityProperties.isShowTrainers() && activityProperties.isShowAreaSheet()) {
            if (activityProperties.isAreaSheetDefault() && !isTrainerSheet) {
                isTrainerSheet = false;
            } else {
                isTrainerSheet = true;
            }
            showSheetSwapButton();
        } else if (activityProperties.isShowTrainers() && !activityProperties.isShowAreaSheet()) {
            getCustomTopBar().hideRightIcon();
            isTrainerSheet = true;
            isSwapButtonVisible = false;
            handleTopBarText();
        } else if (!activityProperties.isShowTrainers() && activityProperties.isShowAreaSheet()) {
            getCustomTopBar().hideRightIcon();
            isTrainerSheet = false;
            isSwapButtonVisible = false;
            handleTopBarText();
        }

        initSheet();
    }

    //returns the default activity, or the first one if none is marked default
    private Activity getSelectedActivityWithProperty(ArrayList<Activity> activities) {
        // The caller passes a non-empty list, so get(0) below always has an item.
        for (Activity activity : activities) {
            if (activity.isDefault()) {
                return activity;
            }
        }
        return activities.get(0);
    }

    private void showActivityData(final Activity activity) {
        txtActivity.setText(activity.getActivityName());
    }

    private void hideAllViews() {
        // Hides the date row, the course row, the time filters and txtLocation together, then
        // shows the not-found dialog; showAllViews undoes the hiding.
        linDates.setVisibility(View.GONE);
        linCourseView.setVisibility(View.GONE);
        linCourseTimeSlots.setVisibility(View.GONE);
        txtLocation.setVisibility(View.GONE);
        showInfoDialog("Activities Not Found");
    }

    private void showAllViews() {
        linDates.setVisibility(View.VISIBLE);
        linCourseView.setVisibility(View.VISIBLE);
        linCourseTimeSlots.setVisibility(View.VISIBLE);
        txtLocation.setVisibility(View.VISIBLE);
    }

    private void showActivitiesArea() {
        showArrow(txtLocation, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        // The picker is filled before it slides in, so it opens with the current names and
        // selection.
        populateActivityAreas(getSelectedActivity());
        setAreaPickerShowing(true);
        showPicker(false);
    }

    /**
     * Requests the area's slots for selectedDate and the time period; it does nothing offline,
     * without a selected area, or before properties are loaded. A valid non-empty response builds
     * a new adapter, dated with the server's current date-time from settings or today's device
     * date in "MM/dd/yyyy", and scrolls. An empty one clears the list and shows a dialog only once
     * a date is chosen.
     */
    private void getAreaSlot() {
        try {
            if (checkInternet()) {
                if (getSelectedActivityArea() == null || activityProperties == null) {
                    Log.e(ActivitiesInfoFragment.class.getSimpleName(), "Area is null not sending server request");
                    return;
                }
                // Before the new request, lastClientId takes the client id of the response still
                // held, so manageClientId later removes the new response's id only if it differs.
                if (activityAreaView != null && activityAreaView.getSheetRequestHeader().getClientId() != lastClientId)
                    lastClientId = activityAreaView.getSheetRequestHeader().getClientId();
                // loading stays true until the response arrives, and dirty pushes are ignored
                // during that time.
                loading = true;
                showLoader();
                SheetRequestHeader sheetRequestHeader = new SheetRequestHeader(getMemberId());
                ActivityViewSearchCriteria activityViewSearchCriteria = new ActivityViewSearchCriteria();
                activityViewSearchCriteria.setActivityAreaId(getSelectedActivityArea().getAreaId());
                activityViewSearchCriteria.setDate(selectedDate);
                activityViewSearchCriteria.setSheetRequestHeader(sheetRequestHeader);
                activityViewSearchCriteria.setTimePeriod(getSelectedTimeSlot());

                activitiesManager.loadActivityView(activityViewSearchCriteria, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        loading = false;
                        hideLoader();
                        if (response.isValid()) {
                            activityAreaView = (ActivityAreaView) response.getResponse();
                            // The presenter checks the member rule on every valid response, before
                            // the new adapter is built.
                            presenter.checkActivityMemberRule(activityAreaView);


                            if (activityAreaView != null && activityAreaView.getActivityArea() != null && !activityAreaView.getActivitySlots().isEmpty()) {
                                if (prefHelper.getSettingsConfiguration() != null && prefHelper.getSettingsConfiguration().getCurrentDateTime() != null)

                                    adapterActivitiesSlots = new ActivitiesInfoBinderRecycler(getActivity(), activityAreaView.getActivitySlots(), activityProperties, ActivitiesInfoFragment.this, selectedDate, activityAreaView.getActivityArea().getDefaultNoOfPlayers(), activityAreaView, getMemberId(), prefHelper.getSettingsConfiguration().getCurrentDateTime());
                                else {
                                    adapterActivitiesSlots = new ActivitiesInfoBinderRecycler(getActivity(), activityAreaView.getActivitySlots(), activityProperties, ActivitiesInfoFragment.this, selectedDate, activityAreaView.getActivityArea().getDefaultNoOfPlayers(), activityAreaView, getMemberId(), Utilities.getFormattedDate(new Date(), "MM/dd/yyyy"));

                                }

                                if (recyclerView != null && adapterActivitiesSlots != null) {
                                    recyclerView.setAdapter(adapterActivitiesSlots);
                                    adapterActivitiesSlots.notifyDataSetChanged();
                                    //on today's date scroll to the default slot, otherwise restore the last position
                                    if (selectedDate != null && selectedDate.equalsIgnoreCase(prefHelper.getSettingsConfiguration().getTodayDate()) && getFallBackScrollPosition() == 0) {
                                        setFallBackScrollPosition(getSelectedIndex(activityAreaView.getActivitySlots()));
                                        recyclerView.getLayoutManager().scrollToPosition((getFallBackScrollPosition()));
                                    } else if (adapterActivitiesSlots.getItemCount() > fallBackScrollPosition) {
                                        recyclerView.scrollToPosition(fallBackScrollPosition);
                                    }

                                }
                            } else {
                                if (adapterActivitiesSlots != null) {
                                    adapterActivitiesSlots.clearList();
                                }
                                if (selectedDate != null) {
                                    showInfoDialog("No slots available for reservation");
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index of the first slot flagged as the default selection, or 0 when no slot is flagged or
     * the list is null or empty.
     */
    private int getSelectedIndex(ArrayList<ActivitySlot> activitySlots) {
        if (activitySlots != null && !activitySlots.isEmpty()) {
            for (int i = 0; i < activitySlots.size(); i++) {
                if (activitySlots.get(i).isDefaultSelection()) {
                    return i;
                }
            }
        }
        return 0;
    }

    private int getAreaDefaultNoOfPlayers() {
        // Taken from the last area response when one with an area is held; otherwise it is 4.
        if (activityAreaView != null && activityAreaView.getActivityArea() != null) {
            return activityAreaView.getActivityArea().getDefaultNoOfPlayers();
        }
        return DEFAULT_NO_OF_PLAYERS;
    }

    /**
     * Trainer counterpart of getAreaSlot: it sends the activity id and trainer id instead of an
     * area id, and an empty response always shows the no-slots dialog, even before a date is
     * chosen. It needs a selected trainer and loaded properties.
     */
    private void getTrainerSlot() {
        if (checkInternet()) {
            if (getSelectedActivityTrainer() == null || activityProperties == null) {
                Log.e(ActivitiesInfoFragment.class.getSimpleName(), "Area is null not sending server request");
                return;
            }
            // As in getAreaSlot, lastClientId is updated from the held trainer response before the
            // new request replaces it.
            if (activityTrainerView != null && activityTrainerView.getSheetRequestHeader().getClientId() != lastClientId)
                lastClientId = activityTrainerView.getSheetRequestHeader().getClientId();
            loading = true;
            showLoader();
            SheetRequestHeader sheetRequestHeader = new SheetRequestHeader(getMemberId());
            TrainerViewSearchCriteria trainerViewSearchCriteria = new TrainerViewSearchCriteria();
            trainerViewSearchCriteria.setActivityId(getSelectedActivity().getActivityId());
            trainerViewSearchCriteria.setTrainerId(getSelectedActivityTrainer().getTrainerId());
            trainerViewSearchCriteria.setDate(selectedDate);
            trainerViewSearchCriteria.setSheetRequestHeader(sheetRequestHeader);
            trainerViewSearchCriteria.setTimePeriod(getSelectedTimeSlot());

            activitiesManager.loadTrainerView(trainerViewSearchCriteria, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    loading = false;
                    hideLoader();
                    if (response.isValid()) {
                        activityTrainerView = (ActivityTrainerView) response.getResponse();
                        if (activityTrainerView != null && activityTrainerView.getActivityTrainer() != null && !activityTrainerView.getActivitySlots().isEmpty()) {
                            // The player count and the view handed to the adapter come from
                            // activityAreaView, the last area sheet response, not from the trainer
                            // view; without one, DEFAULT_NO_OF_PLAYERS is used.
                            if (prefHelper.getSettingsConfiguration() != null && prefHelper.getSettingsConfiguration().getCurrentDateTime() != null)
                                adapterActivitiesSlots = new ActivitiesInfoBinderRecycler(getActivity(), activityTrainerView.getActivitySlots(), activityProperties, ActivitiesInfoFragment.this, selectedDate, getAreaDefaultNoOfPlayers(), activityAreaView, getMemberId(), prefHelper.getSettingsConfiguration().getCurrentDateTime());
                            else {
                                adapterActivitiesSlots = new ActivitiesInfoBinderRecycler(getActivity(), activityTrainerView.getActivitySlots(), activityProperties, ActivitiesInfoFragment.this, selectedDate, getAreaDefaultNoOfPlayers(), activityAreaView, getMemberId(), Utilities.getFormattedDate(new Date(), "MM/dd/yyyy"));
                            }
                            if (recyclerView != null && adapterActivitiesSlots != null) {
                                recyclerView.setAdapter(adapterActivitiesSlots);
                            }
                            adapterActivitiesSlots.notifyDataSetChanged();
                            //on today's date scroll to the default slot, otherwise restore the last position
                            if (selectedDate != null && selectedDate.equalsIgnoreCase(prefHelper.getSettingsConfiguration().getTodayDate()) && getFallBackScrollPosition() == 0) {
                                setFallBackScrollPosition(getSelectedIndex(activityTrainerView.getActivitySlots()));
                                recyclerView.getLayoutManager().scrollToPosition(getFallBackScrollPosition());
                            } else if (adapterActivitiesSlots.getItemCount() > fallBackScrollPosition) {
                                recyclerView.scrollToPosition(fallBackScrollPosition);
                            }
                        } else {
                            if (adapterActivitiesSlots != null) {
                                adapterActivitiesSlots.clearList();
                            }
                            showInfoDialog("No slots available for reservation");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending properties reload and the member rule countdown so neither outlives
        // the fragment.
        stopTimerTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Only the fragment on top reloads. The swap button is put back first, and then the
            // slots of the current sheet are fetched again with the stored selection, date and
            // filter.
            if (SideMenuFragment.currentTopFragment.equalsIgnoreCase(ActivitiesInfoFragment.class.getSimpleName())) {
                if (isSwapButtonVisible) {
                    showSheetSwapButton();
                }
                if (isTrainerSheet) {
                    getTrainerSlot();
                } else {
                    // With the calendar already built, this resets its range and reselects
                    // selectedDate before the slots are fetched.
                    loadDatesFromArea(getSelectedActivityArea());
                    getAreaSlot();
                }
                handleTopBarText();
                // Closes the activity picker in case it was open when the screen was left.
                hideActivities();
                if (getSelectedActivity() != null) {
                    showActivityData(getSelectedActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounce: any pending timer and task are cancelled and a new one-shot task is scheduled
     * CONFIGURED_WAIT_TIME (700 ms) ahead. The Timer runs on its own thread; initWaitTask posts
     * the actual work to the view.
     */
    public void startWaitTimer() {
        if (waitTask != null) {
            waitTask.cancel();
            waitTask = null;
        }

        if (timerTaskWaitService != null) {
            timerTaskWaitService.cancel();
            timerTaskWaitService = null;
        }
        waitTask = new Timer();
        initWaitTask();
        waitTask.schedule(timerTaskWaitService, CONFIGURED_WAIT_TIME);
    }

    /**
     * Joins selectedDate and the slot's lowercased start time, for example "<selectedDate> 9:30
     * am", and parses it with "MM/dd/yyyy hh:mm aa". The result is compared against the device
     * time shifted back by the main activity's minute difference, or the device time itself when
     * that difference is 0. A slot before that time, or one that fails to parse, shows a dialog
     * and returns false.
     */
    private boolean dateIsValid(ActivitySlot activitySlot) {

        Date compareDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.ENGLISH);
        String currentDate = sdf.format(Utilities.getFormattedDateInDate(prefHelper.getSettingsConfiguration().getCurrentDateTime(), "MM/dd/yyyy hh:mm:ss", "MM/dd/yyyy hh:mm a"));
        String time = activitySlot.getStartTime();
        String dateString = selectedDate + " " + time.toLowerCase();

        try {
            //validating the current date simple
            sdf.parse(currentDate);
            compareDate = sdf.parse(dateString);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date currentDate1 = null;
        if (BaseApplication.mainActivity.getDiffMinutes() != 0) {
            // Example: a difference of 30 makes the reference time 30 minutes before the device
            // clock.
            currentDate1 = DateUtils.addMinutes(new Date(), -BaseApplication.mainActivity.getDiffMinutes());
        } else {
            currentDate1 = Utilities.getDateFromCustomFormat(new Date(), "MM/dd/yyyy hh:mm a");
        }

        boolean result = false;
        if (compareDate != null) {
            int minValue = compareDate.compareTo(currentDate1);
            if (minValue < 0) {
                showInfoDialog("You need to select future date for reservation");
                result = false;
            } else {
                result = true;
            }
        } else {
            result = false;
            showInfoDialog("You need to select future date for reservation");
        }

        return result;
    }

    /**
     * Builds the task that startWaitTimer schedules. Its run happens on the Timer thread, so the
     * work is posted to the view's UI thread. There it reloads the properties of the selected
     * activity, which refreshes the pickers and the sheet, and closes the activity picker.
     */
    public void initWaitTask() {
        timerTaskWaitService = new TimerTask() {
            @Override
            public void run() {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        getActivityProperties(getMemberId(), getSelectedActivity(), new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {

                            }
                        });
                        if (isActivityPickerShowing()) {
                            hideActivities();
                        }
                    }
                });
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(ActivitiesInfoFragment.class.getSimpleName(), "ON Pause");
        try {
            // As in onDestroyView, client id cleanup runs only when this fragment is on top.
            if (SideMenuFragment.currentTopFragment.equalsIgnoreCase(ActivitiesInfoFragment.class.getSimpleName())) {
                manageClientId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the trainer response first, then the area response; each one whose client id differs
     * from lastClientId goes to removeClient and becomes the new lastClientId. Example:
     * lastClientId 4, with trainer id 7 and area id 7, gives one removeClient call, since the area
     * check then sees 7. A failure in either check is caught.
     */
    private void manageClientId() {
        try {
            if (getActivityTrainerView() != null && getActivityTrainerView().getSheetRequestHeader().getClientId() != lastClientId) {
                removeClient(getActivityTrainerView().getSheetRequestHeader().getClientId());
                lastClientId = getActivityTrainerView().getSheetRequestHeader().getClientId();
            }

            if (getActivityAreaView() != null && getActivityAreaView().getSheetRequestHeader().getClientId() != lastClientId) {
                removeClient(getActivityAreaView().getSheetRequestHeader().getClientId());
                lastClientId = getActivityAreaView().getSheetRequestHeader().getClientId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the pending properties reload and, through resetMemberRule, the countdown; the rule
     * banner's visibility is left as it is.
     */
    public void stopTimerTask() {
        try {
            System.out.println("Removing count down timer");
            //stop the timer, if it's not already null
            if (timerTaskWaitService != null) {
                timerTaskWaitService.cancel();
                timerTaskWaitService = null;
            }
            if (waitTask != null) {
                waitTask.cancel();
                waitTask = null;
            }
            resetMemberRule();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getLastClientId() {
        return lastClientId;
    }

    public void setLastClientId(int lastClientId) {
        this.lastClientId = lastClientId;
    }

    @Override
    public void showActivitiesMemberRule() {
        try {
            // Shows the banner and switches the adapter into member rule mode; with no adapter yet
            // the call throws and ends in the catch, leaving the banner visible.
            linMemberRule.setVisibility(View.VISIBLE);
            adapterActivitiesSlots.setMemberRuleEnabled(true);
            adapterActivitiesSlots.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the given time down once per second on the main handler, writing "Booking Starts In :
     * hh : mm : ss" when appendMessage is set. Example: 0:01:00 first shows 00 : 00 : 59, because
     * seconds wrap to 59 as a minute is taken; 1:00:00 shows 00 : 59 : 59. The banner hides when
     * 00:00:01 is reached, and the run ends when all fields are zero. A null time does nothing.
     */
    @Override
    public void showMemberRuleTime(final TTime time, final boolean appendMessage) {
        if (time != null) {
            try {
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // A time that is already zero hides the banner at the first tick without
                        // posting again.
                        if (time.getHours() == 0 && time.getMinutes() == 0 && time.getSeconds() == 0) {
                            hideMemberRule();
                            return;
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        if (time.getSeconds() > 0) {
                            time.setSeconds(time.getSeconds() - 1);
                            if (time.getHours() == 0 && time.getMinutes() == 0 && time.getSeconds() == 1) {
                                hideMemberRule();
                            }
                        } else if (time.getSeconds() == 0) {
                            time.setSeconds(59);
                            if (time.getMinutes() > 0) {
                                time.setMinutes(time.getMinutes() - 1);
                            } else if (time.getMinutes() == 0) {
                                time.setMinutes(59);
                                if (time.getHours() > 0) {
                                    time.setHours(time.getHours() - 1);
                                }
                            }
                        }

                        stringBuilder.append("Booking Starts In : ")
                                .append(Utilities.getFormmatedDecimals(2, time.getHours()))
                                .append(" : ")
                                .append(Utilities.getFormmatedDecimals(2, time.getMinutes()))
                                .append(" : ")
                                .append(Utilities.getFormmatedDecimals(2, time.getSeconds()));

                        if (appendMessage) {
                            txtSection.setText(stringBuilder.toString());
                        }

                        // The runnable reposts itself every WAIT_TIME_MEMBER_RULE ms. The
                        // countdown keeps ticking after hideMemberRule until it reaches zero, or
                        // until resetMemberRule or the next call here clears handlerCountDown.
                        handlerCountDown.postDelayed(runnable, WAIT_TIME_MEMBER_RULE);
                    }
                };

                // Any earlier countdown is cleared first so only one runs; the first tick comes
                // one second later.
                handlerCountDown.removeCallbacksAndMessages(null);
                handlerCountDown.postDelayed(runnable, WAIT_TIME_MEMBER_RULE);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    hideMemberRule();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showMemberRuleMessage(String ruleMessage) {
        try {
            // Sets only the text; showing the section is left to showMessageSection.
            txtSection.setText(ruleMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideMemberRule() {
        try {
            // Clears the advance booking flag on the held area response, then hides the message
            // section and banner, redraws the slots and empties the text.
            if (activityAreaView != null) {
                activityAreaView.setAdvanceBookingRuleApplicable(false);
            }
            hideMessageSection();
            linMemberRule.setVisibility(View.GONE);
            if (adapterActivitiesSlots != null) {
                adapterActivitiesSlots.notifyDataSetChanged();
            }
            txtSection.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessageSection() {
        try {
            // The null check covers calls that arrive while no view is bound.
            if (linSectionInfo != null) {
                linSectionInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideMessageSection() {
        try {
            if (linSectionInfo != null) {
                linSectionInfo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetMemberRule() {
        try {
            if (handlerCountDown != null) {
                handlerCountDown.removeCallbacksAndMessages(null);
            }

            txtSection.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFirstActivityLoad() {
        return firstActivityLoad;
    }

    public void setFirstActivityLoad(boolean firstActivityLoad) {
        this.firstActivityLoad = firstActivityLoad;
    }

    public int getAreaNamesViewType() {
        return areaNamesViewType;
    }

    public void setAreaNamesViewType(int areaNamesViewType) {
        this.areaNamesViewType = areaNamesViewType;
    }

    public boolean isFirstLanding() {
        return firstLanding;
    }

    public void setFirstLanding(boolean firstLanding) {
        this.firstLanding = firstLanding;
    }

    /**
     * Returns false and removes both the arrow and the click listener when the sheet's list has
     * exactly one entry. Otherwise, including a null activity or an empty list, it sets the down
     * arrow, attaches this fragment as the click listener and returns true. Example: three areas
     * give true, and one area gives false. It also undoes the listener removal done by
     * populateActivityAreas.
     */
    public boolean showHideLocationPickerArrow(Activity activity) {
        try {
            if (isTrainerSheet) {
                if (activity != null && activity.getTrainers().size() == 1) {
                    setViewDrawablesLTRB(txtLocation, null, null, null, null);
                    txtLocation.setOnClickListener(null);
                    return false;
                }
            } else {
                if (activity != null && activity.getActivityAreas().size() == 1) {
                    setViewDrawablesLTRB(txtLocation, null, null, null, null);
                    txtLocation.setOnClickListener(null);
                    return false;
                }
            }
            Drawable down = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow_white), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            setViewDrawablesLTRB(txtLocation, null, null, down, null);
            txtLocation.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Posts a LoadedOnSheet message with 210, the client validation code and 6002 to the websocket
     * layer through EventBus.
     */
    private void removeClient(int clientId) {
        try {
            SocketEvents.LoadedOnSheet loadedOnSheet = new SocketEvents.LoadedOnSheet(210, Configuration.getInstance().getClient().getValidationCode(), 6002);
            EventBus.getDefault().post(new WebSocketEvent(com.normevo.websockets.utils.Constants.MESSAGE_TYPES.SEND, gson.toJson(loadedOnSheet)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Announces the sheet with the same message shape as removeClient but with 6001; it is sent at
     * view creation and again after a socket reconnect.
     */
    public void loadOnSheet() {
        try {

            SocketEvents.LoadedOnSheet loadedOnSheet = new SocketEvents.LoadedOnSheet(210, Configuration.getInstance().getClient().getValidationCode(), 6001);
            EventBus.getDefault().post(new WebSocketEvent(com.normevo.websockets.utils.Constants.MESSAGE_TYPES.SEND, gson.toJson(loadedOnSheet)));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * MAIN_ORDERED delivers events on the main thread in posting order, so the view and adapter
     * can be touched directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(WebSocketEvent event) {
        try {

            if (event != null && event.getMessage() != null)
                Log.e(ActivitiesInfoFragment.class.getSimpleName(), event.getMessage());
            if (event.getMessage() != null) {
                // RECEIVED messages are parsed, and only action 6003 is handled; REFRESH_SCREEN
                // follows a reconnect and reannounces the sheet before reloading. Other message
                // types are ignored.
                switch (event.getMessageType()) {
                    case RECEIVED:
                        try {
                            SocketResponse socketResponse = Utilities.getParsedSocketResponse(gson, event.getMessage());

                            switch (socketResponse.getAction()) {
                                case 6003:
                                    PushedData markDirtyResponse = (PushedData) NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), PushedData.class);
                                    if (markDirtyResponse != null) {
                                        updateSlotsAvailability(markDirtyResponse);
                                    }
                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case REFRESH_SCREEN:
                        try {
                            loadOnSheet();
                            reloadSlots();
                            Log.e(ActivitiesInfoFragment.class.getSimpleName(), "Socket Reconnected");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies a pushed change to the held area response. Pushes are skipped on the trainer sheet,
     * while a slot request is loading, for null data, and when the response has no client id above
     * 0. At the first slot that needs a refresh, the right icon becomes a refresh button. The list
     * is redrawn either way.
     */
    private void updateSlotsAvailability(PushedData markDirtyResponse) {

        try {

            if (isTrainerSheet || markDirtyResponse == null || loading) {
                return;
            }
            if (getActivityAreaView().getSheetRequestHeader() != null && getActivityAreaView().getSheetRequestHeader().getClientId() > 0) {
                // firstLanding is true only for the first push applied, and is cleared right
                // after.
                getActivityAreaView().getSheetRequestHeader().setFirstLanding(isFirstLanding());
                setFirstLanding(false);
                getActivityAreaView().markDirty(markDirtyResponse);
                //checking if any of slots contains dirty label
                for (ActivitySlot activitySlot : getActivityAreaView().getActivitySlots()) {
                    if (activitySlot.getAvailability() != null && isRefreshRequired(activitySlot.getAvailability())) {
                        getCustomTopBar().setRightMenuClickListener(R.drawable.ic_refresh_white_24dp, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The refresh button reloads the sheet on display; a swap after
                                // the push could have changed it.
                                if (isTrainerSheet) {
                                    getTrainerSlot();
                                } else {
                                    getAreaSlot();
                                }
                                // After the reload the swap icon takes the place of the refresh
                                // icon when swapping is allowed; otherwise the icon is hidden.
                                if (isSwapButtonVisible) {
                                    showSheetSwapButton();
                                } else {
                                    getCustomTopBar().hideRightIcon();
                                }
                            }
                        });
                        Log.e(ActivitiesInfoFragment.class.getSimpleName(), "dirty");
                        // One dirty slot is enough to install the refresh button, so the loop
                        // stops there.
                        break;
                    }
                }
                adapterActivitiesSlots.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isRefreshRequired(String availability){
        // Case-insensitive match against the four labels; the caller skips null availability,
        // since this would throw on null.
        return availability.equalsIgnoreCase(LABEL_DIRTY) || availability.equalsIgnoreCase(LABEL_ADD) || availability.equalsIgnoreCase(LABEL_DELETE) || availability.equalsIgnoreCase(LABEL_UPDATE);
    }

    /**
     * The window runs from the server's today date in settings to the end date that
     * Utilities.getCurrentDateWithAdvanceDays gives for the day count; if either cannot be built,
     * nothing changes. The first call builds the calendar, showing 7 dates, and sets selectedDate
     * to today. Later calls reset the range and reselect selectedDate.
     */
    private void setDates(int days) {
        try {
            Calendar currentDate = Utilities.getCurrentDateInCalendar(prefHelper.getSettingsConfiguration().getTodayDate(), "MM/dd/yyyy");
            Calendar endDate = Utilities.getCurrentDateWithAdvanceDays(currentDate, days);
            if (currentDate == null || endDate == null) {
                return;
            }
            if (calendarView == null) {
                calendarView = new HorizontalCalendar.Builder(getMainActivity(), R.id.calendarView)
                        .range(currentDate, endDate)
                        .datesNumberOnScreen(7)
                        .configure()
                        .formatTopText("EEE")
                        .formatMiddleText("dd")
                        .formatBottomText("MMM")
                        .showTopText(true)
                        .showBottomText(true)
                        .textColor(Color.parseColor("#1e3049"), Color.WHITE)
                        .selectorColor(Color.TRANSPARENT)
                        .colorTextMiddle(Color.parseColor("#1e3049"), Color.parseColor("#ffffff"))
                        .end()
                        .defaultSelectedDate(selectedDate != null && !selectedDate.isEmpty() ? Utilities.getCurrentDateInCalendar(selectedDate, "MM/dd/yyyy") : currentDate)

                        .build();
                calendarView.setCalendarListener(new HorizontalCalendarListener() {
                    @Override
                    public void onDateSelected(Calendar date, int position) {
                        try {
                            // A new day starts at its default slot; the date is stored as
                            // "MM/dd/yyyy" before the request that sends it.
                            setFallBackScrollPosition(0);
                            setSelectedDate(Utilities.getFormattedDate(date.getTime(), "MM/dd/yyyy"));

                            if (isTrainerSheet) {
                                if (getSelectedActivity().getTrainers() != null &&
                                        !getSelectedActivity().getTrainers().isEmpty()) {
                                    getTrainerSlot();
                                } else {
                                    showInfoDialog(NO_TRAINER_IN_SELECTED_ACTIVITY);
                                }

                            } else {
                                if (selectedActivity.getActivityAreas() != null &&
                                        !selectedActivity.getActivityAreas().isEmpty()) {
                                    getAreaSlot();
                                } else {
                                    showInfoDialog(NO_AREA_IN_SELECTED_ACTIVITY);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Only calls after the first one change an existing calendar, keeping the stored
                // date selected within the new range.
                if (singleLoad) {
                    calendarView.setRange(currentDate, endDate);
                    calendarView.selectDate(Utilities.getCurrentDateInCalendar(selectedDate, "MM/dd/yyyy"), true);
                }
            }
            // On the first run selectedDate becomes the server's today date, so the slot requests
            // that follow have a date to send.
            if (!singleLoad) {
                singleLoad = true;
                setFallBackScrollPosition(0);
                setSelectedDate(Utilities.getFormattedDate(currentDate.getTime(), "MM/dd/yyyy"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * False until the first setDates call completes; that first call sets selectedDate to today,
     * and later calls adjust the existing calendar.
     */
    private boolean singleLoad=false;
}
