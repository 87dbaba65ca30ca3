/*
 * Shows one event's details and lets the member choose days and a seating before moving on to
 * reserve, view published reservations, or reopen an existing reservation. onCreate reads the
 * event, the member's reservations and optional seating times from the arguments. onViewCreated
 * then requests the full event, and getEventDetails binds it and fetches the site's event
 * properties, whose callback settles the reserve button. The schedule and seating popups edit the
 * shared selection state (listSelectDays, eventSeating, eventReservation) and re-run
 * manageValidSeating and the availability checks after each change.
 */
package com.normevo.miromarlbc.fragments.events;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.events.EventManager;
import com.normevo.miromarlbc.dao.events.EventProperties;
import com.normevo.miromarlbc.dao.events.EventReservation;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.ImageInfo;
import com.normevo.miromarlbc.model.event.Event;
import com.normevo.miromarlbc.model.event.EventDetail;
import com.normevo.miromarlbc.model.event.EventSchedule;
import com.normevo.miromarlbc.model.event.EventSeating;
import com.normevo.miromarlbc.model.event.EventSeatingCounts;
import com.normevo.miromarlbc.utils.SeatingCountsComparator;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.EventScheduleBinder;
import com.normevo.miromarlbc.viewbinders.SeatingScheduleBinder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jsoup.Jsoup;

/**
 * The fragment is its own click listener for the header views and the OnItemClickCallback for rows
 * and for reservations handed back by the fragments it opens with itself as target.
 */
public class EventDetailsFragment extends BaseFragment implements View.OnClickListener, OnItemClickCallback {


    /**
     * Views bound by ButterKnife in onCreateView. They are null until then, so every method that
     * touches them must run after the view exists.
     */
    @BindView(R.id.imgEvent)                ImageView                   imgEvent;
    @BindView(R.id.txtEventName)            AnyTextView                 txtEventName;
    @BindView(R.id.txtEventLocation)        AnyTextView                 txtEventLocation;
    @BindView(R.id.txtViewReservations)     AnyButtonView               txtViewReservations;
    @BindView(R.id.txtLoadReservationDetails)AnyButtonView              btnReserve;
    @BindView(R.id.edtEventDetails)         AnyTextView                 edtEventDetails;
    @BindView(R.id.txtSchedule)            AnyTextView                 txtSchedule;
    @BindView(R.id.txtSeatings)            AnyTextView                 txtSeatings;
    @BindView(R.id.txtLblStatus)            AnyTextView                 txtLblStatus;
    @BindView(R.id.txtAvailable)            AnyTextView                 txtAvailable;
    @BindView(R.id.scrollView)              ScrollView                  scrollView;
    @BindView(R.id.linH2)                   LinearLayout                linH2;
    @BindView(R.id.linH2InfoBackgorund)     LinearLayout                linH2InfoBackgorund;
    @BindView(R.id.viewScroll)              ImageView                   viewScroll;
    @BindView(R.id.txtFullTextView)         AnyTextView                 txtFullTextView;
    @BindView(R.id.linTwoButtons)           LinearLayout                linTwoButtons;

    @BindView(R.id.viewDivider)             View                        viewDivider;
    /**
     * Created in onCreate with the activity. It makes the event detail, event properties and
     * published reservation requests, each answered through an OnFetchData callback.
     */
    EventManager                eventManager;
    View                        view;
    /**
     * Starts as the event parsed from the arguments and is replaced by the fuller event returned
     * from loadEventDetail. Most methods dereference it without a null check.
     */
    private Event               event;
    String                      eventId;

    /**
     * Site-level settings fetched in getEventPropertiesFromServer. The alert, waitlist and label
     * branches below read it, so it stays null until that response arrives.
     */
    private EventProperties     eventProperties;
    /**
     * The seating currently chosen. getAvailableCount and the seating popup compare against its
     * seating id, so it must be set before either runs.
     */
    private EventSeating eventSeating;

    /**
     * The reservation being built or edited. It is serialized into the arguments for the next
     * screen, and a reservationId above zero marks it as an existing one.
     */
    private EventReservation    eventReservation;
    /**
     * Set true in setListSelectDays when the event enforces reservation for its entire schedule.
     * In this file it is only ever set back to false by the constructor, so once on it stays on
     * for the fragment's life.
     */
    boolean                     isForcedSchedule;

    /**
     * Days the member has chosen. setListSelectDays rebuilds it, the reservation overload of
     * loadEventTimeSelections replaces it, and the schedule popup adds and removes entries in
     * place.
     */
    private ArrayList<EventSchedule>listSelectDays;
    /**
     * Reservations the member already holds for this event, parsed from the arguments. A non-empty
     * list makes applyEventProperties offer or open the first one.
     */
    private ArrayList<EventReservation>memberEventReservations;
    /**
     * The seating list of the loaded event detail. The schedule popup passes it to
     * manageValidSeating.
     */
    private ArrayList<EventSeating>eventSeatingArrayList;

    /**
     * Adapters of the two popups, kept as fields so the item click listeners can read rows and
     * refresh the lists.
     */
    ArrayListAdapter<EventSeating> adapterEventSeatings;
    ArrayListAdapter<EventSchedule> adapterEventSchedules;

    /**
     * The schedule popup and the seating popup. At most one is left showing, because each click
     * handler dismisses the other before opening.
     */
    PopupWindow popupWindow,popupWindowSeatings;
    /**
     * Kept so onDestroyView can unregister the scroll listener added in setEventListeners.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    /**
     * Reserve for a new reservation, Next once it has an id, and Reservation Details when the
     * seating is full but waitlisting is allowed.
     */
    private final String RESERVE_BUTTON_TEXT = "Reserve";
    private final String RESERVED_BUTTON_TEXT = "Next";
    private final String WAITING_BUTTON_TEXT = "Reservation Details";
    private final String WAITINGLIST_MESSAGE = "Event Capacity is Full. Reservation will be added to Waiting List.";
    private final String CAPACITY_FULL_MESSAGE = "Event Capacity is Full. You can not make reservation.";
    /**
     * True when the arguments carry both seating start and end times. getSelectedSeating then
     * matches a seating by those exact strings instead of by its selected flag.
     */
    private boolean fromActivities = false;
    private String startTimeFromActivities = "";
    private String endTimeFromActivities = "";

    /**
     * Returns a fragment with no arguments. onCreate calls getBundle().getString straight away, so
     * arguments must be set before the fragment is added.
     */
    public static BaseFragment newInstance() {
        EventDetailsFragment eventDetailsFragment = new EventDetailsFragment();
        return eventDetailsFragment;
    }

    /**
     * Defaults that the rest of the class relies on: an empty seating count map, the
     * existing-reservation alert enabled, and navigation source 2, which routes
     * applyEventProperties to the View/New prompt.
     */
    public EventDetailsFragment(){
        seatingCounts = new HashMap<>();
        showDialog = true;
        navigationFrom = 2;
        isForcedSchedule = false;
    }


    /**
     * Parses the event and the member's reservations from JSON arguments with the shared gson
     * instance. The TypeToken keeps the element type so Gson builds EventReservation objects
     * rather than generic maps. KEY_FROM, when present, overrides the default navigation source.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventManager = new EventManager(getActivity());
        eventReservation = new EventReservation();
        Bundle bundle = getArguments();
        String eventObject = bundle.getString(Constants.KEY_EVENT);
        eventId = bundle.getString(Constants.KEY_EVENT_ID);
        if(bundle.containsKey("KEY_FROM")){
            setNavigationFrom(bundle.getInt("KEY_FROM"));
        }

        if (bundle.containsKey("key_event_seating_start_time") && bundle.containsKey("key_event_seating_end_time")){
            setStartTimeFromActivities(bundle.getString("key_event_seating_start_time"));
            setEndTimeFromActivities(bundle.getString("key_event_seating_end_time"));
            setFromActivities(true);
        }


        setEvent(gson.fromJson(eventObject, Event.class));
        String reservationObject= bundle.getString("key_event_reservations");
        Type listType=new TypeToken<ArrayList<EventReservation>>() {}.getType();
        setMemberEventReservations(gson.fromJson(reservationObject,listType));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_event_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs in a fixed order: link handling and listeners are attached before loadEventDetails
     * starts the request that fills the views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setEventListeners();
        loadEventDetails();


    }

    /**
     * Both branches request the event detail by the parsed event's id. When parsing failed, it
     * falls back to the raw KEY_EVENT_ID string, and a non-numeric id throws
     * NumberFormatException, which the catch prints. For events that need no registration, the
     * view-reservations button is hidden first.
     */
    private void loadEventDetails() {
        try {
            if (getEvent() != null) {
                if (getEvent().getStatus() != null && getEvent().getStatus() == Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED) {
                    txtViewReservations.setText("View Reservations");
                    txtViewReservations.setVisibility(View.GONE);
                    getEventDetails(getEvent().getEventId());


                } else {
                    if (registrationAllowCheckMsg() == null) {
                        getEventDetails(getEvent().getEventId());
                    } else {
                        getEventDetails(getEvent().getEventId());
                    }
                }
            }else
            {
                getEventDetails(Integer.parseInt(eventId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables the reserve button for no-registration events and removes it from the layout
     * otherwise. getEventDetails only calls it after checking that the status is not
     * no-registration, so from there it takes the hide branch.
     */
    private void disableReservation() {
        if(getEvent().getStatus() ==  Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED)
        {
            btnReserve.setEnabled(false);
        }else {
            btnReserve.setVisibility(View.GONE);
        }
    }

    /**
     * An EventReservation with a positive id is shown as an existing reservation. Anything else is
     * taken as a new draft: the alert is re-armed, the navigation source is reset to 2 and the
     * event is reloaded from the server.
     */
    @Override
    public void onItemClicked(Object object) {
      if(object instanceof EventReservation){
          EventReservation tempEventReservation=(EventReservation) object;

          if(tempEventReservation.getReservationId() > 0) {
              populateExistingReservation(tempEventReservation);
          }else
          {
              showDialog = true;
              setNavigationFrom(2);
              setEventReservation(tempEventReservation);
              loadEventDetails();
          }
      }
    }

    /**
     * Wires the header views to onClick and tracks the scroll position of the details area.
     */
    @Override
    protected void setEventListeners() {

        txtSchedule.setOnClickListener(this);
        txtSeatings.setOnClickListener(this);
        btnReserve.setOnClickListener(this);
        imgEvent.setOnClickListener(this);
        txtViewReservations.setOnClickListener(this);
        // The viewScroll indicator is hidden while the scroll view sits at the top (scrollY 0) and
        // shown once it has moved. For example, scrollY 120 shows it and scrolling back to 0 hides
        // it.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                try {
                    int scrollViewY = scrollView.getScrollY();
                    Log.e("Scrolling", "" + scrollViewY);
                    if (scrollViewY == 0) {
                        if (viewScroll.getVisibility() == View.VISIBLE) {
                            viewScroll.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        viewScroll.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Applies theme colours and fonts to the header, labels, divider and buttons.
     */
    @SuppressWarnings("ResourceType")
    @Override
    protected void applyFragmentTheme() {

        themeManager.applySecondaryColor(linH2);

        themeManager.applySecondaryFontColor(txtEventLocation);
        themeManager.applySecondaryFontColor(txtLblStatus);


        ArrayList<Object> headTextColors = new ArrayList<>();
        themeManager.applyGroupB1TextStyle(headTextColors);


        themeManager.applyH1TextStyle(txtEventName);
        themeManager.applyBackgroundFontColor(txtEventName);
        themeManager.applyPrimaryFontColor(edtEventDetails);
        themeManager.applySecondaryFontColor(txtSchedule);
        themeManager.applySecondaryFontColor(txtSeatings);
        themeManager.applySecondaryFontColor(txtFullTextView);

        themeManager.applyDividerColor(viewDivider);
        themeManager.setShapeBackgroundColor(txtViewReservations.getBackground(), "#00000000");
        themeManager.setShapeBackgroundColorEditText(txtViewReservations.getBackground(), theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
        themeManager.setShapeBackgroundColor(txtFullTextView.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());
        themeManager.setShapeBackgroundColor(txtSchedule.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());
        themeManager.setShapeBackgroundColor(txtSeatings.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());
        themeManager.setShapeBackgroundColor(btnReserve.getBackground());
        themeManager.applyPrimaryFontColor(btnReserve);

        // The down arrow is passed through themeManager.getColoredDrawable and placed in the third
        // (right) slot of both dropdown labels. The click handlers later swap it for an up arrow
        // while a popup is open.
        Drawable drawable = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow);
        }
        themeManager.getColoredDrawable(drawable);
        setViewDrawablesLTRB(txtSchedule, null, null, drawable, null);
        setViewDrawablesLTRB(txtSeatings, null, null, drawable, null);
        themeManager.setShapeBackgroundColor((linH2InfoBackgorund).getBackground(), theme.getPalette().getPrimaryColor().getColorCode());
        themeManager.applyH2ViewStyle(linH2InfoBackgorund);
    }

    /**
     * Tells the base fragment which screen is showing so the bottom menu can adapt.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(EventDetailsFragment.class.getSimpleName());
    }

    /**
     * Both popups are dismissed here so no popup window stays attached after the fragment's view
     * is gone.
     */
    @Override
    public void onDestroyView() {
        if(popupWindowSeatings!=null)
            popupWindowSeatings.dismiss();
        if(popupWindow!=null)
            popupWindow.dismiss();
        // The view has already left the window here, so the listener is removed from the window's
        // observer, where it was merged when the view was attached.
        if(scrollChangedListener!=null && getActivity()!=null)
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);

        super.onDestroyView();
    }

    /**
     * Sets the title, removes the title's click handler and clears its drawables, so the top bar
     * shows a plain, non-interactive title on this screen.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Event Reservation");
        getCustomTopBar().getTitleText().setOnClickListener(null);
        setViewDrawablesLTRB(getCustomTopBar().getTitleText(), null, null, null, null);
    }


    /**
     * Clicks that come too soon after the previous one are dropped by clickedAgain. Otherwise the
     * time is recorded first, so a quick double tap handles only the first tap.
     */
    @Override
    public void onClick(View view) {
        if(clickedAgain()){
            return;
        }
        setmLastClickTime(getSystemClockTime());
        switch (view.getId())
        {
            case R.id.imgEvent :
                loadEventPicture();
                return;
            // The reserve button always moves to the next reservation screen. Capacity, waitlist
            // and permission checks happen earlier by hiding the button or changing its label.
            case R.id.txtLoadReservationDetails:
                handleEventDetailsNavigation();

                return;
            case R.id.txtSchedule:


                // Tapping the schedule label while its popup is open only closes it. Otherwise the
                // seating popup is closed so only one list is open.
                if(popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                    return;
                }
                if(popupWindowSeatings != null && popupWindowSeatings.isShowing()){
                    popupWindowSeatings.dismiss();
                }
                // With zero or one schedule there is nothing to choose, so no popup opens.
                if(event.getEventDetail().getEventSchedules() == null || event.getEventDetail().getEventSchedules().size() <= 1){
                    return;
                }
                Drawable drawable;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_arrow);
                } else {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_arrow);
                }
                themeManager.getColoredDrawable(drawable);
                setViewDrawablesLTRB(txtSchedule, null, null, drawable, null);
                // When the whole schedule is enforced, the popup lists only the days
                // setListSelectDays kept. Otherwise it lists every schedule of the event, so days
                // can be added or removed.
                if (isForcedSchedule){
                    showSelectionDates(getListSelectDays(), txtSchedule);
                }else{
                    showSelectionDates(getEvent().getEventDetail().getEventSchedules(), txtSchedule);
                }
                return;
            case R.id.txtSeatings:

                // Mirrors the schedule handling: a second tap closes, the other popup is closed,
                // and the list opens only when there are at least two seatings.
                if(popupWindowSeatings!=null&& popupWindowSeatings.isShowing()){
                    popupWindowSeatings.dismiss();
                    return;
                }
                if(popupWindow!=null&& popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                if(event.getEventDetail().getEventSeatings() == null||event.getEventDetail().getEventSeatings().size()<=1){
                    return;
                }

                Drawable drawableSeatings;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    drawableSeatings = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_arrow);
                } else {
                    drawableSeatings = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_arrow);
                }
                themeManager.getColoredDrawable(drawableSeatings);
                setViewDrawablesLTRB(txtSeatings, null, null, drawableSeatings, null);
                showTimings(event.getEventDetail().getEventSeatings(), txtSeatings);
                return;

            // Loads the published reservations for the current event, seating and member.
            // getEventSeating() must already be set by loadEventTimeSelections, or this throws.
            // Invalid responses are ignored after the loader is hidden.
            case R.id.txtViewReservations:
                hideAllPopUpWindows();
                showLoader();
                eventManager.loadPublishedReservations(getEvent().getEventId(), getEventSeating().getSeatingId(),getMember().getMemberId(), new OnFetchData() {
                    @Override
                    public void receivedData(com.normevo.miromarlbc.dao.Response response) {
                        hideLoader();
                        if(response.isValid()){
                            ArrayList<EventReservation> eventReservation=(ArrayList<EventReservation>)response.getResponse();
                            handleEventReservation(eventReservation);
                        }
                    }
                });
                return;
        }


    }

    /**
     * Copies the current seating and selected days into eventReservation before it is serialized,
     * so the next screen gets the live selection. The arguments also carry the event, the
     * properties and the current available count.
     */
    private void handleEventDetailsNavigation() {
        hideAllPopUpWindows();
        EventReservationScreen2Fragment eventReservationScreen2Fragment = new EventReservationScreen2Fragment();
        Bundle args=new Bundle();
        eventReservation.setEventSeating(eventSeating);
        eventReservation.setEventSchedule(getListSelectDays());
        args.putString(Constants.KEY_EVENT, gson.toJson(getEvent()));
        args.putString("key_event_reservations", gson.toJson(eventReservation));
        args.putString("event_properties", gson.toJson(eventProperties));
        // getAvailableCount reads the eventSeating field, so the 0 passed here has no effect on
        // the figure sent.
        args.putInt("event_available_count",getAvailableCount(0));
        eventReservationScreen2Fragment.setTargetFragment(this,0);
        eventReservationScreen2Fragment.setArguments(args);
        replaceFragment(eventReservationScreen2Fragment);
    }

    /**
     * A null or empty result shows an info dialog and stays on this screen. Otherwise the list
     * fragment opens with this fragment as target, so a chosen reservation can come back through
     * onItemClicked.
     */
    private void handleEventReservation(ArrayList<EventReservation> eventReservations){
        if(eventReservations ==null||eventReservations.isEmpty()){
          showInfoDialog("No reservations in Event.");
          return;
        }
        EventReservationsListFragment reservationsListFragment=new EventReservationsListFragment();
        Bundle args=new Bundle();
        args.putString("key_event_reservations", gson.toJson(eventReservations));
        reservationsListFragment.setArguments(args);
        reservationsListFragment.setTargetFragment(this,0);
        replaceFragment(reservationsListFragment);

    }


    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * LinkMovementMethod makes links in the HTML description tappable. A failure is logged only
     * when it carries a message.
     */
    private void initViews() {
        try{
            edtEventDetails.setMovementMethod(LinkMovementMethod.getInstance());
        }catch(Exception ex){
            if(ex.getMessage()!=null)
            Log.d(EventDetailsFragment.class.getSimpleName(),ex.getMessage());
        }
    }
    /**
     * Returns the live list, not a copy. The schedule popup adds and removes entries through this
     * reference.
     */
    public ArrayList<EventSchedule> getListSelectDays() {
        return listSelectDays;
    }

    /**
     * Rebuilds the selected-day list from the given schedules, using the seating from
     * getSelectedSeating. It also sets each schedule's selected flag. The parameter shadows the
     * field, so the loop reads the input and only this.listSelectDays is written. A null input
     * throws inside the try and leaves an empty list.
     */
    public void setListSelectDays(ArrayList<EventSchedule> listSelectDays) {
        this.listSelectDays = new ArrayList<>();

        try{

            // Only switches the forced mode on. An event without the flag leaves any earlier true
            // value in place.
            if(getEvent()!=null&&getEvent().getEventDetail()!=null && getEvent().getEventDetail().getEnforceResForEntireSchedule()){
                isForcedSchedule=true;
            }

            EventSeating eventSeatingSelected = new EventSeating();
            eventSeatingSelected = getSelectedSeating(getEvent().getEventDetail().getEventSeatings());
            // Non-forced rules for each day: a passed day is deselected and dropped. A day whose
            // seating has not ended is kept only if it was already selected. For an event with
            // exactly one schedule and at least one seating, the day is selected and kept anyway.
            // Any other day is deselected. A future day that was not selected is dropped and keeps
            // its flag.
            for (EventSchedule temp : listSelectDays) {
                if (temp.isDatePassed()&& !isForcedSchedule) {
                    temp.setSelected(false);
                } else {
                    if(isForcedSchedule){
                        // entire schedule is enforced: select every day whose seating has not ended yet
                        if(eventSeatingSelected != null&& !Utilities.isDateTimePassed(eventSeatingSelected.getEndTime(),temp.getScheduleDate())){
                            temp.setSelected(true);
                            this.listSelectDays.add(temp);
                        }

                    }else{

                        // Example: two future days, the first selected and the second not, with a
                        // seating that has not ended. Only the first is kept, and
                        // getSelectedDaysCount reports 1.
                        if(eventSeatingSelected != null&& !Utilities.isDateTimePassed(eventSeatingSelected.getEndTime(),temp.getScheduleDate())){
                            if(temp.isSelected()){
                                this.listSelectDays.add(temp);
                            }
                        }else if(getEvent() !=null && getEvent().getEventDetail()!=null
                                && getEvent().getEventDetail().getEventSchedules()!=null
                                && getEvent().getEventDetail().getEventSchedules().size()==1
                                && getEvent().getEventDetail().getEventSeatings().size()>0) {
                            // With a single schedule the one day is forced into the selection even
                            // after its seating time has passed, so the list is never empty for
                            // single-day events.
                            temp.setSelected(true);
                            this.listSelectDays.add(temp);
                        }else {
                            temp.setSelected(false);
                        }
                    }

                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Counts entries whose selected flag is set, not the list size. The reservation overload
     * assigns the reservation's schedules directly, and those may carry unselected entries. A null
     * or empty list gives 0.
     */
    public int getSelectedDaysCount() {
        int count = 0;
        if (getListSelectDays() != null && getListSelectDays().size() > 0) {
            for (EventSchedule temp : getListSelectDays()) {
                if (temp.isSelected()) {
                    count = count + 1;
                }
            }
        }
        return count;
    }

    public EventProperties getEventProperties() {
        return eventProperties;
    }
    public void setEventProperties(EventProperties eventProperties) {
        this.eventProperties = eventProperties;
    }

    public EventSeating getEventSeating() {
        return eventSeating;
    }
    public void setEventSeating(EventSeating eventSeating) {
        this.eventSeating = eventSeating;
    }


    public EventReservation getEventReservation() {
        return eventReservation;
    }

    public void setEventReservation(EventReservation eventReservation) {
        this.eventReservation = eventReservation;
    }

    public ArrayList<EventReservation> getMemberEventReservations() {
        return memberEventReservations;
    }

    public void setMemberEventReservations(ArrayList<EventReservation> memberEventReservations) {
        this.memberEventReservations = memberEventReservations;
    }

    /**
     * Map from seating id to that seating's count rows. populateEventSeatingCounts fills it.
     */
    public HashMap<Integer, ArrayList<EventSeatingCounts>> getSeatingCounts() {
        return seatingCounts;
    }

    public void setSeatingCounts(HashMap<Integer, ArrayList<EventSeatingCounts>> seatingCounts) {
        this.seatingCounts = seatingCounts;
    }


    /**
     * Shows the loader and fetches the full event. On a valid, non-null result it replaces the
     * event, groups the counts and binds the views. An invalid response or a null event only hides
     * the loader and leaves the screen unfilled.
     */
    private void getEventDetails(int eventId) {
        showLoader();
        eventManager.loadEventDetail(eventId, new OnFetchData() {
            @Override
            public void receivedData(com.normevo.miromarlbc.dao.Response response) {
                hideLoader();
                if (response.isValid()) {
                    Event lEvent = (Event) response.getResponse();
                    if (lEvent != null) {
                        setEvent(lEvent);
                        populateEventSeatingCounts();
                        bindViews(true);
                        // registrationAllowCheckMsg is called up to three times here. A dialog
                        // appears only for a real blocking reason (outside the reservation window
                        // or not open). When the dialog callback fires, the reserve button is
                        // removed through disableReservation.
                        if (registrationAllowCheckMsg() !=null&& !registrationAllowCheckMsg().equals("No Registration Required")&&getEvent().getStatus() !=  Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED) {
                            showInfoDialog(registrationAllowCheckMsg(), new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object object) {
                                    disableReservation();
                                }
                            });
                        }
                    }
                }
            }
        });
    }

   /**
    * Initialized in the constructor, since the declaration has no initializer.
    */
   private HashMap<Integer,ArrayList<EventSeatingCounts>> seatingCounts;

    // groups the event's seating counts by seating id
    private void populateEventSeatingCounts() {
        // Each row is appended to the list for its seating id, creating the list on first sight.
        // Example: rows (seating 5, schedule 1), (5, 2) and (7, 1) give {5: [first two rows], 7:
        // [third row]}. The map is not cleared, so calling this again for the same event appends
        // the rows again.
        if(getEvent().getEventDetail().getEventSeatingCounts()!=null)
       {
           for(EventSeatingCounts lCounts: getEvent().getEventDetail().getEventSeatingCounts()){
               int seatingId=lCounts.getSeatingId();
               if(seatingCounts.get(seatingId)!=null){
                   ArrayList<EventSeatingCounts> countsArrayList=seatingCounts.get(seatingId);
                   countsArrayList.add(lCounts);
                   seatingCounts.put(seatingId,countsArrayList);
               }else
               {
                   ArrayList<EventSeatingCounts> countsArrayList=new ArrayList<>();
                   countsArrayList.add(lCounts);
                   seatingCounts.put(seatingId,countsArrayList);
               }
           }
       }
    }

    /**
     * Fills the header from the event and stamps the event and member ids into eventReservation.
     * It starts the properties request and, when asked, computes the day and seating selections.
     * Any exception is printed and logged, leaving the views bound up to that point.
     */
    private void bindViews(boolean isCheckTimeSelection) {
        try{
            Event lEvent = getEvent();

                // The image is loaded only when the view, a picture and a Picasso instance all
                // exist, and a placeholder shows until it arrives.
                if (imgEvent != null && lEvent.getEventPicture() != null && Utilities.picasso(getActivity()) != null) {
                    Utilities.picasso(getActivity()).load(lEvent.getEventPicture().getImageInfo()).placeholder(R.drawable.ic_events_place_holder).into(imgEvent);
                }

            txtEventLocation.setText(lEvent.getLocationName());
            txtEventName.setText(lEvent.getEventName());

            String message = "";
            // Settings type 1 shows the plain description. Type 2 shows the publish page after
            // Jsoup parses it, and body().toString() yields the body element's HTML, tags
            // included. Any other type, or a missing text, shows an empty string.
            if(prefHelper.getSettingsConfiguration().getEventDetailsType() == 1){
                if (lEvent.getDescription() != null && !lEvent.getDescription().isEmpty()) {
                    message = lEvent.getDescription();
                }
            }else if(prefHelper.getSettingsConfiguration().getEventDetailsType() == 2){
                if(lEvent.getEventDetail().getPublishPage() != null && !lEvent.getEventDetail().getPublishPage().isEmpty()){
                    message = Jsoup.parse(lEvent.getEventDetail().getPublishPage()).body().toString();
                }
            }


            Utilities.showHtmlFormattedString(edtEventDetails,message);

            // The member id comes from the Configuration singleton, so a member must be signed in
            // before this screen binds.
            eventReservation.setEventId(lEvent.getEventId());
            eventReservation.setMemberId(Configuration.getInstance().getMember().getMemberId());
            if (lEvent.getSiteId() != null) {
                getEventPropertiesFromServer();
            }
            // The view-reservations button appears only when reservations are published online and
            // the event requires registration.
            if (lEvent.getIsPublishReservationsOnline()&& getEvent().getStatus() !=  Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED) {
                txtViewReservations.setVisibility(View.VISIBLE);
            } else {
                txtViewReservations.setVisibility(View.GONE);
            }
            // The properties request above is issued before the selections are computed, and its
            // callback relies on reserveButtonHidded, which manageValidSeating sets here.
            if (isCheckTimeSelection) {
                loadEventTimeSelections(lEvent);
            }
            if (!getEvent().getShowSeatingTime()) {
                txtSeatings.setVisibility(View.GONE);
            }
        }catch(Exception e){
            e.printStackTrace();
            Log.e(EventDetailsFragment.class.getSimpleName(),"Event Crashing Cached");
        }

        }


    /**
     * Derives the default day and seating selection from the event and lays out the schedule and
     * seating controls. There are four cases, from whether the event spans several days and
     * whether it has two or more seatings. Each case ends in manageValidSeating and then the
     * availability label.
     */
    private void loadEventTimeSelections(Event lEvent) {


        EventDetail eventDetail = lEvent.getEventDetail();
        if (eventDetail != null) {
            // The days are computed before eventSeating is set. setListSelectDays looks up the
            // seating itself through getSelectedSeating, so this order does not change the result.
            setListSelectDays(eventDetail.getEventSchedules());
            setEventSeating(getSelectedSeating(eventDetail.getEventSeatings()));
            setEventSeatingArrayList(eventDetail.getEventSeatings());
            // Multi-day with one seating: the schedule label shows the day count, and the seating
            // label loses its arrow because there is nothing to choose.
            if (eventDetail.getIsMultiDayEvent() == true && eventDetail.getEventSeatings().size() < 2) {
                txtFullTextView.setVisibility(View.GONE);
                linTwoButtons.setVisibility(View.VISIBLE);
                txtSchedule.setText(getSelectedDaysCount() + " Days selected");
                setViewDrawablesLTRB(txtSeatings, null, null, null, null);
                txtSeatings.setText(getEventSeating().getStartTime() + "-" + getEventSeating().getEndTime());
                getEventSeating().setSelected(true);
                manageValidSeating(eventDetail.getEventSeatings(), getListSelectDays());
            } else if (eventDetail.getIsMultiDayEvent() == false && eventDetail.getEventSeatings().size() > 1) {
                linTwoButtons.setVisibility(View.VISIBLE);
                txtFullTextView.setVisibility(View.GONE);
                setViewDrawablesLTRB(txtSchedule, null, null, null, null);
                txtSchedule.setText(Utilities.getFormattedDate(eventDetail.getEventSchedules().get(0).getScheduleDate(), "MM/dd/yyyy", "MMM dd, yyyy"));
                getEventSeating().setSelected(true);
                txtSeatings.setText(getEventSeating().getStartTime() + "-" + getEventSeating().getEndTime());
                manageValidSeating(eventDetail.getEventSeatings(), getEvent().getEventDetail().getEventSchedules());
            } else if (eventDetail.getIsMultiDayEvent() == true && eventDetail.getEventSeatings().size() > 1) {
                linTwoButtons.setVisibility(View.VISIBLE);
                txtFullTextView.setVisibility(View.GONE);
                txtSchedule.setText(getSelectedDaysCount() + " Days selected");
                getEventSeating().setSelected(true);
                txtSeatings.setText(getEventSeating().getStartTime() + "-" + getEventSeating().getEndTime());
                manageValidSeating(eventDetail.getEventSeatings(), getListSelectDays());
            } else if (eventDetail.getIsMultiDayEvent() == false && eventDetail.getEventSeatings().size() < 2) {
                linTwoButtons.setVisibility(View.GONE);
                txtFullTextView.setVisibility(View.VISIBLE);
                if (getEvent().getShowSeatingTime()) {
                    txtFullTextView.setText(Utilities.getFormattedDate(eventDetail.getEventSchedules().get(0).getScheduleDate(), "MM/dd/yyyy", "EEEE, MMM dd") + " at " + getEventSeating().getStartTime() + "-" + getEventSeating().getEndTime());
                } else {
                    txtFullTextView.setText(Utilities.getFormattedDate(eventDetail.getEventSchedules().get(0).getScheduleDate(), "MM/dd/yyyy", "EEEE, MMM dd"));
                }
                getEventSeating().setSelected(true);
                manageValidSeating(eventDetail.getEventSeatings(), getEvent().getEventDetail().getEventSchedules());

            }
            // Recomputes the label after the selections are fixed, because getAvailableCount
            // depends on eventSeating and listSelectDays.
            setAvailableCountLabel();
        }

    }

    /**
     * Without fromActivities, returns the first seating flagged as selected. With it, returns the
     * first seating whose start and end strings equal the passed times. If neither matches, it
     * falls back to the first seating. A null or empty list makes that fallback throw, since
     * get(0) sits outside the try.
     */
    private EventSeating getSelectedSeating(ArrayList<EventSeating> eventSeatings) {
        try {
            for (EventSeating eventSeating : eventSeatings) {

                if (!fromActivities) {
                    if (eventSeating.isSelected()) {
                        return eventSeating;
                    }
                }else{
                    if (eventSeating.getStartTime().equals(getStartTimeFromActivities())
                            && eventSeating.getEndTime().equals(getEndTimeFromActivities())) {
                        return eventSeating;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventSeatings.get(0);
    }

    /**
     * Sets the reserve button's visibility from the number of seatings and schedules and today's
     * date. It does nothing unless the event allows reservations today. Dates are compared as
     * MM/dd/yyyy values, so only the calendar day counts.
     */
    private void manageValidSeating(ArrayList<EventSeating> eventSeatings, ArrayList<EventSchedule> eventSchedules) {
        try {
            if(getEvent().getIsReservationAllowedToday()) {
                // One seating and one day: hidden with a message when the session is past and the
                // day is today or earlier. Example: a past session on today's date hides the
                // button, and the same session on a later day keeps it visible.
                if (eventSeatings.size() == 1 && eventSchedules.size() == 1) {
                    if (eventSeatings.get(0).isSessionPast() && Utilities.getFormattedDateInDate(eventSchedules.get(0).getScheduleDate(), "MM/dd/yyyy", "MM/dd/yyyy").compareTo(Utilities.getDateFromCustomFormat(Calendar.getInstance().getTime(), "MM/dd/yyyy")) <= 0) {
                        btnReserve.setVisibility(View.INVISIBLE);
                        showInfoDialog("Event Seating time has already passed.");
                    } else {
                        btnReserve.setVisibility(View.VISIBLE);
                    }

                } else if (eventSeatings.size() > 1 && eventSchedules.size() > 1) {
                    if(isForcedSchedule) {
                        btnReserve.setVisibility(View.VISIBLE);
                    }else{
                        btnReserve.setVisibility(View.INVISIBLE);
                        for (EventSchedule temp : eventSchedules) {
                            if (temp.isSelected() && Utilities.getFormattedDateInDate(temp.getScheduleDate(), "MM/dd/yyyy", "MM/dd/yyyy").compareTo(Utilities.getDateFromCustomFormat(Calendar.getInstance().getTime(), "MM/dd/yyyy")) > 0) {
                                btnReserve.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }


                } else if (eventSeatings.size() == 1 && eventSchedules.size() > 1) {
                    if(isForcedSchedule) {
                        btnReserve.setVisibility(View.VISIBLE);
                    }else{
                        btnReserve.setVisibility(View.INVISIBLE);
                        for (EventSchedule temp : eventSchedules) {
                            if (temp.isSelected() && Utilities.getFormattedDateInDate(temp.getScheduleDate(), "MM/dd/yyyy", "MM/dd/yyyy").compareTo(Utilities.getDateFromCustomFormat(Calendar.getInstance().getTime(), "MM/dd/yyyy")) > 0) {
                                btnReserve.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }


                } else if (eventSeatings.size() > 1 && eventSchedules.size() == 1) {
                    for (EventSeating eventSeating : eventSeatings) {
                        if (eventSeating.isSelected()) {
                            if (Utilities.getFormattedDateInDate(eventSchedules.get(0).getScheduleDate(), "MM/dd/yyyy", "MM/dd/yyyy").compareTo(Utilities.getDateFromCustomFormat(Calendar.getInstance().getTime(), "MM/dd/yyyy")) == 0) {
                                if (Utilities.isDateTimePassed(eventSeating.getEndTime(), eventSchedules.get(0).getScheduleDate())) {
                                    btnReserve.setVisibility(View.INVISIBLE);
                                } else {
                                    btnReserve.setVisibility(View.VISIBLE);
                                }
                            } else {
                                btnReserve.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }

                } else {
                    btnReserve.setVisibility(View.INVISIBLE);
                }

                // The hidden state is remembered, so applyEventProperties does not re-show the
                // button when the properties arrive. In this file the flag is only ever set to
                // true.
                if (btnReserve.getVisibility() == View.INVISIBLE) {
                    setReserveButtonHidded(true);
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Shows an existing reservation's days and seating in the labels. It takes the reservation's
     * own schedule list as listSelectDays without the filtering in setListSelectDays. Unlike the
     * Event overload, it does not change the layout's visibility and does not call
     * manageValidSeating.
     */
    private void loadEventTimeSelections(EventReservation eventReservation) {
        EventDetail eventDetail = getEvent().getEventDetail();
        if (eventDetail != null) {

            // The reservation's list becomes the live selection, so later toggles in the schedule
            // popup edit the reservation's schedule list.
            listSelectDays=eventReservation.getEventSchedule();
            setEventSeating(eventReservation.getEventSeating());
            // Same four layout cases as the Event overload, with the times taken from the
            // reservation's seating.
            if (eventDetail.getIsMultiDayEvent() == true && eventDetail.getEventSeatings().size() < 2) {
                txtSchedule.setText(getSelectedDaysCount() + " Days selected");
                setViewDrawablesLTRB(txtSeatings, null, null, null, null);
                txtSeatings.setText(eventReservation.getEventSeating().getStartTime() + "-" + eventReservation.getEventSeating().getEndTime());
            } else if (eventDetail.getIsMultiDayEvent() == false && eventDetail.getEventSeatings().size() > 1) {
                txtSchedule.setText(Utilities.getFormattedDate(getListSelectDays().get(0).getScheduleDate(), "MM/dd/yyyy", "MMM dd, yyyy"));
                txtSeatings.setText(eventReservation.getEventSeating().getStartTime() + "-" + eventReservation.getEventSeating().getEndTime());
            } else if (eventDetail.getIsMultiDayEvent() == true && eventDetail.getEventSeatings().size() > 1) {
                txtSchedule.setText(getSelectedDaysCount() + " Days selected");
                txtSeatings.setText(eventReservation.getEventSeating().getStartTime() + "-" + eventReservation.getEventSeating().getEndTime());
            } else if (eventDetail.getIsMultiDayEvent() == false && eventDetail.getEventSeatings().size() < 2) {
                if (getEvent().getShowSeatingTime()) {
                    txtFullTextView.setText(Utilities.getFormattedDate(getListSelectDays().get(0).getScheduleDate(), "MM/dd/yyyy", "EEEE, MMM dd") + " at " + eventReservation.getEventSeating().getStartTime() + "-" + eventReservation.getEventSeating().getEndTime());
                } else {
                    txtFullTextView.setText(Utilities.getFormattedDate(eventDetail.getEventSchedules().get(0).getScheduleDate(), "MM/dd/yyyy", "EEEE, MMM dd"));
                }
            }
            setAvailableCountLabel();
        }

    }

    /**
     * Runs when the schedule popup closes. It puts back the down arrow and refreshes the day count
     * and availability, which toggles inside the popup do not update.
     */
    private void showSelectedDays() {
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow);
        }
        themeManager.getColoredDrawable(drawable);
        setViewDrawablesLTRB(txtSchedule, null, null, drawable, null);
        txtSchedule.setText(getSelectedDaysCount() + " Days selected");

        setAvailableCountLabel();



    }

    /**
     * The figure comes from getAvailableCount, whose argument is not used for matching.
     */
    private void setAvailableCountLabel() {
        txtAvailable.setText("Available : " + getAvailableCount(0));
    }

    /**
     * Opens the seating list under the anchor, with a fixed width from resources and wrap-content
     * height. The adapter and popup are stored in fields so the click listener and the other
     * handlers can reach them.
     */
    private void showTimings(List<EventSeating> eventSeatings, View anchorView) {


        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.pop_up_window_more, null);

        // create the popup window
        int width = (int) getResources().getDimension(R.dimen.x150dp);

        int height = ViewGroup.LayoutParams.WRAP_CONTENT;


        // A new PopupWindow is created on every open, and the field always points to the latest
        // one.
        popupWindowSeatings = new PopupWindow(popupView, width, height);
        ScrollListenerListView listView = (ScrollListenerListView) popupView.findViewById(R.id.listMenu);

        themeManager.applyListDividerColor(listView);
        listView.setAdapter(adapterEventSeatings = new ArrayListAdapter<>(getActivity(), eventSeatings, new SeatingScheduleBinder(getActivity(), this)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picks are ignored for events without registration. A pick of the already current
                // seating only closes the popup.
                if (getEvent() != null && getEvent().getStatus() != Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED) {
                    EventSeating eventSeating = adapterEventSeatings.getItem(position);
                    popupWindowSeatings.dismiss();
                    // Switching seating clears the old seating's flag in the event's own list,
                    // flags the new one and stores it. Days are then recomputed, since a day's
                    // validity depends on the seating's end time.
                    if (eventSeating.getSeatingId() != getEventSeating().getSeatingId()) {
                        for(EventSeating temp: event.getEventDetail().getEventSeatings()) {
                            if (temp.getSeatingId() == getEventSeating().getSeatingId()) {
                                temp.setSelected(false);
                                break;
                            }
                        }

                        eventSeating.setSelected(!eventSeating.isSelected());
                        setEventSeating(eventSeating);
                        txtSeatings.setText(eventSeating.getStartTime() + "-" + eventSeating.getEndTime());
                        setAvailableCountLabel();
                        adapterEventSeatings.notifyDataSetChanged();
                        // setListSelectDays rebuilds the day list for the new seating, so days
                        // kept for the old seating may drop out. Example: switching to an
                        // earlier-ending seating on today's date can remove today.
                        setListSelectDays(getEvent().getEventDetail().getEventSchedules());
                        if (getEvent().getEventDetail().getEventSchedules().size() > 1) {
                            txtSchedule.setText(getSelectedDaysCount() + " Days selected");
                        }
                        // The reserve button is recomputed for the new seating before the capacity
                        // check, which can then override the button's text, colour or visibility.
                        manageValidSeating(event.getEventDetail().getEventSeatings(), getListSelectDays());
                        ifSeatingCapacityFull(getEventSeating());


                    }
                }
            }
        });

        // The popup ignores outside touches and takes no focus, so it closes only through the
        // handlers and lifecycle methods that dismiss it. The transparent background lets the list
        // layout supply its own look.
        popupWindowSeatings.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindowSeatings.setOutsideTouchable(false);
        popupWindowSeatings.setFocusable(false);

        popupWindowSeatings.update();
        popupWindowSeatings.showAsDropDown(anchorView);
        popupWindowSeatings.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Drawable drawable;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow);
                } else {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow);
                }
                themeManager.getColoredDrawable(drawable);
                setViewDrawablesLTRB(txtSeatings, null, null, drawable, null);
            }
        });

    }

    /**
     * Opens the day list under the schedule label. The listener edits listSelectDays in place and
     * refreshes the rows, and the dismiss listener finishes the update through showSelectedDays.
     */
    private void showSelectionDates(List<EventSchedule> filterList, View anchorView) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.pop_up_window_more, null);

        // create the popup window
        int width = (int) getResources().getDimension(R.dimen.x150dp);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(popupView, width, height);
        ScrollListenerListView listView = (ScrollListenerListView) popupView.findViewById(R.id.listMenu);
        themeManager.applyListDividerColor(listView);
        // The binder gets this fragment as its callback, so row events can also come back through
        // onItemClicked.
        listView.setAdapter(adapterEventSchedules = new ArrayListAdapter<>(getActivity(), filterList, new EventScheduleBinder(getActivity(), this)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Days are ignored for no-registration events, and past days are ignored for
                // everyone.
                if (getEvent() != null && getEvent().getStatus() != Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED) {
                    EventSchedule eventSchedule = adapterEventSchedules.getItem(position);

                    // Toggles happen only in non-enforced mode. Unselecting removes every entry
                    // with the same schedule id, and selecting appends the schedule. Example: with
                    // days A and B selected, tapping A leaves B. Tapping B then does nothing,
                    // because B is the last one.
                    if (!eventSchedule.isDatePassed()) {
                        // the last remaining selected day cannot be deselected
                        if (getListSelectDays() != null && !getEvent().getEventDetail().getEnforceResForEntireSchedule()&&!(getListSelectDays().size() == 1 && getListSelectDays().get(0).getScheduleId() == eventSchedule.getScheduleId())) {

                            if (eventSchedule.isSelected()) {
                                Iterator i = getListSelectDays().iterator();
                                while (i.hasNext()) {
                                    EventSchedule temp = (EventSchedule) i.next();
                                    if (eventSchedule.getScheduleId() == temp.getScheduleId()) {
                                        eventSchedule.setSelected(false);
                                        i.remove();
                                    }
                                }
                            } else {
                                // The day is appended without a duplicate check. The
                                // selected-state branch above keeps the same id from being added
                                // twice in normal use.
                                eventSchedule.setSelected(true);
                                getListSelectDays().add(eventSchedule);
                            }
                            // The reserve button is recomputed right away, but the day count and
                            // availability wait until the popup closes.
                            manageValidSeating(getEventSeatingArrayList(), getListSelectDays());
                        }
                        // Rows are refreshed even when the toggle was refused, so the list always
                        // shows the current flags.
                        adapterEventSchedules.notifyDataSetChanged();
                    }
                }
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.update();
        popupWindow.showAsDropDown(anchorView);
        // The arrow and labels are restored on any dismissal, whether by the user or by lifecycle
        // code.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                showSelectedDays();
            }
        });
    }


    /**
     * Fetches the site's event properties. The reserve button stays hidden until the response is
     * applied, so it cannot be tapped against unknown rules. An invalid response leaves it hidden.
     */
    private void getEventPropertiesFromServer() {
        btnReserve.setVisibility(View.INVISIBLE);
        showLoader();
        eventManager.loadEventProperties(getEvent().getSiteId(), new OnFetchData() {
            @Override
            public void receivedData(com.normevo.miromarlbc.dao.Response response) {
                hideLoader();
                if (response.isValid()) {
                    EventProperties properties = (EventProperties) response.getResponse();
                    setEventProperties(properties);
                    applyEventProperties(getEventProperties());


                }
            }
        });
    }


    /**
     * Settles the reserve button and the availability label once the properties are known. For
     * events that need registration, it may open or offer the member's existing reservation, and
     * otherwise runs the capacity check. For no-registration events, the button shows disabled
     * with the site's label.
     */
    private void applyEventProperties(EventProperties eventProperties) {
        if(getEvent().getStatus() != Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED) {
            if(!isReserveButtonHidded()) {
                btnReserve.setVisibility(View.VISIBLE);
            }

            // The existing-reservation path needs the alert enabled, at least one prior
            // reservation and the site flag equal to 1. Failing any of these falls through to the
            // capacity check instead.
            if (showDialog && memberEventReservations != null && memberEventReservations.size() > 0 && getEventProperties().getShowAlertOnExistingReservation() == 1) {

                int navigationId = getNavigationFrom();
                switch (navigationId){
                    // Source 1 opens the first existing reservation directly. Source 2 asks first.
                    // Any other value does neither.
                    case 1:
                        setEventReservation(memberEventReservations.get(0));
                        populateExistingReservation(getEventReservation());
                        break;
                    case 2:
                        handleNormalFlow();
                        break;
                }


            } else {
                ifSeatingCapacityFull(getEventSeating());
            }
        }else{
            // The button stays visible but disabled, so it works as a label carrying the site's
            // no-registration text.
            btnReserve.setVisibility(View.VISIBLE);
            btnReserve.setEnabled(false);
            btnReserve.setText(getEventProperties().getNoRegistrationRequiredForEventLabel());
        }
        // The count shows only when both the app setting and the site property allow it. Property
        // value 0 hides it.
        try{
            if(prefHelper.getSettingsConfiguration().isShowAvailableCount()) {
                if (eventProperties.getShowAvailabiltyCountOfSeating() == 0) {
                    txtAvailable.setVisibility(View.GONE);
                } else {
                    txtAvailable.setVisibility(View.VISIBLE);
                }
            }else{
                txtAvailable.setVisibility(View.GONE);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Offers View or New for the first existing reservation, but only when nothing blocks
     * registration. A blocking message means no prompt and no capacity check.
     */
    private void handleNormalFlow() {
        if(registrationAllowCheckMsg() == null) {
            showInfoDialog("", getEventProperties().getExistingReservationLabel(), "View", "New", new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object object) {
                    setEventReservation(memberEventReservations.get(0));
                    populateExistingReservation(getEventReservation());
                }
            }, new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object object) {
                    ifSeatingCapacityFull(getEventSeating());
                }
            }, null);
        }
    }


    /**
     * Updates the reserve button for the given seating's capacity, then applies the
     * online-reservation permissions, which can hide it again. It does nothing for a null seating
     * or when registrationAllowCheckMsg reports a reason.
     */
    private void ifSeatingCapacityFull(EventSeating eventSeating) {
        if(eventSeating != null) {
            String errorMsg = registrationAllowCheckMsg();
            if (errorMsg == null) {
                int availableCount = getAvailableCount(eventSeating.getSeatingId());
                // Zero or fewer places left. With waitlisting, the button reads Reservation
                // Details on a yellow background. Without it, the button hides after a message.
                // Example: available 0 with waitlisting on gives the yellow Reservation Details
                // button.
                if (availableCount <= 0) {
                    if (getEvent().getAllowAddToWaitListOnlineReservations()) {
                        showInfoDialog(WAITINGLIST_MESSAGE);
                        btnReserve.setText(WAITING_BUTTON_TEXT);
                        btnReserve.setBackground(getDrawable(R.drawable.shape_cornered_yellow_filled));
                    } else {
                        showInfoDialog(CAPACITY_FULL_MESSAGE);
                        btnReserve.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Places are left. Restoring the theme background undoes any earlier yellow
                    // waitlist styling, and the text depends on whether the reservation already
                    // has an id.
                    btnReserve.setVisibility(View.VISIBLE);
                    if(getEvent().getStatus() ==  Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED)
                    {
                        btnReserve.setEnabled(false);
                    }

                    if(eventReservation.getReservationId()<=0) {
                        btnReserve.setText(RESERVE_BUTTON_TEXT);
                    }else{
                        btnReserve.setText(RESERVED_BUTTON_TEXT);
                    }
                    themeManager.setShapeBackgroundColor(btnReserve.getBackground());

                }

                // Permission checks run after the capacity result and can override it. Online
                // creation off hides the button. Member type 1 also needs both guest flags on the
                // event.
                try {
                    if (getEvent() != null) {
                        if (!getEvent().getAllowCreateOnlineReservations()) {
                            btnReserve.setVisibility(View.INVISIBLE);
                            showInfoDialog("Online reservation not allowed");
                        } else {
                            if (getMember().getType() == 1) {
                                if (!getEvent().isAllowCreateOnlineReservationsForGuest() || !getEvent().getAllowGuest()) {
                                    btnReserve.setVisibility(View.INVISIBLE);
                                    showInfoDialog("Online reservation not allowed");
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

}

    /**
     * Returns the reason reservations are blocked, or null when they are open. Outside the allowed
     * window it builds a range message from whichever dates and times exist. Example: start date
     * S, start time T and end date E give "Reservations are allowed from S T to E". Any exception
     * also yields null.
     */
    private String registrationAllowCheckMsg() {

        try{
            // The window check comes first, so an event outside its window reports the window even
            // if its status is no-registration.
            if(!getEvent().getIsReservationAllowedToday()){

            String allowReservationFromMsg = "Reservations are allowed from ";
            //Reservation allowed from mm-dd-yyyy hh:mm to mm-dd-yyyy hh:mm.
            if (event.getReservationStartDate() != null) {

                allowReservationFromMsg += event.getReservationStartDate();
                if (event.getReservationStartTime() != null) {
                    allowReservationFromMsg += " " + event.getReservationStartTime();
                }
            }

            if (event.getReservationEndDate() != null) {
                allowReservationFromMsg += " to " + event.getReservationEndDate();
                if (event.getReservationEndTime() != null) {
                    allowReservationFromMsg += " " + event.getReservationEndTime();
                }
            }

            return allowReservationFromMsg;
        }else if (event.getStatus() == Constants.EVENT_STATUS_NO_REGISTRATION_REQUIERED){
            return "No Registration Required";
        }else if (event.getStatus() != Constants.EVENT_STATUS_OPEN_FOR_RESERVATIONS) {
                return "Reservations not allowed in Event";
            }}catch (Exception ex){
            ex.printStackTrace();

        }
            // Null means registration is allowed: the event is inside its window and its status is
            // open.
            return null;

    }

    // lowest availability of the current seating across the selected (or all) schedules
    private int getAvailableCount(int seatingId) {
        // Counts are matched against the eventSeating field. The argument is not read.
        ArrayList<EventSeatingCounts> childCounts=new ArrayList<>();
        ArrayList<EventSeatingCounts> mainCounts=getEvent().getEventDetail().getEventSeatingCounts();
        if(mainCounts== null||mainCounts.isEmpty())
        {
            return 0;
        }else{
          // The selected days are used when there are any, otherwise all of the event's schedules.
          // A missing count list gives 0.
          ArrayList<EventSchedule> schedules=new ArrayList<>();
            if (getListSelectDays() != null && getListSelectDays().size() > 0) {
                schedules=getListSelectDays();
            } else {
                schedules=getEvent().getEventDetail().getEventSchedules();
            }
            // Keeps each count row whose schedule is in that set and whose seating is the current
            // one. Example: current seating 5 and days 1 and 2 keep rows (5, 1) and (5, 2) and
            // skip (7, 1).
            for(EventSeatingCounts tempCount:mainCounts){
               for(EventSchedule schedule:schedules){
                   if(schedule.getScheduleId()==tempCount.getEventScheduleId()&&eventSeating.getSeatingId()==tempCount.getSeatingId()){
                       childCounts.add(tempCount);
                   }
               }
            }
            // The rows are ordered by SeatingCountsComparator and the first one's available value
            // is returned. No matching row gives 0.
            Collections.sort(childCounts,new SeatingCountsComparator());
            if(childCounts.size()>0){
                return childCounts.get(0).getAvailable();
            }
        }
        return 0;
    }

    /**
     * Shows the given reservation on screen. One with an id reflects its saved seating and days
     * and may lock the controls. One without an id gets default selections of all future days and
     * the first seating, then the capacity check. It needs the event detail loaded and the
     * reservation non-null.
     */
    private void populateExistingReservation(EventReservation eventReservationTemp) {
        txtSchedule.setVisibility(View.VISIBLE);
        txtSeatings.setVisibility(View.VISIBLE);
        this.eventReservation=eventReservationTemp;
        // The status label first gets "status: count" and is then overwritten below with "status :
        // count", or with an empty string when the status is null.
        String message = getReservationsCount(eventReservationTemp);

        if (message != null) {
            txtLblStatus.setVisibility(View.VISIBLE);
            txtLblStatus.setText(message);
        }
        String reservationsMsg = "";
        if (eventReservationTemp != null) {
            if (eventReservationTemp.getStatus() != null) {
                reservationsMsg = eventReservationTemp.getStatus() + " : " + (eventReservationTemp.getEventAttendees() != null ? eventReservationTemp.getEventAttendees().size() : 0);
            }
        }
        txtLblStatus.setText(reservationsMsg);
        btnReserve.setText(RESERVED_BUTTON_TEXT);
        themeManager.setShapeBackgroundColor(btnReserve.getBackground());
        EventDetail eventDetail = getEvent().getEventDetail();
        if (eventDetail != null) {

            // Existing reservation: only its seating is flagged selected. The other seatings are
            // also disabled when the site forbids changing timings (property value 0).
            if (eventReservationTemp.getReservationId() > 0) {
                if (eventDetail.getEventSeatings() != null) {
                    for (EventSeating temp : eventDetail.getEventSeatings()) {
                        if (temp.getSeatingId() == eventReservationTemp.getEventSeating().getSeatingId()) {
                            temp.setSelected(true);
                            temp.setSeatingDisabled(false);
                        } else {
                            temp.setSelected(false);
                            if (getEventProperties() != null && getEventProperties().getAllowChangeTimingsInExistingReservation() == 0) {
                                temp.setSeatingDisabled(true);
                            }
                        }
                    }
                }
                // Each event schedule is selected exactly when its id appears in the reservation's
                // schedule list. The nested loop compares every pair, which is fine for short
                // lists.
                if (getEvent().getEventDetail().getEventSchedules() != null) {
                    for (EventSchedule temp : getEvent().getEventDetail().getEventSchedules()) {
                        temp.setSelected(false);
                        for (EventSchedule temp1 : eventReservationTemp.getEventSchedule()) {
                            if (temp.getScheduleId() == temp1.getScheduleId()) {
                                temp.setSelected(true);
                            }
                        }
                    }
                }

                // The reservation's own lists drive the labels, so the screen matches what was
                // saved, not what setListSelectDays would choose.
                loadEventTimeSelections(eventReservation);
                // A non-editable reservation removes the reserve button and stops both dropdowns
                // from opening.
                if(!eventReservationTemp.isEditableReservation()){
                    btnReserve.setVisibility(View.GONE);
                    txtSeatings.setClickable(false);
                    txtSchedule.setClickable(false);
                }

            } else {
                // New reservation: every future day is selected and the first seating is chosen.
                // The filtered day list is shared with the reservation, and the capacity check
                // runs last. The event needs at least one seating, or get(0) throws.
                ArrayList<EventSchedule> tempEventSchedules = new ArrayList<>();
                eventReservation.setEventId(getEvent().getEventId());
                eventReservation.setMemberId(Configuration.getInstance().getMember().getMemberId());
                for (EventSchedule temp : eventDetail.getEventSchedules()) {
                    if (temp.isDatePassed()) {
                        temp.setSelected(false);
                    } else {
                        temp.setSelected(true);
                    }
                    tempEventSchedules.add(temp);

                }
                // The index flags only the first seating as selected and clears the rest, matching
                // the seating stored on the reservation below.
                int index = 0;
                for (EventSeating temp : eventDetail.getEventSeatings()) {
                    if (index == 0) {
                        temp.setSelected(true);
                    } else {
                        temp.setSelected(false);
                    }
                    index = index + 1;

                }

                eventReservation.setEventSeating(eventDetail.getEventSeatings().get(0));
                setListSelectDays(tempEventSchedules);
                eventReservation.setEventSchedule(getListSelectDays());
                setEventSeating(eventDetail.getEventSeatings().get(0));
                loadEventTimeSelections(eventReservation);

                ifSeatingCapacityFull(getEventSeating());

            }

            // The editable flag is checked again for both paths, leaving the button invisible
            // rather than gone.
            if(!eventReservation.isEditableReservation()) {
                btnReserve.setVisibility(View.INVISIBLE);
            }

        }


    }

/**
 * Closes whichever popup is open. The dismiss listeners still run, so the arrows and day labels
 * are restored.
 */
private void hideAllPopUpWindows(){
    if (popupWindow != null && popupWindow.isShowing()) {
        popupWindow.dismiss();
    }
    if(popupWindowSeatings != null && popupWindowSeatings.isShowing()){
        popupWindowSeatings.dismiss();

    }
}

    /**
     * Formats "status: attendee count", counting zero when there are no attendees, or returns null
     * for a null reservation. Example: status S with three attendees gives "S: 3".
     */
    private String getReservationsCount(EventReservation eventReservation) {
        String message = null;
        if (eventReservation != null) {
            message = eventReservation.getStatus() + ": " + (eventReservation.getEventAttendees() != null ? eventReservation.getEventAttendees().size() : 0);
            StringBuilder builderTemp = new StringBuilder(message);
            return builderTemp.toString();
        }
        return message;
    }

    /**
     * Closes the popups again as the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        hideAllPopUpWindows();
        super.onDestroy();
    }
    /**
     * Where the screen was opened from. Value 1 opens the first existing reservation directly,
     * value 2 asks first. The constructor sets 2, and the KEY_FROM argument can override it.
     */
    private int navigationFrom;

    /**
     * Enables the existing-reservation alert in applyEventProperties. The constructor and
     * onItemClicked set it to true.
     */
    private boolean showDialog;

    public int getNavigationFrom() {
        return navigationFrom;
    }

    public void setNavigationFrom(int navigationFrom) {
        this.navigationFrom = navigationFrom;
    }

    /**
     * Set by manageValidSeating when it hides the reserve button. applyEventProperties then keeps
     * the button hidden.
     */
    private boolean reserveButtonHidded = false;


    /**
     * Opens the event picture in the main activity's image viewer. The image URL is null when
     * there is no picture, the title is the event name, and the description falls back to the word
     * Description when the event has none.
     */
    public void loadEventPicture(){
        ImageInfo imageInfo=new ImageInfo();
        imageInfo.setImageUrl(getEvent().getEventPicture()!= null &&getEvent().getEventPicture().getImageInfo() != null ? getEvent().getEventPicture().getImageInfo() : null);
        imageInfo.setTitle(getEvent().getEventName());
        if (getEvent().getDescription() != null && !getEvent().getDescription().isEmpty()) {
            imageInfo.setImageDescription(getEvent().getDescription());
        } else {
            imageInfo.setImageDescription("Description");
        }
        getMainActivity().showImageView(imageInfo);
    }

    /**
     * The seating list stored by loadEventTimeSelections, read by the schedule popup.
     */
    public ArrayList<EventSeating> getEventSeatingArrayList() {
        return eventSeatingArrayList;
    }

    public void setEventSeatingArrayList(ArrayList<EventSeating> eventSeatingArrayList) {
        this.eventSeatingArrayList = eventSeatingArrayList;
    }

    /**
     * Accessors for the hidden-button flag used by manageValidSeating and applyEventProperties.
     */
    public boolean isReserveButtonHidded() {
        return reserveButtonHidded;
    }

    public void setReserveButtonHidded(boolean reserveButtonHidded) {
        this.reserveButtonHidded = reserveButtonHidded;
    }

    /**
     * Accessors for the seating times passed in from the activities screen, which
     * getSelectedSeating matches exactly.
     */
    public boolean isFromActivities() {
        return fromActivities;
    }

    public void setFromActivities(boolean fromActivities) {
        this.fromActivities = fromActivities;
    }

    public String getStartTimeFromActivities() {
        return startTimeFromActivities;
    }

    public void setStartTimeFromActivities(String startTimeFromActivities) {
        this.startTimeFromActivities = startTimeFromActivities;
    }

    public String getEndTimeFromActivities() {
        return endTimeFromActivities;
    }

    public void setEndTimeFromActivities(String endTimeFromActivities) {
        this.endTimeFromActivities = endTimeFromActivities;
    }
}
