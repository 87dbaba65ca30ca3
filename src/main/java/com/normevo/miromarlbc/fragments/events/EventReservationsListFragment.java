/*
 * Shows a flattened list of event reservations, their attendees and their sub-reservations, and
 * hands a tapped reservation back to the fragment that opened this one. onCreate reads the
 * reservations as JSON from the arguments and keeps the target fragment as the click callback.
 * onViewCreated builds an empty adapter. handleReservationsList then emits, for each reservation,
 * one header row, one row per attendee, and a sub-header plus attendee rows for each
 * sub-reservation. The row binder is given this fragment, which implements the click listener, and
 * onClick forwards the reservation held in a header view's tag and then leaves the screen.
 */
package com.normevo.miromarlbc.fragments.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.events.EventReservation;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.event.EventAttendee;
import com.normevo.miromarlbc.model.event.EventReservationListUI;
import com.normevo.miromarlbc.model.event.EventSchedule;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.AlreadyReservedUsersBinder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventReservationsListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Backs listResrvations. It starts empty and is filled by one addAll call in
     * handleReservationsList.
     */
    private ArrayListAdapter<EventReservationListUI> adapterEventReservations;
    private OnItemClickCallback callback;
    /**
     * Holds the reservations parsed in onCreate. Gson yields null when the argument is missing,
     * and the list builder then adds nothing.
     */
    private ArrayList<EventReservation> eventReservations;

    @BindView(R.id.linHeader)
    LinearLayout linHeader;

    @BindView(R.id.listResrvations)
    ScrollListenerListView listResrvations;

    @BindView(R.id.txtLblDate)
    AnyTextView txtLblDate;

    @BindView(R.id.txtLblStatus)
    AnyTextView txtLblStatus;

    @BindView(R.id.txtLblWelcome)
    AnyTextView txtLblWelcome;

    @BindView(R.id.txtLblname)
    AnyTextView txtLblname;
    View view;

    public ArrayList<EventReservation> getEventReservations() {
        return this.eventReservations;
    }

    public void setEventReservations(ArrayList<EventReservation> eventReservations) {
        this.eventReservations = eventReservations;
    }

    @Override // com.normevo.miromarlbc.fragments.abstracts.BaseFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when there is no target fragment, in which case clicks are ignored. A
        // target that does not implement OnItemClickCallback makes this cast throw.
        this.callback = (OnItemClickCallback) getTargetFragment();
        // The anonymous TypeToken subclass captures the generic list type, so Gson builds
        // EventReservation elements rather than generic maps.
        Type type = new TypeToken<ArrayList<EventReservation>>() { // from class: com.normevo.miromarlbc.fragments.events.EventReservationsListFragment.1
        }.getType();
        // Arguments must be set before the fragment is created and must hold the list as JSON
        // under key_event_reservations.
        String strJosnReservations = getArguments().getString("key_event_reservations");
        Gson gson = this.gson;
        // Both branches parse the same string into the same list type; one of them goes through
        // the instrumentation wrapper.
        ArrayList<EventReservation> arrayList = (ArrayList) (!(gson instanceof Gson) ? gson.fromJson(strJosnReservations, type) : GsonInstrumentation.fromJson(gson, strJosnReservations, type));
        setEventReservations(arrayList);
    }

    @Override // com.normevo.miromarlbc.fragments.abstracts.BaseFragment, com.normevo.miromarlbc.fragments.abstracts.ABFragment, androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_events_reservations, container, false);
        // Binding must happen here, before onViewCreated runs, because initViews uses
        // listResrvations.
        ButterKnife.bind(this, this.view);
        return this.view;
    }

    @Override // com.normevo.miromarlbc.fragments.abstracts.BaseFragment, com.normevo.miromarlbc.fragments.abstracts.ABFragment, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before handleReservationsList adds rows to it.
        initViews();
        handleReservationsList(getEventReservations());
    }

    private void initViews() {
        // Rows are rendered by AlreadyReservedUsersBinder, which receives this fragment, an
        // OnClickListener, along with the preference helper.
        this.adapterEventReservations = new ArrayListAdapter<>(getActivity(), new ArrayList(), new AlreadyReservedUsersBinder(getActivity(), this, this.prefHelper));
        this.listResrvations.setAdapter(this.adapterEventReservations);
    }

    @Override // com.normevo.miromarlbc.fragments.abstracts.ABFragment
    protected void applyFragmentTheme() {
        ArrayList<Object> texts = new ArrayList<>();
        texts.add(this.txtLblWelcome);
        texts.add(this.txtLblDate);
        texts.add(this.txtLblStatus);
        texts.add(this.txtLblname);
        this.themeManager.applyGroupPrimaryFontColor(texts);
        this.themeManager.applyH2ViewStyle(this.linHeader);
        this.themeManager.applyListDividerColor(this.listResrvations);
    }

    @Override // com.normevo.miromarlbc.fragments.abstracts.ABFragment
    protected void setEventListeners() {
    }

    @Override // com.normevo.miromarlbc.fragments.abstracts.BaseFragment, androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes this class's simple name to the base class's bottom-menu handling.
        handleBottomMenu(EventReservationsListFragment.class.getSimpleName());
    }

    public static BaseFragment newInstance() {
        return new EventReservationsListFragment();
    }

    @Override // com.normevo.miromarlbc.fragments.abstracts.ABFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds all rows in one local list and adds them in a single call. With null or empty input
     * nothing is added and the list stays empty. Example: reservation A has two attendees and one
     * sub-reservation with one attendee, and reservation B has none. That yields six rows: A
     * header (count 1), two attendee rows, a sub-header (count 0), one attendee row, and a B
     * header (count 2).
     */
    private void handleReservationsList(ArrayList<EventReservation> eventReservations) {
        ArrayList<EventReservationListUI> listUIS = new ArrayList<>();
        if (eventReservations != null && eventReservations.size() > 0) {
            int sectionCounter = 0;
            for (EventReservation eventReservation : eventReservations) {
                // The counter is incremented before use, so top-level headers are numbered from 1;
                // sub-headers always get 0.
                sectionCounter++;
                listUIS.add(getPopulatedEventReservationListUI(eventReservation, true, false, false, sectionCounter));
                List<EventAttendee> guestList = eventReservation.getEventAttendees();
                if (guestList != null) {
                    for (EventAttendee guest : guestList) {
                        listUIS.add(getPopulatedEventReservationListUI(guest, true));
                    }
                }
                if (eventReservation.getSubReservations() != null && eventReservation.getSubReservations().size() > 0) {
                    for (EventReservation subEventReservation : eventReservation.getSubReservations()) {
                        // Sub-reservations are flagged as sub-section headers, not section
                        // headers, so their row objects keep no EventReservation reference.
                        listUIS.add(getPopulatedEventReservationListUI(subEventReservation, false, true, true, 0));
                        List<EventAttendee> subGuestList = subEventReservation.getEventAttendees();
                        if (subGuestList != null) {
                            for (EventAttendee guest2 : subGuestList) {
                                listUIS.add(getPopulatedEventReservationListUI(guest2, true));
                            }
                        }
                    }
                }
            }
            this.adapterEventReservations.addAll(listUIS);
        }
    }

    /**
     * The date comes from the first schedule entry, so each reservation needs a non-empty schedule
     * list. The date is reformatted from MM/dd/yyyy to MM/dd, which drops the year.
     */
    private EventReservationListUI getPopulatedEventReservationListUI(EventReservation eventReservation, boolean isSectionHeader, boolean isSubSectionHeader, boolean isWithZeroIndex, int sectionCount) {
        EventReservationListUI eventReservationListUI = new EventReservationListUI();
        eventReservationListUI.setMemberId(eventReservation.getMemberId());
        eventReservationListUI.setName(eventReservation.getFirstName() + " " + eventReservation.getLastName());
        String eventDateSource = ((EventSchedule) eventReservation.getEventSchedule().get(0)).getScheduleDate();
        String starteventDate = Utilities.getFormattedDate(eventDateSource, "MM/dd/yyyy", "MM/dd");
        eventReservationListUI.setDate(starteventDate);
        eventReservationListUI.setStatus(eventReservation.getStatus());
        // Only section headers keep the reservation object on the row.
        if (isSectionHeader) {
            eventReservationListUI.setEventReservation(eventReservation);
        }
        eventReservationListUI.setSection(isSectionHeader);
        eventReservationListUI.setSectionCount(sectionCount);
        eventReservationListUI.setSubSection(isSubSectionHeader);
        eventReservationListUI.setSubSectionIndexZero(isWithZeroIndex);
        return eventReservationListUI;
    }

    /**
     * Attendee rows carry no date and no reservation. Their status is the attendee's display
     * status, and both callers pass true for isSubSectionRow.
     */
    private EventReservationListUI getPopulatedEventReservationListUI(EventAttendee eventAttendee, boolean isSubSectionRow) {
        EventReservationListUI eventReservationListUI = new EventReservationListUI();
        eventReservationListUI.setMemberId(eventAttendee.getMemberId());
        eventReservationListUI.setName(eventAttendee.getFirstName() + " " + eventAttendee.getLastName());
        eventReservationListUI.setStatus(eventAttendee.getDisplayStatus());
        eventReservationListUI.setSubSectionRow(isSubSectionRow);
        return eventReservationListUI;
    }

    @Override // com.normevo.miromarlbc.fragments.abstracts.ABFragment
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Event Reservation List");
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Only the reservation header rows (linTopH1) react. Their tag must hold the EventReservation.
        if (v.getId() == R.id.linTopH1) {
            EventReservation eventReservation = (EventReservation) v.getTag();
            // A tap on a header without a tagged reservation, or with no callback, is ignored and
            // the screen stays open.
            if (this.callback != null && eventReservation != null) {
                this.callback.onItemClicked(eventReservation);
                // The screen closes only after the callback has received the reservation.
                onBackPressed();
            }
        }
    }
}
