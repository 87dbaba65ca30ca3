/*
 * Shows one dining reservation in one of two modes, chosen in onViewCreated from the arguments
 * read in onCreate. A positive reservationId loads that reservation through DiningManager and
 * shows it read-only; otherwise a slot from the arguments opens a booking form. In the form, the
 * party is the list of rows in linGuestFields: the booking member first, then members picked in
 * DiningMemberSearchFragment (also kept in the members list), then editable guest rows. Every add
 * is checked against partySize by counting those rows. Opening the member search replaces this
 * screen, so typed guest names are saved first and showBooking rebuilds the rows when the view is
 * made again. confirm sends a DiningReservation built from the slot, site and rows, and a returned
 * reservation switches the screen to read-only.
 */
package com.normevo.miromarlbc.fragments.reservations;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.dining.DiningManager;
import com.normevo.miromarlbc.dao.dining.model.DiningGuest;
import com.normevo.miromarlbc.dao.dining.model.DiningReservation;
import com.normevo.miromarlbc.dao.dining.model.DiningSite;
import com.normevo.miromarlbc.dao.dining.model.DiningSlot;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.dining.DiningMemberSearchFragment;

import java.util.ArrayList;

/**
 * A dining reservation's details: location, party size, date, time, the party and comments. Opened
 * with a slot (key_dining_slot, key_no_of_people, dining_ste) it books: the member adds other
 * members and names guests, up to the party size, and confirms. Opened with key_reservation_id
 * it shows a reservation read-only. A confirmed booking is then shown the same way.
 */
public class ReservationDetailsFragment extends BaseFragment implements View.OnClickListener, OnItemClickCallback {

    /**
     * The only public key; any value above 0 opens the read-only mode.
     */
    public static final String KEY_RESERVATION_ID = "key_reservation_id";
    private static final String KEY_DINING_SLOT = "key_dining_slot";
    /**
     * The same key and string are forwarded to the member search in openMemberSearch.
     */
    private static final String KEY_DINING_SITE = "dining_ste";
    private static final String KEY_NO_OF_PEOPLE = "key_no_of_people";

    @BindView(R.id.txtReservationDetails)
    AnyTextView txtReservationDetails;
    @BindView(R.id.lblLocation)
    AnyTextView lblLocation;
    @BindView(R.id.txtAreaValue)
    AnyTextView txtLocationValue;
    @BindView(R.id.lblPartyOf)
    AnyTextView lblPartyOf;
    @BindView(R.id.txtPartyOf)
    AnyTextView txtPartyOf;
    @BindView(R.id.lblDate)
    AnyTextView lblDate;
    @BindView(R.id.txtDate)
    AnyTextView txtDate;
    @BindView(R.id.lblTime)
    AnyTextView lblTime;
    @BindView(R.id.txtTime)
    AnyTextView txtTime;
    @BindView(R.id.lblAddGuestDetails)
    AnyTextView lblAddGuestDetails;
    @BindView(R.id.imgBtnAddGuests)
    ImageView imgBtnAddGuests;
    @BindView(R.id.linGuestFields)
    LinearLayout linGuestFields;
    @BindView(R.id.edtComments)
    AnyEditTextView edtComments;
    @BindView(R.id.btnConfirm)
    AnyButtonView btnConfirm;
    @BindView(R.id.scrollParent)
    ScrollView scrollParent;
    @BindView(R.id.lblComments)
    AnyTextView lblComments;
    @BindView(R.id.linOneH1)
    LinearLayout linOneH1;
    @BindView(R.id.linTwoH1)
    LinearLayout linTwoH1;
    @BindView(R.id.linThreeH1)
    LinearLayout linThreeH1;
    @BindView(R.id.linContent)
    LinearLayout linContent;
    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;

    private DiningManager diningManager;
    private DiningSlot slot;
    private DiningSite site;
    /**
     * Upper bound on the number of party rows; it is 1 when the slot comes without a size, and 0
     * when no slot is passed.
     */
    private int partySize;
    /**
     * Stays 0 in booking mode; showReservation sets it from the stored reservation.
     */
    private int reservationId;
    /** Members added to the party, besides the booking member. */
    private final ArrayList<DiningGuest> members = new ArrayList<>();
    /** Names typed in guest rows, kept while the member search is open. */
    private final ArrayList<String> guestNames = new ArrayList<>();

    public static BaseFragment newInstance() {
        return new ReservationDetailsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        diningManager = new DiningManager(getActivity());
        // Arguments are read in onCreate, so the fields outlive view re-creation, such as the
        // return from the member search.
        getArgumentsData();
    }

    @Override
    public void getArgumentsData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        reservationId = arguments.getInt(KEY_RESERVATION_ID, 0);
        // Site and size are read only with a slot; an absent site string leaves site null, which
        // confirm handles by using the slot's site id.
        if (arguments.containsKey(KEY_DINING_SLOT)) {
            slot = gson.fromJson(arguments.getString(KEY_DINING_SLOT), DiningSlot.class);
            site = gson.fromJson(arguments.getString(KEY_DINING_SITE), DiningSite.class);
            partySize = arguments.getInt(KEY_NO_OF_PEOPLE, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_reservation_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A reservation id wins over a slot; with neither, the screen stays blank.
        if (reservationId > 0) {
            loadReservation(reservationId);
        } else if (slot != null) {
            showBooking();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(ReservationDetailsFragment.class.getSimpleName());
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.setTitle("Reservation Details");
    }

    @Override
    protected void applyFragmentTheme() {
        ArrayList<Object> labels = new ArrayList<>();
        labels.add(lblLocation);
        labels.add(lblPartyOf);
        labels.add(lblDate);
        labels.add(lblTime);
        themeManager.applyGroupPrimaryFontColor(labels);
        themeManager.applyH2ViewStyle(linOneH1);
        themeManager.applyH2ViewStyle(linTwoH1);
        themeManager.applyH2ViewStyle(linThreeH1);
        themeManager.applyH2TextStyle(txtReservationDetails);
        themeManager.applyH2TextStyle(lblAddGuestDetails);
        themeManager.applyH2TextStyle(lblComments);
    }

    @Override
    protected void setEventListeners() {
        imgBtnAddGuests.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        view.findViewById(R.id.txtAddGuest).setOnClickListener(this);
        view.findViewById(R.id.txtAddMember).setOnClickListener(this);
    }

    /**
     * A new booking: the slot's details, the booking member as the first of the party.
     */
    private void showBooking() {
        txtLocationValue.setText(slot.getLocationName());
        txtPartyOf.setText(String.valueOf(partySize));
        txtDate.setText(slot.getReservationDate());
        txtTime.setText(slot.getStartTime());
        Member member = getMember();
        // Without a signed-in member the first row reads "Me"; this row has no remove icon.
        addPartyRow(member == null ? "Me" : member.getDisplayName(), false, null);
        // members picked in the member search stay in the party when the view is made again on return
        for (DiningGuest added : members) {
            addPartyRow(added.getGuestName(), false, added);
        }
        // guest rows typed before the member search come back with their names
        for (String guestName : guestNames) {
            addPartyRow(guestName, true, null);
        }
        // Only booking mode shows confirm and the add button and lets comments be edited.
        btnConfirm.setVisibility(View.VISIBLE);
        imgBtnAddGuests.setVisibility(View.VISIBLE);
        edtComments.setEnabled(true);
    }

    /**
     * A stored reservation, read-only.
     */
    private void showReservation(DiningReservation reservation) {
        // Setting the id and clearing the slot switches modes, so a re-created view reloads this
        // reservation instead of the booking form.
        reservationId = reservation.getReservationId();
        slot = null;
        txtLocationValue.setText(reservation.getLocationName());
        txtPartyOf.setText(String.valueOf(reservation.getPartySize()));
        txtDate.setText(reservation.getReservationDate());
        txtTime.setText(reservation.getStartTime());
        edtComments.setText(reservation.getComments());
        edtComments.setEnabled(false);
        // Drops the booking rows and added members so only the stored party is shown.
        linGuestFields.removeAllViews();
        members.clear();
        Member member = getMember();
        // The booking member's own name appears only when the reservation's memberId matches
        // theirs; otherwise the row reads, for example, "Member #1204".
        addPartyRow(member != null && member.getMemberId() != null && member.getMemberId() == reservation.getMemberId()
                ? member.getDisplayName() : "Member #" + reservation.getMemberId(), false, null);
        if (reservation.getGuests() != null) {
            for (DiningGuest guest : reservation.getGuests()) {
                // Every stored row is fixed; entries flagged as guests get " (Guest)" after the
                // name.
                addPartyRow(guest.getGuestName() + (guest.isGuest() ? " (Guest)" : ""), false, null);
            }
        }
        // Comments stay visible but were disabled above; only the booking controls and the picker
        // are hidden.
        btnConfirm.setVisibility(View.GONE);
        imgBtnAddGuests.setVisibility(View.GONE);
        pickerGeneral.setVisibility(View.GONE);
    }

    private void loadReservation(int id) {
        showLoader();
        diningManager.loadDiningReservation(id, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                if (response.isValid() && response.getResponse() instanceof DiningReservation) {
                    showReservation((DiningReservation) response.getResponse());
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    /**
     * Adds a row to the party: editable for a guest to be named, otherwise a fixed name. A member
     * row carries its DiningGuest as the tag of its remove icon.
     */
    private EditText addPartyRow(String name, boolean editable, DiningGuest removable) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.list_item_add_new_guest, linGuestFields, false);
        AnyEditTextView edtGuestName = (AnyEditTextView) row.findViewById(R.id.edtGuestName);
        ImageView imgRemove = (ImageView) row.findViewById(R.id.imgRemoveGuest);
        // A null name leaves an empty row for the member to type into.
        if (name != null) {
            edtGuestName.setText(name);
        }
        // the rows share one id: text restored by id on return would give every row the same name
        edtGuestName.setSaveEnabled(false);
        edtGuestName.setEnabled(editable);
        // The "guest" tag marks typed guest rows; openMemberSearch and confirm find guest rows by
        // this tag and skip fixed ones.
        edtGuestName.setTag(editable ? "guest" : null);
        // Guest rows and added members get a remove icon; the booking member's row and read-only
        // rows do not.
        if (editable || removable != null) {
            imgRemove.setVisibility(View.VISIBLE);
            imgRemove.setTag(removable);
            imgRemove.setOnClickListener(this);
        } else {
            imgRemove.setVisibility(View.GONE);
        }
        linGuestFields.addView(row);
        return edtGuestName;
    }

    /** Everyone in the party so far: the booking member, added members and guest rows. */
    private int getPartyCount() {
        // Counts every row, including the booking member, so with a party of 4 the member can add
        // 3 more.
        return linGuestFields.getChildCount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBtnAddGuests:
                // The add button only toggles the picker that holds the add-guest and add-member
                // choices.
                pickerGeneral.setVisibility(pickerGeneral.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.txtAddGuest:
                pickerGeneral.setVisibility(View.GONE);
                // For example, with partySize 2 and rows for the member and one guest, the count
                // is 2 and no row is added.
                if (getPartyCount() >= partySize) {
                    showInfoDialog("Your party is for " + partySize + " people");
                    return;
                }
                // The new empty guest row takes focus so the name can be typed at once.
                addPartyRow(null, true, null).requestFocus();
                break;
            case R.id.txtAddMember:
                pickerGeneral.setVisibility(View.GONE);
                if (getPartyCount() >= partySize) {
                    showInfoDialog("Your party is for " + partySize + " people");
                    return;
                }
                openMemberSearch();
                break;
            case R.id.imgRemoveGuest:
                // A member row also leaves the members list; a guest row's icon has a null tag, so
                // only its view goes.
                if (v.getTag() instanceof DiningGuest) {
                    members.remove(v.getTag());
                }
                // Assumes the icon's direct parent is the row inflated in addPartyRow.
                linGuestFields.removeView((View) v.getParent());
                break;
            case R.id.btnConfirm:
                confirm();
                break;
        }
    }

    /**
     * The member search for the dining site; picked members come back through onItemClicked.
     */
    protected void openMemberSearch() {
        // Rebuilt from scratch on each search, keeping the current names in row order, empty names
        // included.
        guestNames.clear();
        for (int i = 0; i < linGuestFields.getChildCount(); i++) {
            EditText edtGuestName = (EditText) linGuestFields.getChildAt(i).findViewById(R.id.edtGuestName);
            if ("guest".equals(edtGuestName.getTag())) {
                guestNames.add(edtGuestName.getText().toString());
            }
        }
        DiningMemberSearchFragment search = new DiningMemberSearchFragment();
        Bundle args = new Bundle();
        args.putString(KEY_DINING_SITE, getArguments().getString(KEY_DINING_SITE));
        search.setArguments(args);
        search.setTargetFragment(this, 0);
        // This screen is replaced here, so the rows are lost, which is why guest names were saved
        // above.
        replaceFragment(search);
    }

    /**
     * A member picked in the member search joins the party, once.
     */
    @Override
    public void onItemClicked(Object item) {
        // Ignores anything that is not a Member, and any pick made while no view is bound.
        if (!(item instanceof Member) || linGuestFields == null) {
            return;
        }
        Member member = (Member) item;
        // Duplicates are matched by memberId; a member without an id is never treated as a
        // duplicate.
        for (DiningGuest added : members) {
            if (member.getMemberId() != null && added.getMemberId() == member.getMemberId()) {
                return;
            }
        }
        if (getPartyCount() >= partySize) {
            showInfoDialog("Your party is for " + partySize + " people");
            return;
        }
        DiningGuest guest = new DiningGuest();
        // A member without an id is stored with memberId 0.
        guest.setMemberId(member.getMemberId() == null ? 0 : member.getMemberId());
        guest.setGuestName(member.getDisplayName());
        guest.setGuest(false);
        members.add(guest);
        addPartyRow(member.getDisplayName(), false, guest);
    }

    /**
     * Books the slot for the party; every guest row must carry a name.
     */
    private void confirm() {
        // Starts with the added members, all flagged as non-guests, then appends each named guest
        // row in row order.
        ArrayList<DiningGuest> guests = new ArrayList<>(members);
        for (int i = 0; i < linGuestFields.getChildCount(); i++) {
            EditText edtGuestName = (EditText) linGuestFields.getChildAt(i).findViewById(R.id.edtGuestName);
            if (!"guest".equals(edtGuestName.getTag())) {
                continue;
            }
            String name = getText(edtGuestName);
            // An empty guest row stops the booking and takes focus, so no unnamed guest is sent.
            if (name.isEmpty()) {
                edtGuestName.requestFocus();
                showInfoDialog("Please enter the name of each guest");
                return;
            }
            DiningGuest guest = new DiningGuest();
            guest.setGuestName(name);
            guest.setGuest(true);
            guests.add(guest);
        }
        // Rechecked before sending, since the rows are the final party.
        if (getPartyCount() > partySize) {
            showInfoDialog("Your party is for " + partySize + " people");
            return;
        }
        DiningReservation reservation = new DiningReservation();
        reservation.setMemberId(getMemberId());
        // Prefers the site from the arguments; if it is missing, the slot's own site id is used.
        reservation.setSiteId(site == null ? slot.getSiteId() : site.getSiteId());
        reservation.setLocationId(slot.getLocationId());
        reservation.setLocationName(slot.getLocationName());
        reservation.setSlotId(slot.getSlotId());
        reservation.setReservationDate(slot.getReservationDate());
        reservation.setStartTime(slot.getStartTime());
        // The size sent is the one the slot was opened with, not the row count.
        reservation.setPartySize(partySize);
        reservation.setComments(getText(edtComments));
        reservation.setGuests(guests);
        showLoader();
        diningManager.createDiningReservation(reservation, new OnFetchData() {
            @Override
            public void receivedData(final Response response) {
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                // Only a valid response carrying a DiningReservation switches to read-only; the
                // server's message is shown in every case.
                if (response.isValid() && response.getResponse() instanceof DiningReservation) {
                    showReservation((DiningReservation) response.getResponse());
                }
                showInfoDialog(response.getResponseMessage());
            }
        });
    }
}
