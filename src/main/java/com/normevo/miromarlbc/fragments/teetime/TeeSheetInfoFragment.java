/*
 * Lets the member browse the tee times of one course on one of the next fourteen days, filter
 * them, and start a booking. Startup runs in a fixed order: onCreate fills dates, onViewCreated
 * sets up the lists and picker and calls loadProperties, whose callback calls loadCourses, which
 * selects the first course and so calls loadCourseView. A change of course or date, or a pull to
 * refresh, loads the sheet again; filter changes only refilter the cached sheet. Tapping an open
 * slot runs a check call and then a lock call before openBooking hands everything to the
 * reservation screen. Each network callback returns early once the fragment is no longer added.
 */
package com.normevo.miromarlbc.fragments.teetime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.TeeSheetLocationAdapter;
import com.normevo.miromarlbc.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.teetime.Course;
import com.normevo.miromarlbc.dao.teetime.CourseViewSearchCriteria;
import com.normevo.miromarlbc.dao.teetime.CourseViewTeeTime;
import com.normevo.miromarlbc.dao.teetime.PlayerSlot;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTime;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;
import com.normevo.miromarlbc.dao.teetime.TeeSheetStatusHolder;
import com.normevo.miromarlbc.dao.teetime.TeeSlot;
import com.normevo.miromarlbc.dao.teetime.TeeTimeManager;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.dao.teetime.TeeTimeReservationRequest;
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;
import com.normevo.miromarlbc.dialogs.WeatherDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.teetime.multireservationteetime.TeeTimeReservationFragment;
import com.normevo.miromarlbc.model.BookTeeTimeDataHolder;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;
import com.normevo.miromarlbc.viewbinders.recyclerviews.TeeSheetBinderRecycler;
import com.normevo.miromarlbc.utils.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The tee sheet: the club's courses on top, then the date, an All/AM/PM/Available filter and the
 * day's weather, then one row per tee time of the chosen course and date. A tapped open slot is
 * handed to openSlot; a tapped player of someone's reservation shows who booked it.
 */
public class TeeSheetInfoFragment extends BaseFragment implements View.OnClickListener {

    public enum TeeSheetCellType {
        CELLTEENORMAL, CELL4MEMBER, CELL6MEMBER, CELL8MEMBER
    }

    /**
     * The slot filter of the All / AM / PM tabs.
     */
    public enum TimeFilter {
        ALL, MORNING, AFTERNOON
    }

    /**
     * Format of every date string here: the picker labels, selectedDate and the date sent to the
     * server. Keeping one format lets them be compared with equals.
     */
    public static final String DATE_FORMAT = "MM/dd/yyyy";
    /**
     * Days offered, today included; this sizes dates and sets the picker's range to 0..13.
     */
    private static final int DAYS_SHOWN = 14;

    TextView txtLocation;
    TextView txtAll;
    TextView txtMorning;
    TextView txtAfterNoon;
    TextView txtAvailable;
    ScrollListenerListView listData;
    LinearLayout genericSinglePicker;
    LinearLayout linCourseTimeSlots;
    LinearLayout linCourseView;
    NumberPicker pickerGeneric;
    RecyclerView listViewDates;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeToRefresh;
    LinearLayout linCourse;
    TextView txtSection;
    LinearLayout linSectionInfo;
    LinearLayout linMemberRule;
    LinearLayout linDates;
    TextView txtLabelCourse;
    TextView txtLabelCourseCondition;
    TextView txtCourseCondition;
    LinearLayout linCourseViewRestriction;
    TextView txtCourseRestriction;
    LinearLayout linCourseViewCondition;
    LinearLayout linCourseCondition;
    LinearLayout linConditionRoot;
    LinearLayout linRootCourse;
    RecyclerView listHorizontalLocations;
    LinearLayout linHorizontalLocations;
    ImageView imgCross;
    ImageView imgArrowRight;
    Button btnBookMultipleSlots;
    LinearLayout linMultiSelectionSlots;
    TextView txtSlotInformation;
    LinearLayout linTop;
    CardView cardViewMemberSearch;
    LinearLayout pickerGeneral;

    private TeeTimeManager teeTimeManager;
    /**
     * Booking rules. Replaced by an empty TeeTimeProperties when loading fails, so it is only null
     * before the first callback.
     */
    private TeeTimeProperties teeTimeProperties;
    /**
     * The location adapter holds this same list, so it is cleared and refilled in place, never
     * reassigned.
     */
    private final ArrayList<Course> courses = new ArrayList<>();
    /**
     * Set only by selectCourse; loadCourseView and lockAndBook do nothing while it is null.
     */
    private Course selectedCourse;
    /**
     * Last sheet loaded for the selected course and date; null until the first load succeeds, and
     * kept as it was when a later load fails.
     */
    private CourseViewTeeTime courseViewTeeTime;
    /**
     * The rows shown: the course view's slots after the time and availability filters.
     */
    private final ArrayList<TimeSlotTeeTime> shownSlots = new ArrayList<>();
    private String selectedDate;
    private TimeFilter timeFilter = TimeFilter.ALL;
    /**
     * Independent of timeFilter, so "Available" and AM or PM can apply together.
     */
    private boolean onlyAvailable = false;
    /**
     * Slot last opened; the cross icon clears it.
     */
    private TimeSlotTeeTime selectedSlot;
    private TeeSheetLocationAdapter locationAdapter;
    private final TeeSheetNewTheme teeSheetNewTheme = new TeeSheetNewTheme();
    /**
     * Today plus the next 13 days as MM/dd/yyyy, built once in onCreate; picker value i maps to
     * dates[i].
     */
    private final String[] dates = new String[DAYS_SHOWN];

    public static TeeSheetInfoFragment newInstance() {
        return new TeeSheetInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teeTimeManager = new TeeTimeManager(getActivity());
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over months and years, so the last day of a month is followed by the
        // 1st of the next.
        for (int i = 0; i < DAYS_SHOWN; i++) {
            dates[i] = format.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Defaults the sheet to today.
        if (selectedDate == null) {
            selectedDate = dates[0];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tee_sheet_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        listHorizontalLocations.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // The adapter gets the courses list, which loadCourses fills later, and this fragment;
        // onClick selects a course from a view tagged with a Course.
        locationAdapter = new TeeSheetLocationAdapter(courses, getActivity(), this, teeSheetNewTheme);
        listHorizontalLocations.setAdapter(locationAdapter);
        // Picker values 0..13 index dates and are displayed as the date strings; without wrapping,
        // the wheel stops at the first and last day.
        pickerGeneric.setMinValue(0);
        pickerGeneric.setMaxValue(DAYS_SHOWN - 1);
        pickerGeneric.setDisplayedValues(dates);
        pickerGeneric.setWrapSelectorWheel(false);
        txtSection.setText(selectedDate);
        // Highlights the initial state (All, availability off) before any data arrives.
        showFilter();
        // Starts the startup chain: properties, then courses, then the first course's sheet.
        loadProperties();
    }

    @Override
    protected void setEventListeners() {
        txtAll.setOnClickListener(this);
        txtMorning.setOnClickListener(this);
        txtAfterNoon.setOnClickListener(this);
        txtAvailable.setOnClickListener(this);
        txtSection.setOnClickListener(this);
        imgArrowRight.setOnClickListener(this);
        linCourseCondition.setOnClickListener(this);
        imgCross.setOnClickListener(this);
        pickerGeneric.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal indexes dates directly, because the minimum is 0 and the displayed values
                // are the dates themselves.
                selectDate(dates[newVal]);
            }
        });
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull-down spinner is stopped at once; the reload shows its own loader.
                swipeToRefresh.setRefreshing(false);
                loadCourseView();
            }
        });
    }

    @Override
    public void setCustomTopBar(CustomTopBar topBar) {
        super.setCustomTopBar(topBar);
        topBar.hideRightIcon();
        topBar.setTitle("Tee Times");
    }

    /**
     * Tee-time properties first (the sheet's booking rules), then the courses.
     */
    private void loadProperties() {
        // The loader stays up across both calls; loadCourses hides it.
        showLoader();
        teeTimeManager.loadProperties(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (!isAdded()) {
                    return;
                }
                // A failed load still carries on with empty properties, so the courses load either
                // way.
                if (response.isValid() && response.getResponse() instanceof TeeTimeProperties) {
                    teeTimeProperties = (TeeTimeProperties) response.getResponse();
                } else {
                    teeTimeProperties = new TeeTimeProperties();
                }
                loadCourses();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void loadCourses() {
        teeTimeManager.loadCourses(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (!isAdded()) {
                    return;
                }
                hideLoader();
                if (response.isValid() && response.getResponse() instanceof ArrayList) {
                    // Refilled in place, so the location adapter, which holds this list, sees the
                    // new courses once selectCourse notifies it.
                    courses.clear();
                    courses.addAll((ArrayList<Course>) response.getResponse());
                    if (!courses.isEmpty()) {
                        // The first course is selected automatically, which loads its sheet.
                        selectCourse(courses.get(0));
                    }
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    /**
     * Marks the course as the selected one and loads its sheet for the selected date.
     */
    public void selectCourse(Course course) {
        // Exactly one course ends up marked, compared by identity, not by equals.
        for (Course item : courses) {
            item.setSelected(item == course);
        }
        selectedCourse = course;
        txtLocation.setText(course.getCourseName());
        locationAdapter.notifyDataSetChanged();
        loadCourseView();
    }

    /**
     * Shows the sheet of another date (in "MM/dd/yyyy") for the selected course.
     */
    public void selectDate(String date) {
        selectedDate = date;
        txtSection.setText(date);
        // Closes the date wheel after a choice.
        genericSinglePicker.setVisibility(View.GONE);
        loadCourseView();
    }

    private void loadCourseView() {
        // No request is made before a course is chosen.
        if (selectedCourse == null) {
            return;
        }
        CourseViewSearchCriteria criteria = new CourseViewSearchCriteria();
        criteria.setCourseId(selectedCourse.getCourseId());
        criteria.setDate(selectedDate);
        criteria.setMemberId(getMemberId());
        showLoader();
        teeTimeManager.loadCourseView(criteria, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (!isAdded()) {
                    return;
                }
                hideLoader();
                // On failure courseViewTeeTime keeps the previous sheet and the list is not
                // redrawn.
                if (response.isValid() && response.getResponse() instanceof CourseViewTeeTime) {
                    courseViewTeeTime = (CourseViewTeeTime) response.getResponse();
                    showCourseView();
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    private void showCourseView() {
        // The weather line appears only with non-empty text, and the range only when both bounds
        // exist; for example, weather "Sunny" with 60 and 75 shows "Sunny (60-75°F)".
        if (courseViewTeeTime.getWeather() != null && !courseViewTeeTime.getWeather().isEmpty()) {
            String range = courseViewTeeTime.getMinTemperature() != null && courseViewTeeTime.getMaxTemperature() != null
                    ? " (" + courseViewTeeTime.getMinTemperature() + "-" + courseViewTeeTime.getMaxTemperature() + "\u00B0F)" : "";
            txtCourseCondition.setText(courseViewTeeTime.getWeather() + range);
            linCourseViewCondition.setVisibility(View.VISIBLE);
        } else {
            linCourseViewCondition.setVisibility(View.GONE);
        }
        if (courseViewTeeTime.getAdvanceBookingMessage() != null && !courseViewTeeTime.getAdvanceBookingMessage().isEmpty()) {
            txtCourseRestriction.setText(courseViewTeeTime.getAdvanceBookingMessage());
            linCourseViewRestriction.setVisibility(View.VISIBLE);
        } else {
            linCourseViewRestriction.setVisibility(View.GONE);
        }
        showSlots();
    }

    /**
     * Fills the list with the course view's slots that pass the AM/PM and availability filters.
     */
    private void showSlots() {
        // Rebuilt from scratch on each call; shownSlots is the very list given to the adapter.
        shownSlots.clear();
        if (courseViewTeeTime != null && courseViewTeeTime.getTimeSlots() != null) {
            for (TimeSlotTeeTime slot : courseViewTeeTime.getTimeSlots()) {
                if (passesFilter(slot)) {
                    shownSlots.add(slot);
                }
            }
        }
        // A new adapter for each filter or sheet change, given the date, the sheet, the rules and
        // the member id.
        TeeSheetBinderRecycler adapter = new TeeSheetBinderRecycler(getActivity(), shownSlots, R.layout.list_item_tee_time_shot_gun,
                selectedDate, courseViewTeeTime, teeTimeProperties, getMemberId(), null);
        // Registers this fragment for the row clicks that onClick handles.
        adapter.setRecyclerItemClickListener(null, this);
        recyclerView.setAdapter(adapter);
    }

    private boolean passesFilter(TimeSlotTeeTime slot) {
        // A null time is treated as empty, so it fails the AM and PM filters but passes ALL.
        String time = slot.getTime() == null ? "" : slot.getTime().toUpperCase(Locale.US);
        // AM or PM is judged from the time's suffix: "7:30 am" uppercases to "7:30 AM" and passes
        // MORNING.
        if (timeFilter == TimeFilter.MORNING && !time.endsWith("AM")) {
            return false;
        }
        if (timeFilter == TimeFilter.AFTERNOON && !time.endsWith("PM")) {
            return false;
        }
        // A slot counts as available when its time has not passed on the selected date and at
        // least one tee has a free player place and is not marked "Block" (in any case).
        if (onlyAvailable) {
            // Slots with a null tee list are never available.
            if (Utilities.isDateTimePassed(slot.getTime(), selectedDate) || slot.getTees() == null) {
                return false;
            }
            for (TeeSlot tee : slot.getTees()) {
                if (tee.getNoOfFreePlayerSlots() > 0 && !"Block".equalsIgnoreCase(tee.getAvailability())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private void showFilter() {
        txtAll.setSelected(timeFilter == TimeFilter.ALL);
        txtMorning.setSelected(timeFilter == TimeFilter.MORNING);
        txtAfterNoon.setSelected(timeFilter == TimeFilter.AFTERNOON);
        txtAvailable.setSelected(onlyAvailable);
        // One pair of text colours for all four tabs: on for the active choice, off for the rest.
        int on = 0xFF156191;
        int off = 0xFF5F6368;
        txtAll.setTextColor(timeFilter == TimeFilter.ALL ? on : off);
        txtMorning.setTextColor(timeFilter == TimeFilter.MORNING ? on : off);
        txtAfterNoon.setTextColor(timeFilter == TimeFilter.AFTERNOON ? on : off);
        txtAvailable.setTextColor(onlyAvailable ? on : off);
    }

    /**
     * Redraws the tabs and refilters the cached sheet without a new request.
     */
    public void setTimeFilter(TimeFilter filter) {
        timeFilter = filter;
        showFilter();
        showSlots();
    }

    @Override
    public void onClick(View v) {
        if (v == txtAll) {
            setTimeFilter(TimeFilter.ALL);
        } else if (v == txtMorning) {
            setTimeFilter(TimeFilter.MORNING);
        } else if (v == txtAfterNoon) {
            setTimeFilter(TimeFilter.AFTERNOON);
        } else if (v == txtAvailable) {
            // Toggles availability and refilters the cached sheet; no server call.
            onlyAvailable = !onlyAvailable;
            showFilter();
            showSlots();
        } else if (v == txtSection) {
            // Puts the wheel on the current date before toggling it; an unknown date falls back to
            // index 0.
            pickerGeneric.setValue(indexOfDate(selectedDate));
            genericSinglePicker.setVisibility(genericSinglePicker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == imgArrowRight) {
            int index = indexOfDate(selectedDate);
            // Stops at the last of the 14 days; at index 13 the arrow does nothing.
            if (index < DAYS_SHOWN - 1) {
                selectDate(dates[index + 1]);
            }
        } else if (v == linCourseCondition) {
            showWeather();
        } else if (v == imgCross) {
            // Hides the slot banner and clears the selection.
            selectedSlot = null;
            linMultiSelectionSlots.setVisibility(View.GONE);
        } else if (v.getTag() instanceof Course) {
            selectCourse((Course) v.getTag());
        } else if (v.getTag() instanceof TimeSlotTeeTime) {
            // a player place of a shown reservation is tagged with a slot copy at its player position
            TimeSlotTeeTime slot = (TimeSlotTeeTime) v.getTag();
            // Pairs the tapped slot with its player position so ownReservation can check whose
            // booking it is; the member's own booking opens for editing, and anything else is
            // treated as an open slot.
            TeeSheetStatusHolder place = new TeeSheetStatusHolder(null, slot, slot.getPlayerPosition());
            if (ownReservation(place) != null) {
                showReservedBy(place);
            } else {
                openSlot(slot);
            }
        } else if (v.getTag() instanceof TeeSheetStatusHolder) {
            showReservedBy((TeeSheetStatusHolder) v.getTag());
        }
    }

    /**
     * Linear search in dates; a date not found returns 0, which is today.
     */
    private int indexOfDate(String date) {
        for (int i = 0; i < dates.length; i++) {
            if (dates[i].equals(date)) {
                return i;
            }
        }
        return 0;
    }

    private void showWeather() {
        if (courseViewTeeTime == null) {
            return;
        }
        WeatherDialog dialog = new WeatherDialog();
        Bundle bundle = new Bundle();
        // The dialog receives the whole sheet as JSON under its KEY_COURSE_VIEW.
        bundle.putString(WeatherDialog.KEY_COURSE_VIEW, new Gson().toJson(courseViewTeeTime));
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), WeatherDialog.class.getSimpleName());
    }

    private void showReservedBy(TeeSheetStatusHolder holder) {
        TimeSlotTeeTime slot = holder.getTimeSlotTeeTime();
        ReservationTeeTime own = ownReservation(holder);
        if (own != null) {
            // the member's own booking opens for editing or cancelling
            ConciergeReservation reservation = new ConciergeReservation();
            reservation.setReservationId(own.getReservationId());
            reservation.setActivityType(21);
            // The start time comes from the reservation, the date from the sheet on screen.
            reservation.setDisplayMessage("your tee time at " + own.getReservationStartTime() + " on " + selectedDate + "?");
            reservation.setAllowCancelReservation(true);
            BookTeeTimeDataHolder data = new BookTeeTimeDataHolder();
            data.setCourse(selectedCourse);
            data.setTeeTimeProperties(teeTimeProperties);
            // The booking data goes in the main activity's bookTeeTimeDataHolder field, not in
            // fragment arguments, before handleTeeTimeNavigation is called.
            getMainActivity().bookTeeTimeDataHolder = data;
            getMainActivity().handleTeeTimeNavigation(reservation, true);
            return;
        }
        // For another member's booking only the banner is shown, built from the slot's first tee.
        // At 8:00 AM with tee label L and 2 free places it reads "8:00 AM L: 2 open"; a null label
        // gives "8:00 AM : 2 open".
        if (slot != null && slot.getTees() != null && !slot.getTees().isEmpty()) {
            TeeSlot tee = slot.getTees().get(0);
            txtSlotInformation.setText(slot.getTime() + " " + (tee.getTeeOffLabel() == null ? "" : tee.getTeeOffLabel())
                    + ": " + tee.getNoOfFreePlayerSlots() + " open");
            linMultiSelectionSlots.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A tapped open slot of the sheet: it becomes the selected slot, shown above the list.
     */
    protected void openSlot(TimeSlotTeeTime slot) {
        selectedSlot = slot;
        // The banner shows date, time and course name, with an empty name when no course is
        // selected.
        txtSlotInformation.setText(selectedDate + " " + slot.getTime() + " - " + (selectedCourse == null ? "" : selectedCourse.getCourseName()));
        linMultiSelectionSlots.setVisibility(View.VISIBLE);
        // The banner is set before the lock calls, so it stays up even when the lock is refused.
        lockAndBook(slot);
    }

    /**
     * The slot is locked for the member (check, lock, continue) before the booking screen opens
     * on it; a slot another member is booking is refused with the club's message.
     */
    private void lockAndBook(final TimeSlotTeeTime slot) {
        // Without a course or a loaded sheet nothing is requested, and the banner set by openSlot
        // stays.
        if (selectedCourse == null || courseViewTeeTime == null) {
            return;
        }
        ReservationTeeTime reservation = new ReservationTeeTime();
        reservation.setMemberId(getMemberId());
        reservation.setCourseId(selectedCourse.getCourseId());
        reservation.setReservationDate(selectedDate);
        reservation.setReservationStartTime(slot.getTime());
        // One request object serves both the check and the lock.
        final TeeTimeReservationRequest request = new TeeTimeReservationRequest(
                new SheetRequestHeader(getMemberId()), reservation);
        showLoader();
        teeTimeManager.checkReservationLockAvailability(request, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (!isAdded()) {
                    return;
                }
                // Any answer other than TRUE from a valid check means someone else is booking the
                // slot; an invalid response shows the server's own message instead.
                if (!response.isValid() || !Boolean.TRUE.equals(response.getResponse())) {
                    hideLoader();
                    showInfoDialog(response.isValid() ? "This tee time is being reserved by another member. Please choose another time." : response.getResponseMessage());
                    return;
                }
                // The lock is only attempted after the check passes; the loader stays up across
                // both calls and is hidden in whichever callback ends the flow.
                teeTimeManager.lockForReservation(request, new OnFetchData() {
                    @Override
                    public void receivedData(Response locked) {
                        if (!isAdded()) {
                            return;
                        }
                        hideLoader();
                        if (locked.isValid() && Boolean.TRUE.equals(locked.getResponse())) {
                            openBooking(slot);
                        } else {
                            showInfoDialog(locked.getResponseMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Hands the course, the date's sheet, the slot and the rules to the booking screen.
     */
    private void openBooking(TimeSlotTeeTime slot) {
        BookTeeTimeDataHolder holder = new BookTeeTimeDataHolder();
        holder.setCourse(selectedCourse);
        holder.setCourseViewTeeTime(courseViewTeeTime);
        holder.setTimeSlotTeeTime(slot);
        // Falls back to empty properties, so the holder passed on never carries null rules.
        holder.setTeeTimeProperties(teeTimeProperties == null ? new TeeTimeProperties() : teeTimeProperties);
        getMainActivity().bookTeeTimeDataHolder = holder;
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_FROM", 2);
        // The transition name is built from the slot's time, for example "tee_time_9:10 AM".
        bundle.putString("transition_name", "tee_time_" + slot.getTime());
        BaseFragment fragment = TeeTimeReservationFragment.newInstance();
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    public TimeSlotTeeTime getSelectedSlot() {
        return selectedSlot;
    }

    public Course getSelectedCourse() {
        return selectedCourse;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public CourseViewTeeTime getCourseViewTeeTime() {
        return courseViewTeeTime;
    }

    public TeeTimeProperties getTeeTimeProperties() {
        return teeTimeProperties;
    }

    /**
     * Returns the live list, not a copy; the next showSlots clears and refills it.
     */
    public ArrayList<TimeSlotTeeTime> getShownSlots() {
        return shownSlots;
    }

    /**
     * The member's own reservation at the tapped player place, if it is theirs.
     */
    private ReservationTeeTime ownReservation(TeeSheetStatusHolder holder) {
        TimeSlotTeeTime slot = holder.getTimeSlotTeeTime();
        // Only the first tee's player places are checked; a missing slot, tee list or place list
        // gives null.
        if (slot == null || slot.getTees() == null || slot.getTees().isEmpty() || slot.getTees().get(0).getPlayerSlots() == null) {
            return null;
        }
        java.util.ArrayList<PlayerSlot> places = slot.getTees().get(0).getPlayerSlots();
        int position = holder.getPlayerPosition();
        // A position out of range or an empty place gives null.
        if (position < 0 || position >= places.size() || places.get(position) == null) {
            return null;
        }
        ReservationTeeTime reservation = places.get(position).getReservationTeeTime();
        // The reservation is returned only when its member id matches getMemberId.
        return reservation != null && reservation.getMemberId() == getMemberId() ? reservation : null;
    }
}
