/*
 * Reservation data arrives as JSON arguments and is parsed once in onCreate; after that the
 * fragment edits its own attendees list and copies it into the reservation only when saving. Every
 * attendee goes through validateAndAdd, whether it is the member, a searched member, a guest or a
 * quick-select choice, and only the attendees the server returns get listed. Two screens hand
 * results back: the sales items screen through onCallBacReceived, which replaces one attendee, and
 * the questionnaire through onReceived, which fills in answers and sets answered. Saving checks
 * attendees, waivers and seats, and opens the questionnaire first while answers are missing. The
 * member must then tap the save button again to send the reservation.
 */
package com.normevo.miromarlbc.fragments.events;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnClickListenerWithData;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.events.EventManager;
import com.normevo.miromarlbc.dao.events.EventProperties;
import com.normevo.miromarlbc.dao.events.EventReservation;
import com.normevo.miromarlbc.dao.events.Question;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.QuestionAnswer;
import com.normevo.miromarlbc.model.event.Event;
import com.normevo.miromarlbc.model.event.EventAttendee;
import com.normevo.miromarlbc.model.event.EventAttendeeWrapper;
import com.normevo.miromarlbc.model.event.EventMemberSearch;
import com.normevo.miromarlbc.model.event.EventSchedule;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.EventsAttendeesBinder;

import java.util.ArrayList;

/**
 * Makes or changes a reservation of an event for the days and seating chosen on the details
 * screen: who attends (the member, other members and guests, or a quick select), each attendee's
 * sales items, comments, publishing and the waivers. A saved reservation can be cancelled here, and
 * removing an attendee of a saved reservation deletes that attendee from it.
 */
public class EventReservationScreen2Fragment extends BaseFragment implements View.OnClickListener, OnReceivedCallBack {

    private static final String MSG_NO_ATTENDEES = "Please add at least one attendee";
    private static final String MSG_ACCEPT_WAIVER = "Please accept the waivers";
    private static final String MSG_NOT_FOUND = "No member found by that name";
    private static final String MSG_NO_SEATS = "Not enough seats left for all attendees";

    @BindView(R.id.txtEventName)
    AnyTextView txtEventName;
    @BindView(R.id.txtSelectDays)
    AnyTextView txtSelectDays;
    @BindView(R.id.lblSelectDays)
    AnyTextView lblSelectDays;
    @BindView(R.id.linParent)
    LinearLayout linParent;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    @BindView(R.id.txtLblName)
    AnyTextView txtLblName;
    @BindView(R.id.txtLblType)
    AnyTextView txtLblType;
    @BindView(R.id.txtLblCharges)
    AnyTextView txtLblCharges;
    @BindView(R.id.linPanel)
    LinearLayout linPanel;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.scrollBottom)
    ScrollView scrollBottom;
    @BindView(R.id.linBottom)
    LinearLayout linBottom;
    @BindView(R.id.listMyGuests)
    ScrollListenerListView listMyGuests;
    @BindView(R.id.txtTotalCharges)
    AnyTextView txtTotalCharges;
    @BindView(R.id.txtCharges)
    AnyTextView txtCharges;
    @BindView(R.id.linPanelBottom)
    LinearLayout linPanelBottom;
    @BindView(R.id.linPanelSecond)
    LinearLayout linPanelSecond;
    @BindView(R.id.txtComments)
    AnyEditTextView txtComments;
    @BindView(R.id.linCheckBox)
    LinearLayout linCheckBox;
    @BindView(R.id.linCheckBoxPublish)
    LinearLayout linCheckBoxPublish;
    @BindView(R.id.checkBoxPublish)
    CheckBox checkBoxPublish;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.txtAddNew)
    AnyButtonView txtAddNew;
    @BindView(R.id.txtCreateBtn)
    AnyButtonView txtCreateBtn;
    @BindView(R.id.txtCancel)
    AnyButtonView txtCancel;
    @BindView(R.id.linBottomButtons)
    LinearLayout linBottomButtons;
    @BindView(R.id.imgBtnAddGuests)
    ImageView imgBtnAddGuests;
    @BindView(R.id.txtLabelInfo)
    AnyTextView txtLabelInfo;
    @BindView(R.id.lblComments)
    AnyTextView lblComments;
    @BindView(R.id.linH2QuickSelect)
    RelativeLayout linH2QuickSelect;
    @BindView(R.id.txtPublishLabelInfo)
    AnyTextView txtPublishLabelInfo;
    @BindView(R.id.imgShadown)
    ImageView imgShadown;
    @BindView(R.id.txtLblAddonCharges)
    AnyTextView txtLblAddonCharges;
    @BindView(R.id.txtAddonCharges)
    AnyTextView txtAddonCharges;
    @BindView(R.id.linPanelBottomOne)
    LinearLayout linPanelBottomOne;

    /**
     * Parsed from the arguments; the server calls and saving read its id, so they expect an event
     * to be present.
     */
    private Event event;
    private EventReservation eventReservation;
    private EventProperties eventProperties;
    /** Seats left at the chosen seating; 0 or less puts the reservation on the waiting list. */
    private int availableCount;
    private EventManager eventManager;
    private ArrayListAdapter<EventAttendee> adapterAttendees;
    /**
     * Working list of attendees: refreshAttendees refills the adapter from it, and the reservation
     * receives a copy of it only in saveReservation.
     */
    private final ArrayList<EventAttendee> attendees = new ArrayList<>();
    /** Set once the questionnaire has handed back its answers. */
    private boolean answered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventManager = new EventManager(getActivity());
        Bundle args = getArguments();
        event = gson.fromJson(args.getString(Constants.KEY_EVENT), Event.class);
        eventReservation = gson.fromJson(args.getString("key_event_reservations"), EventReservation.class);
        eventProperties = gson.fromJson(args.getString("event_properties"), EventProperties.class);
        availableCount = args.getInt("event_available_count");
        // When no reservation was passed, an empty one is made so that later code can call its
        // getters without null checks.
        if (eventReservation == null) {
            eventReservation = new EventReservation();
        }
        // Existing attendees are copied into the working list, so edits stay local until the
        // reservation is saved.
        if (eventReservation.getEventAttendees() != null) {
            attendees.addAll(eventReservation.getEventAttendees());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_reservation_screen2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty and is filled by refreshAttendees. The row binder receives this
        // fragment, and onClick expects a delete button to carry its row's attendee as the view
        // tag.
        adapterAttendees = new ArrayListAdapter<>(getActivity(), new ArrayList<EventAttendee>(), new EventsAttendeesBinder(getActivity(), this));
        listMyGuests.setAdapter(adapterAttendees);
        listMyGuests.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                openSalesItems(adapterAttendees.getItem(position));
            }
        });
        // Views are bound before the member is added because that addition is asynchronous and
        // calls refreshAttendees itself when the server answers.
        bindViews();
        // A new reservation starts with the member as its first attendee.
        if (attendees.isEmpty() && getMember() != null) {
            Member member = getMember();
            EventAttendee self = new EventAttendee();
            self.setMemberId(member.getMemberId());
            self.setFirstName(member.getFirstName());
            self.setLastName(member.getLastName());
            self.setDisplayName(member.getDisplayName());
            // The member goes through the same server check as every other attendee, and the list
            // holds the attendee the server returns.
            self.setIsSystemMember(true);
            validateAndAdd(self);
        }
    }

    @Override
    protected void setEventListeners() {
        txtAddNew.setOnClickListener(this);
        imgBtnAddGuests.setOnClickListener(this);
        linH2QuickSelect.setOnClickListener(this);
        txtCreateBtn.setOnClickListener(this);
        txtCancel.setOnClickListener(this);
        txtLabelInfo.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyH1TextStyle(txtEventName);
        themeManager.applySecondaryColor(linPanel);
        themeManager.setShapeBackgroundColor(txtCreateBtn.getBackground());
    }

    @Override
    public void setCustomTopBar(CustomTopBar topBar) {
        super.setCustomTopBar(topBar);
        topBar.hideRightIcon();
        topBar.setTitle("Event Reservation");
    }

    private void bindViews() {
        txtEventName.setText(event != null ? event.getEventName() : "");
        // Builds a line such as "D1, D2 S - E" from the schedule dates and the seating times; trim
        // drops the leading space when no dates were chosen.
        StringBuilder days = new StringBuilder();
        if (eventReservation.getEventSchedule() != null) {
            for (EventSchedule schedule : eventReservation.getEventSchedule()) {
                days.append(days.length() > 0 ? ", " : "").append(schedule.getScheduleDate());
            }
        }
        if (eventReservation.getEventSeating() != null) {
            days.append(" ").append(eventReservation.getEventSeating().getStartTime())
                    .append(" - ").append(eventReservation.getEventSeating().getEndTime());
        }
        txtSelectDays.setText(days.toString().trim());
        txtComments.setText(eventReservation.getComments());
        checkBoxPublish.setChecked(eventReservation.isPublishReservation());
        // A reservation id above 0 means the reservation already exists on the server: Cancel is
        // shown and the button reads Update. Otherwise the seat count picks between the
        // waiting-list label and Reserve.
        boolean saved = eventReservation.getReservationId() > 0;
        txtCancel.setVisibility(saved ? View.VISIBLE : View.GONE);
        txtCreateBtn.setText(saved ? "Update" : (availableCount <= 0 ? "Add to Waiting List" : "Reserve"));
        // The waiver row shows only when the event has at least one waiver, and saveReservation
        // demands the checkbox only while that row is visible.
        boolean waivers = event != null && event.getEventDetail() != null
                && event.getEventDetail().getEventWaivers() != null && !event.getEventDetail().getEventWaivers().isEmpty();
        linCheckBox.setVisibility(waivers ? View.VISIBLE : View.GONE);
        linCheckBoxPublish.setVisibility(event != null && event.getIsPublishReservationsOnline() ? View.VISIBLE : View.GONE);
        // Guests can be added when the event allows them, and also when no event was passed.
        imgBtnAddGuests.setVisibility(event == null || event.getAllowGuest() ? View.VISIBLE : View.GONE);
        refreshAttendees();
    }

    /**
     * Refills the adapter from the working list and recomputes the total from each attendee's
     * sales items; attendees with no item list add nothing.
     */
    private void refreshAttendees() {
        adapterAttendees.clearList();
        adapterAttendees.addAll(attendees);
        double total = 0;
        for (EventAttendee attendee : attendees) {
            if (attendee.getEventSaleItems() != null) {
                total += attendee.priceFromSalesItems();
            }
        }
        txtCharges.setText(Utilities.getCurrencyWithAmountInt(total));
    }

    /**
     * Asks the server to check the attendee for this event (a member must be one of the club's),
     * then adds it as the server returns it, with the event's sales items.
     */
    private void validateAndAdd(EventAttendee attendee) {
        // The validation date is the first chosen schedule day, or the event date when no days
        // were chosen; today's date is sent too, formatted as MM/dd/yyyy.
        String startDate = eventReservation.getEventSchedule() != null && !eventReservation.getEventSchedule().isEmpty()
                ? eventReservation.getEventSchedule().get(0).getScheduleDate() : event.getEventDate();
        showLoader();
        eventManager.loadValidatedAttendee(event.getEventId(), startDate, Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy"),
                attendee, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        // The answer is ignored when the fragment is no longer added, since it may
                        // have left the screen while the request ran.
                        if (!isAdded()) {
                            return;
                        }
                        // A failed response, or one without attendees, shows the server's message
                        // and adds nothing.
                        EventAttendeeWrapper wrapper = response.isValid() ? (EventAttendeeWrapper) response.getResponse() : null;
                        if (wrapper == null || wrapper.getEventAttendees() == null) {
                            showInfoDialog(response.getResponseMessage());
                            return;
                        }
                        // The server may return several attendees, and each one not already
                        // present is added. Any addition clears answered, so the questionnaire is
                        // asked again before the next save.
                        for (EventAttendee checked : wrapper.getEventAttendees()) {
                            if (!isAttending(checked)) {
                                attendees.add(checked);
                                answered = false;
                            }
                        }
                        refreshAttendees();
                    }
                });
    }

    private boolean isAttending(EventAttendee attendee) {
        for (EventAttendee present : attendees) {
            // Only members are matched, by member id; guests never count as present, so the same
            // guest name can be added twice.
            if (attendee.getIsSystemMember() && present.getIsSystemMember() && present.getMemberId() == attendee.getMemberId()) {
                return true;
            }
        }
        return false;
    }

    private void openSalesItems(EventAttendee attendee) {
        EventReservationSalesItemFragment fragment = new EventReservationSalesItemFragment();
        Bundle args = new Bundle();
        // The attendee travels as JSON, so the sales screen works on a copy, and its result must
        // be matched back to a list entry in onCallBacReceived.
        args.putString("event_attendee", gson.toJson(attendee));
        fragment.setArguments(args);
        fragment.setTargetFragment(this, 0);
        replaceFragment(fragment);
    }

    /**
     * The sales items screen hands back the attendee with the chosen items and comments; it takes
     * the place of the attendee it was opened for.
     */
    public void onCallBacReceived(Object object) {
        if (!(object instanceof EventAttendee)) {
            return;
        }
        EventAttendee changed = (EventAttendee) object;
        // Members are matched by member id and guests by first and last name, never a member
        // against a guest; only the first match is replaced.
        for (int i = 0; i < attendees.size(); i++) {
            EventAttendee present = attendees.get(i);
            boolean same = changed.getIsSystemMember() ? present.getMemberId() == changed.getMemberId()
                    : !present.getIsSystemMember() && equalNames(present, changed);
            if (same) {
                attendees.set(i, changed);
                break;
            }
        }
    }

    /**
     * The questionnaire hands back its questions answered: the reservation's questions first, then
     * each attendee's in the order of the attendees. Answers for the reservation go with the first
     * attendee, under attendee id 0.
     */
    @Override
    public void onReceived(Object object, int operation) {
        // Counts the questions asked of each attendee (questionFor 1); all other questions belong
        // to the reservation.
        int perAttendee = 0;
        for (Question question : event.getEventDetail().getEventQuestions()) {
            perAttendee += question.getQuestionFor() == 1 ? 1 : 0;
        }
        // Every attendee's list is reset first, so answers from an earlier pass are replaced
        // rather than appended.
        for (EventAttendee attendee : attendees) {
            attendee.setQuestionAnswersList(new ArrayList<QuestionAnswer>());
        }
        int asked = 0;
        for (Question question : (ArrayList<Question>) object) {
            QuestionAnswer answer = new QuestionAnswer();
            answer.setQuestionId(question.getQuestionId());
            // Multi-select answers are stored as the chosen options joined with ", "; other
            // question types store the selected text.
            answer.setAnswer("multiSelect".equals(question.getQuestionType())
                    ? android.text.TextUtils.join(", ", question.getMultiSelectedOptions()) : question.getSelectedText());
            // Per-attendee answers are split in order: with 2 such questions, positions 0 and 1 go
            // to the first attendee and positions 2 and 3 to the second. The division happens only
            // for per-attendee questions.
            EventAttendee attendee = attendees.get(question.getQuestionFor() == 1 ? asked++ / perAttendee : 0);
            // Per-attendee answers record the attendee's member id, and reservation answers record
            // 0.
            answer.setEventAttendeeId(question.getQuestionFor() == 1 ? attendee.getMemberId() : 0);
            attendee.getQuestionAnswersList().add(answer);
        }
        // Lets the next tap on the save button get past the questionnaire and send the
        // reservation.
        answered = true;
    }

    private static boolean equalNames(EventAttendee first, EventAttendee second) {
        // String.valueOf turns a null name into "null", so two null first names compare as equal
        // instead of throwing.
        return String.valueOf(first.getFirstName()).equals(String.valueOf(second.getFirstName()))
                && String.valueOf(first.getLastName()).equals(String.valueOf(second.getLastName()));
    }

    @Override
    public void onClick(View v) {
        // Delete buttons are checked before the switch; the view's tag holds the attendee of that
        // row.
        if (v.getId() == R.id.imgDeleteGuest) {
            removeAttendee((EventAttendee) v.getTag());
            return;
        }
        switch (v.getId()) {
            case R.id.txtAddNew:
                askName("Add a Member", "Member name", true);
                break;
            case R.id.imgBtnAddGuests:
                askName("Add a Guest", "Guest first and last name", false);
                break;
            case R.id.linH2QuickSelect:
                showQuickSelect();
                break;
            case R.id.txtLabelInfo:
                openWaivers();
                break;
            case R.id.txtCreateBtn:
                saveReservation();
                break;
            case R.id.txtCancel:
                // The confirm dialog's callback runs cancelReservation, and nothing is sent before
                // that.
                showInfoDialog("", "Cancel this reservation?", "No", "Yes", null, new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object o) {
                        cancelReservation();
                    }
                });
                break;
        }
    }

    private void askName(String title, String hint, final boolean member) {
        getMainActivity().showWarningWithEditText(title, "", hint, "Cancel", "Add", new OnClickListenerWithData() {
            @Override
            public void onOkayPressed(Object data) {
                String name = String.valueOf(data).trim();
                if (name.isEmpty()) {
                    return;
                }
                if (member) {
                    findMember(name);
                } else {
                    EventAttendee guest = new EventAttendee();
                    // A guest name splits at its first space: "A B C" gives first name "A" and
                    // last name "B C", and a single word leaves the last name empty.
                    String[] parts = name.split(" ", 2);
                    guest.setFirstName(parts[0]);
                    guest.setLastName(parts.length > 1 ? parts[1] : "");
                    guest.setDisplayName(name);
                    guest.setIsSystemMember(false);
                    validateAndAdd(guest);
                }
            }

            @Override
            public void onCancelledPressed() {
            }

            @Override
            public void onCrossClicked() {
            }
        });
    }

    private void findMember(String name) {
        EventMemberSearch search = new EventMemberSearch();
        search.setEventId(event.getEventId());
        search.setSearchText(name);
        showLoader();
        new MemberManager(getActivity()).loadMembersForEvent(search, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                ArrayList<Member> members = response.isValid() ? (ArrayList<Member>) response.getResponse() : null;
                if (members == null || members.isEmpty()) {
                    showInfoDialog(MSG_NOT_FOUND);
                    return;
                }
                // Only the first search result is used. The attendee carries just the member id,
                // and the entry that gets listed, with names, is the one the server returns in
                // validateAndAdd.
                Member member = members.get(0);
                EventAttendee attendee = new EventAttendee();
                attendee.setMemberId(member.getMemberId());
                attendee.setIsSystemMember(true);
                validateAndAdd(attendee);
            }
        });
    }

    private void showQuickSelect() {
        showLoader();
        eventManager.loadQuickSelect(event.getEventId(), eventReservation.getReservationId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // Any failure ends the request without a message.
                if (!isAdded() || !response.isValid() || response.getResponse() == null) {
                    return;
                }
                final ArrayList<EventAttendee> choices = (ArrayList<EventAttendee>) response.getResponse();
                String[] names = new String[choices.size()];
                for (int i = 0; i < choices.size(); i++) {
                    names[i] = choices.get(i).getDisplayName();
                }
                new AlertDialog.Builder(getActivity())
                        .setTitle("Quick Select")
                        .setItems(names, (dialog, which) -> validateAndAdd(choices.get(which)))
                        .show();
            }
        });
    }

    private void openWaivers() {
        if (event == null || event.getEventDetail() == null || event.getEventDetail().getEventWaivers() == null) {
            return;
        }
        // No target fragment is set, so nothing comes back from the waivers screen; acceptance is
        // recorded only by the checkbox on this screen.
        EventWaiverFragment fragment = new EventWaiverFragment();
        Bundle args = new Bundle();
        args.putString("event_waivers", gson.toJson(event.getEventDetail().getEventWaivers()));
        fragment.setArguments(args);
        replaceFragment(fragment);
    }

    /**
     * An attendee of a saved reservation is deleted from it on the server; one not yet saved is
     * just taken off the list.
     */
    private void removeAttendee(final EventAttendee attendee) {
        // A reservation that has not been saved has nothing on the server, so the attendee is only
        // taken off the working list.
        if (eventReservation.getReservationId() <= 0) {
            attendees.remove(attendee);
            refreshAttendees();
            return;
        }
        // The deletion request carries only the reservation id, the event id and the one attendee
        // being removed.
        EventReservation deletion = new EventReservation();
        deletion.setReservationId(eventReservation.getReservationId());
        deletion.setEventId(eventReservation.getEventId());
        ArrayList<EventAttendee> gone = new ArrayList<>();
        gone.add(attendee);
        deletion.setEventAttendees(gone);
        showLoader();
        eventManager.deleteReservation(deletion, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                if (response.isValid()) {
                    // The list changes only after the server confirms. Removing the last attendee
                    // closes the screen once the message has been read.
                    attendees.remove(attendee);
                    refreshAttendees();
                    if (attendees.isEmpty()) {
                        showInfoDialog(response.getResponseMessage(), closeCallback());
                    }
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    private void saveReservation() {
        // Checks run in order: attendees, waiver checkbox, seats, then questionnaire; the first
        // check that fails shows its message and stops the save.
        if (attendees.isEmpty()) {
            showInfoDialog(MSG_NO_ATTENDEES);
            return;
        }
        if (linCheckBox.getVisibility() == View.VISIBLE && !checkBox.isChecked()) {
            showInfoDialog(MSG_ACCEPT_WAIVER);
            return;
        }
        // The seat limit applies only to new reservations while seats are left: 3 seats with 4
        // attendees is refused, while 0 seats sends any number of attendees to the waiting list.
        if (eventReservation.getReservationId() <= 0 && availableCount > 0 && attendees.size() > availableCount) {
            showInfoDialog(MSG_NO_SEATS);
            return;
        }
        ArrayList<Question> questions = event.getEventDetail() != null ? event.getEventDetail().getEventQuestions() : null;
        // The questionnaire opens with no earlier answers and the current attendees. This tap
        // sends nothing; a later tap reaches the request only after onReceived has set answered.
        if (!answered && questions != null && !questions.isEmpty()) {
            EventQuestionnaireFragment fragment = new EventQuestionnaireFragment();
            Bundle args = new Bundle();
            args.putString("event_questions", gson.toJson(questions));
            args.putString("event_question_answers_reservation", gson.toJson(new ArrayList<QuestionAnswer>()));
            args.putString("event_attendee", gson.toJson(attendees));
            fragment.setArguments(args);
            fragment.setTargetFragment(this, 0);
            replaceFragment(fragment);
            return;
        }
        eventReservation.setEventId(event.getEventId());
        eventReservation.setMemberId(getMemberId());
        // The reservation gets a copy of the working list, along with the typed comments and the
        // publish choice.
        eventReservation.setEventAttendees(new ArrayList<>(attendees));
        eventReservation.setComments(getText(txtComments));
        eventReservation.setPublishReservation(checkBoxPublish.isChecked());
        showLoader();
        // The same call sends both new and changed reservations; on success it shows the server's
        // message and then closes the screen.
        eventManager.createReservation(eventReservation, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                if (response.isValid()) {
                    showInfoDialog(response.getResponseMessage(), closeCallback());
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    private void cancelReservation() {
        showLoader();
        eventManager.cancelReservation(eventReservation, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                // The message shows either way, but only a successful cancel closes the screen.
                showInfoDialog(response.getResponseMessage(), response.isValid() ? closeCallback() : null);
            }
        });
    }

    /** Goes back to the event list once the member has read the message. */
    private OnItemClickCallback closeCallback() {
        return new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object o) {
                // The activity may be gone by the time the dialog is dismissed.
                if (getMainActivity() != null) {
                    getMainActivity().popBackStackTillEntry(1);
                }
            }
        };
    }
}
