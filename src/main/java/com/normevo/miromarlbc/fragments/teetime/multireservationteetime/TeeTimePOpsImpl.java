/*
 * Keeps one Draft per BookTeeTimeDataHolder in the static DRAFTS map, and every handler changes
 * that draft and then calls showRows, which rebuilds the flat list of reservation and player rows
 * for the view. manageNewReservation or manageEditReservation has to run first, since the draft
 * field stays null until one of them does. Adding golfers calls slotsFor, which walks sheetFrom's
 * consecutive slots, then lockNext locks each missing slot one server callback at a time and rolls
 * back to lockedBefore on a refusal. Booking, Update and a lottery request all end in the same
 * reserved() callback, which forgets the draft only on success. For a lottery, manageLotteryGlobal
 * must load draft.lotteryTime before onLotteryTimingsReceived and the window dialog use it.
 */
package com.normevo.miromarlbc.fragments.teetime.multireservationteetime;

import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.teetime.Course;
import com.normevo.miromarlbc.dao.teetime.CourseViewTeeTime;
import com.normevo.miromarlbc.dao.teetime.LotteryReservationTeeTime;
import com.normevo.miromarlbc.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.miromarlbc.dao.teetime.LotteryTime;
import com.normevo.miromarlbc.dao.teetime.MemberSearchHolder;
import com.normevo.miromarlbc.dao.teetime.MultiReservationViewable;
import com.normevo.miromarlbc.dao.teetime.PlayerTeeTime;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTime;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;
import com.normevo.miromarlbc.dao.teetime.TeeSheetReservationResponse;
import com.normevo.miromarlbc.dao.teetime.TeeSlot;
import com.normevo.miromarlbc.dao.teetime.TeeSlotProperty;
import com.normevo.miromarlbc.dao.teetime.TeeTimeData;
import com.normevo.miromarlbc.dao.teetime.TeeTimeManager;
import com.normevo.miromarlbc.dao.teetime.TeeTimeMultiReservationRequest;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.dao.teetime.TeeTimeReservationRequest;
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;
import com.normevo.miromarlbc.fragments.teetime.TbdPOperationsImpl;
import com.normevo.miromarlbc.fragments.teetime.TbdVOperations;
import com.normevo.miromarlbc.fragments.teetime.lotterymvp.LotteryTimeModel;
import com.normevo.miromarlbc.model.BookTeeTimeDataHolder;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;
import com.normevo.miromarlbc.utils.Utilities;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The presenter of the tee-time booking screen (TeeTimeReservationFragment).
 * <p>
 * A new booking starts at the slot the tee sheet locked for the member (the member is its first
 * player). Choosing more golfers than the slot has places takes the next slots of the sheet, each
 * locked before it is added; fewer golfers give the extra slots back. Players come from the
 * member search (members, buddies, external guests), a slot's TBD button (where the club's TBD
 * rules allow it) names an empty place TBD, and Book Now reserves every slot at once.
 * <p>
 * An edit loads the reservation by its id, lets the owner change holes, notes and players
 * (removing one) and saves it with Update, then may share it in a chat; cancelling is the
 * screen's own Cancel Reservation.
 * <p>
 * A lottery tee time (tee slot type 7) is requested instead: the lottery row opens the alternate
 * times screen, then the earliest/latest window, and Book Now sends the request.
 * <p>
 * The booking in progress is kept per BookTeeTimeDataHolder, so it survives the screen being
 * rebuilt when the member search or the alternate times screen returns.
 */
public class TeeTimePOpsImpl implements TeeTimePOps, TbdVOperations {

    /**
     * Reference type written on a member player; a player with this type whose reference id equals
     * memberId is the signed-in member, whom the edit load and toPlayers keep undeletable.
     */
    private static final int TYPE_MEMBER = 1;
    /**
     * Reference type given to external guests and to members whose isGuest is 1; toMembers reads
     * it back to set both guest flags again.
     */
    private static final int TYPE_GUEST = 3;
    /**
     * Places assumed for a slot without tee data, for a reservation whose time isn't on the sheet,
     * and for every reservation while editing.
     */
    private static final int DEFAULT_PLACES = 4;
    /**
     * Upper bound of maximumGolfers: three open slots of 4 places give 12, which is cut to 8.
     */
    private static final int MAX_GOLFERS = 8;

    /**
     * Static, so a draft outlives the presenter and the rebuilt screen finds it again; the weak
     * keys let an entry go once its holder is no longer reachable, and reserved() and
     * unBlockReservation remove it explicitly.
     */
    private static final Map<BookTeeTimeDataHolder, Draft> DRAFTS = new WeakHashMap<>();

    /**
     * The booking in progress: its reservations (one per slot), golfers, holes and notes.
     */
    private static class Draft {
        /**
         * Entry 0 is the booked slot, or the loaded reservation in an edit; later entries are
         * added in the order their locks succeed, and for a lottery slot entry 0 is a
         * LotteryReservationTeeTime.
         */
        final ArrayList<ReservationTeeTimeExtended> reservations = new ArrayList<>();
        /**
         * Golfer count; the golfer picker uses golfers - 1 as its index, and it is set to the
         * player count when an edit loads.
         */
        int golfers = 1;
        /**
         * 9 or 18; new players take this value, and reserve gives it to any player whose holes are
         * still 0.
         */
        int holes = 18;
        /**
         * Copied onto every reservation by reserve and onto the lottery request by
         * validateLotteryReservation.
         */
        String notes = "";
        /**
         * Set only when an edit loads; the cancel button and the Share action after Update use it.
         */
        ConciergeReservation conciergeReservation;
        /**
         * Both stay null until the lottery row has loaded the timings and the alternate times
         * screen has returned.
         */
        LotteryTime lotteryTime;
        ArrayList<LotteryTimeModel> alternates;
    }

    private final MainActivity activity;
    private final BookTeeTimeDataHolder holder;
    private final int memberId;
    private final TeeTimeVOps view;
    private final Member member;
    /**
     * An edit holds no locks, so it skips unlocking, counts DEFAULT_PLACES per reservation and
     * saves only reservation 0.
     */
    private final boolean editReservation;
    private final TeeTimeManager teeTimeManager;
    /**
     * The TBD rules get this presenter as their view, so their showTbdButton and hideTbdButton
     * calls come back into tbdShown.
     */
    private final TbdPOperationsImpl tbd;
    /**
     * Scratch flag: tbdShown(reservation) resets it, and the TBD rules may set it during the call.
     */
    private boolean tbdShown;
    /**
     * Number of reservations when the current lock chain began; a refused lock removes and unlocks
     * everything past it.
     */
    private int lockedBefore;
    /**
     * Null until manageNewReservation or manageEditReservation sets it; several handlers return
     * early on null, but showRows, toPlayers and the lottery methods need it set.
     */
    private Draft draft;
    private ArrayList<MultiReservationViewable> reservationViewables = new ArrayList<>();

    public TeeTimePOpsImpl(MainActivity activity, BookTeeTimeDataHolder holder, int memberId, TeeTimeVOps view, Member member, boolean editReservation) {
        this.activity = activity;
        this.holder = holder;
        this.memberId = memberId;
        this.view = view;
        this.member = member;
        this.editReservation = editReservation;
        this.teeTimeManager = new TeeTimeManager(activity);
        // The TBD rules get the properties the holder has now; applyTeeTimeProperties later
        // changes only the holder.
        this.tbd = new TbdPOperationsImpl(activity, this, holder.getTeeTimeProperties());
    }

    // ------------------------------------------------------------------ set up

    @Override
    public void manageNewReservation(BookTeeTimeDataHolder bookTeeTimeDataHolder) {
        // A kept draft means the screen was rebuilt after the member search or the alternate times
        // screen, so its slots, players and notes are shown again and nothing is locked a second
        // time.
        draft = DRAFTS.get(holder);
        if (draft == null) {
            draft = new Draft();
            // The booking starts at the holder's slot time with the member as its only player, and
            // that player can't be removed.
            ReservationTeeTimeExtended first = newReservation(holder.getTimeSlotTeeTime().getTime());
            first.getPlayers().add(ownerPlayer());
            draft.reservations.add(first);
            DRAFTS.put(holder, draft);
        }
        view.loadSheetRequestHeader(new SheetRequestHeader(memberId));
        view.showCourseName(holder.getCourse() == null ? "" : holder.getCourse().getCourseName());
        // The date comes from the course view and is empty when the holder has none.
        view.showCourseTimingInfo(dateOf() + " " + holder.getTimeSlotTeeTime().getTime());
        // isLottery reads the slot's first tee, so the label and the lottery row change together.
        view.setReserveNowText(isLottery() ? "Request" : "Book Now");
        view.showCommentsLabel("Notes");
        view.showReservationNote(draft.notes);
        if (isLottery()) {
            view.showLotteryView();
            view.showLotteryTimings(lotteryText());
        } else {
            view.hideLottery();
        }
        view.hideCrossOver();
        view.showNoOfGolfers();
        view.show9Holes();
        view.show18Holes();
        markHoles();
        // The picker shows up to maximumGolfers and selects draft.golfers - 1, e.g. index 2 for 3
        // golfers.
        view.showDefaultNoOfGolfer(maximumGolfers(), draft.golfers - 1);
        showRows();
    }

    @Override
    public void manageEditReservation(BookTeeTimeDataHolder bookTeeTimeDataHolder) {
        // A draft kept for this holder means the reservation has already been loaded, and showEdit
        // redraws it without asking the server again.
        draft = DRAFTS.get(holder);
        // The concierge reservation can only be read when the view is the fragment itself;
        // otherwise it is null and the load below is not attempted.
        ConciergeReservation conciergeReservation = view instanceof TeeTimeReservationFragment
                ? ((TeeTimeReservationFragment) view).getConciergeReservation() : null;
        view.hideGlobalGolfers();
        view.hideLottery();
        view.hideCrossOver();
        view.hideLastPlayButton();
        view.setReserveNowText("Update");
        view.showCommentsLabel("Notes");
        view.show9Holes();
        view.show18Holes();
        if (draft != null) {
            showEdit();
            return;
        }
        if (conciergeReservation == null) {
            view.showMessage("Reservation not found");
            return;
        }
        view.showLoaders();
        // Course id 0 is sent when the holder has no course.
        int courseId = holder.getCourse() == null ? 0 : holder.getCourse().getCourseId();
        teeTimeManager.loadReservationById(courseId, conciergeReservation.getReservationId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                view.hideLoaders();
                // Only a payload of type ReservationTeeTimeExtended starts a draft; any other
                // answer shows the server's message.
                if (response.isValid() && response.getResponse() instanceof ReservationTeeTimeExtended) {
                    draft = new Draft();
                    draft.conciergeReservation = conciergeReservation;
                    ReservationTeeTimeExtended reservation = (ReservationTeeTimeExtended) response.getResponse();
                    // A missing player list becomes an empty one, so the loops here, showRows and
                    // reserve can iterate it.
                    if (reservation.getPlayers() == null) {
                        reservation.setPlayers(new ArrayList<PlayerTeeTime>());
                    }
                    for (PlayerTeeTime player : reservation.getPlayers()) {
                        // Every player except the signed-in member as a member may be removed,
                        // e.g. type 1 with id 42 stays when memberId is 42, while type 3 with id
                        // 42 can be removed.
                        player.setDeletable(player.getReferenceType() != TYPE_MEMBER || player.getReferenceId() != memberId);
                        // One 9-hole player is enough to mark the whole draft as 9 holes.
                        if (player.getHoles() == 9) {
                            draft.holes = 9;
                        }
                    }
                    draft.notes = reservation.getNotes() == null ? "" : reservation.getNotes();
                    draft.golfers = reservation.getPlayers().size();
                    draft.reservations.add(reservation);
                    // The slot's time is moved to the reservation's start time, so sheetFrom and
                    // the lottery lookups match the loaded time.
                    if (holder.getTimeSlotTeeTime() != null) {
                        holder.getTimeSlotTeeTime().setTime(reservation.getReservationStartTime());
                    }
                    DRAFTS.put(holder, draft);
                    showEdit();
                } else {
                    view.showMessage(response.getResponseMessage());
                }
            }
        });
    }

    private void showEdit() {
        ReservationTeeTimeExtended reservation = draft.reservations.get(0);
        view.showCourseName(holder.getCourse() == null ? "Tee Time" : holder.getCourse().getCourseName());
        view.showCourseTimingInfo(reservation.getReservationDate() + " " + reservation.getReservationStartTime());
        view.showReservationNote(draft.notes);
        markHoles();
        showRows();
        // A reservation owned by another member is shown read-only; only the owner gets the cancel
        // button.
        if (reservation.getMemberId() != memberId) {
            view.showDisabledView();
        } else {
            view.showCancelReservationButton(draft.conciergeReservation);
        }
    }

    @Override
    public void prepareConsectiveReservation(TeeTimeData teeTimeData, CourseViewTeeTime courseViewTeeTime) {
        // Only the course view is kept; sheetFrom reads its time slots to find the slots that
        // follow, and teeTimeData is ignored.
        if (courseViewTeeTime != null) {
            holder.setCourseViewTeeTime(courseViewTeeTime);
        }
    }

    @Override
    public void manageReservationData(TeeTimeData teeTimeData) {
    }

    // ------------------------------------------------------------------ golfers and slots

    @Override
    public void onGlobalGolfer(int resId, int resMinimum) {
        // The picker index is zero-based, so index 2 means 3 golfers.
        final int golfers = resMinimum + 1;
        final ArrayList<TimeSlotTeeTime> slots = slotsFor(golfers);
        // The booked slot and the slots after it can't take this many golfers, so the picker goes
        // back to the current count and nothing is locked or released.
        if (slots == null) {
            view.showMessage("There aren't enough free places in the following tee times for " + golfers + " golfers");
            view.showOnGlobalGolferSelected(maximumGolfers(), draft.golfers - 1);
            return;
        }
        // give back the slots no longer needed
        while (draft.reservations.size() > slots.size()) {
            // Reservations are removed from the end; slotsFor returns at least one slot, so
            // reservation 0 is never removed here.
            ReservationTeeTimeExtended last = draft.reservations.remove(draft.reservations.size() - 1);
            unlock(last);
        }
        // Recorded after the trimming, so a refused lock rolls back only the slots locked in this
        // chain.
        lockedBefore = draft.reservations.size();
        lockNext(slots, golfers);
    }

    /**
     * Locks the slots not yet in the booking one after another; a slot held by another member is
     * refused with the server's message and the golfer count stays as it was.
     */
    private void lockNext(final ArrayList<TimeSlotTeeTime> slots, final int golfers) {
        // draft.golfers changes only after every needed slot is held, so a refusal leaves the
        // previous count.
        if (draft.reservations.size() >= slots.size()) {
            draft.golfers = golfers;
            view.showOnGlobalGolferSelected(maximumGolfers(), golfers - 1);
            showRows();
            return;
        }
        // Picks the first slot not yet held, stopping at the last index; with slots 8:00, 8:10 and
        // 8:20 and the first two held, position becomes 2.
        int position = 0;
        while (position < slots.size() - 1 && held(slots.get(position))) {
            position++;
        }
        final ReservationTeeTimeExtended next = newReservation(slots.get(position).getTime());
        view.showLoaders();
        teeTimeManager.lockForReservation(new TeeTimeReservationRequest(new SheetRequestHeader(memberId), (ReservationTeeTime) next), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                view.hideLoaders();
                // Only a valid response whose payload is Boolean TRUE counts as locked.
                if (response.isValid() && Boolean.TRUE.equals(response.getResponse())) {
                    draft.reservations.add(next);
                    // The next lock is asked for only from this callback, so locks are requested
                    // one at a time and in sheet order.
                    lockNext(slots, golfers);
                } else {
                    // Releases every slot locked since lockedBefore and leaves the golfer count as
                    // it was.
                    while (draft.reservations.size() > lockedBefore) {
                        unlock(draft.reservations.remove(draft.reservations.size() - 1));
                    }
                    view.showOnGlobalGolferSelected(maximumGolfers(), draft.golfers - 1);
                    view.showMessage(response.getResponseMessage());
                    showRows();
                }
            }
        });
    }

    private boolean held(TimeSlotTeeTime slot) {
        for (ReservationTeeTimeExtended each : draft.reservations) {
            // Slots and reservations are matched by equal start time strings; a slot without a
            // time never counts as held.
            if (slot.getTime() != null && slot.getTime().equals(each.getReservationStartTime())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The slots golfers need from the booked slot on (its free places, then the next slots'),
     * or null when the following slots can't take them.
     */
    private ArrayList<TimeSlotTeeTime> slotsFor(int golfers) {
        // Each slot's free places are taken in turn, e.g. 6 golfers with 3 free places in the
        // booked slot and 4 in the next: 3 are left after the first, -1 after the second, so two
        // slots are returned.
        ArrayList<TimeSlotTeeTime> slots = new ArrayList<>();
        ArrayList<TimeSlotTeeTime> sheet = sheetFrom();
        int left = golfers;
        for (TimeSlotTeeTime slot : sheet) {
            if (left <= 0) {
                break;
            }
            int free = freePlaces(slot);
            // A full or blocked slot ends the chain with null, because the slots must follow one
            // another without a gap.
            if (free <= 0) {
                return null;
            }
            slots.add(slot);
            left -= free;
        }
        // Running out of sheet with golfers still left also gives null.
        return left > 0 ? null : slots;
    }

    private ArrayList<TimeSlotTeeTime> sheetFrom() {
        ArrayList<TimeSlotTeeTime> sheet = new ArrayList<>();
        TimeSlotTeeTime booked = holder.getTimeSlotTeeTime();
        CourseViewTeeTime courseView = holder.getCourseViewTeeTime();
        // Without a course view, the booked slot is the whole sheet.
        if (courseView == null || courseView.getTimeSlots() == null) {
            sheet.add(booked);
            return sheet;
        }
        boolean found = false;
        for (TimeSlotTeeTime slot : courseView.getTimeSlots()) {
            // Collection starts at the first slot whose time equals the booked time and stops
            // after maximumSlots slots.
            if (!found && slot.getTime() != null && slot.getTime().equals(booked.getTime())) {
                found = true;
            }
            if (found) {
                sheet.add(slot);
                if (sheet.size() >= maximumSlots()) {
                    break;
                }
            }
        }
        // If the booked time isn't found on the course view, the booked slot alone is used.
        if (sheet.isEmpty()) {
            sheet.add(booked);
        }
        return sheet;
    }

    private int maximumSlots() {
        TeeTimeProperties properties = holder.getTeeTimeProperties();
        int allowed = properties == null ? 0 : properties.getMaximumNumberOfConsecutiveSlotsAllowed();
        // A missing or non-positive property allows 2 consecutive slots.
        return allowed > 0 ? allowed : 2;
    }

    private int freePlaces(TimeSlotTeeTime slot) {
        // A slot without tee data counts as 4 free places; otherwise only the first tee is read.
        if (slot == null || slot.getTees() == null || slot.getTees().isEmpty()) {
            return DEFAULT_PLACES;
        }
        TeeSlot tee = slot.getTees().get(0);
        // A first tee marked Block, in any letter case, has no free places.
        if ("Block".equalsIgnoreCase(tee.getAvailability())) {
            return 0;
        }
        return tee.getNoOfFreePlayerSlots();
    }

    private int placesOf(ReservationTeeTimeExtended reservation) {
        // The reservation's slot is found by start time on the current sheet, and a time not found
        // there counts as 4 places.
        for (TimeSlotTeeTime slot : sheetFrom()) {
            if (slot.getTime() != null && slot.getTime().equals(reservation.getReservationStartTime())) {
                return freePlaces(slot);
            }
        }
        return DEFAULT_PLACES;
    }

    private int maximumGolfers() {
        int places = 0;
        // Free places are summed over consecutive slots until the first full one, then kept
        // between 1 and 8, e.g. 2 + 4 = 6, while a full booked slot still gives 1.
        for (TimeSlotTeeTime slot : sheetFrom()) {
            int free = freePlaces(slot);
            if (free <= 0) {
                break;
            }
            places += free;
        }
        return Math.max(1, Math.min(MAX_GOLFERS, places));
    }

    @Override
    public void onSelectGolfer(MultiReservationViewable multiReservationViewable, int resId) {
    }

    // ------------------------------------------------------------------ players

    @Override
    public void manageAddPlayers(boolean showDialog, int maximumReservationCount) {
        if (draft == null || draft.reservations.isEmpty()) {
            return;
        }
        ArrayList<Member> members = new ArrayList<>();
        int places;
        ReservationTeeTimeExtended reservation;
        // The dialog covers the whole booking, e.g. two slots of 4 places with 5 golfers chosen
        // offers 5 places with the players of both slots.
        if (showDialog) {
            reservation = draft.reservations.get(0);
            places = 0;
            for (ReservationTeeTimeExtended each : draft.reservations) {
                // In an edit, each reservation counts as 4 places no matter what the sheet says.
                places += editReservation ? DEFAULT_PLACES : placesOf(each);
                members.addAll(toMembers(each.getPlayers()));
            }
            if (!editReservation) {
                places = Math.min(places, draft.golfers);
            }
        } else {
            // The reservation index is kept in range, e.g. 5 with two reservations picks index 1
            // and a negative index picks 0.
            int index = Math.max(0, Math.min(maximumReservationCount, draft.reservations.size() - 1));
            reservation = draft.reservations.get(index);
            places = editReservation ? DEFAULT_PLACES : placesOf(reservation);
            members.addAll(toMembers(reservation.getPlayers()));
        }
        // An empty TeeTimeProperties is passed when the holder has none, so the view never gets
        // null.
        TeeTimeProperties properties = holder.getTeeTimeProperties() == null ? new TeeTimeProperties() : holder.getTeeTimeProperties();
        view.addTeeTimePlayers(places, members, maximumReservationCount, properties, reservation, showDialog);
    }

    @Override
    public void onPlayersReceived(ArrayList<Member> members, int maximumReservationCount, boolean isFromNewGolfSearch) {
        if (draft == null || members == null) {
            return;
        }
        // A new search spreads the players in order over every reservation, filling each up to its
        // places; with 6 players and two slots of 4, the first gets 4 and the second 2, and
        // players beyond the total places are dropped.
        if (isFromNewGolfSearch) {
            ArrayList<PlayerTeeTime> players = toPlayers(members);
            int next = 0;
            for (ReservationTeeTimeExtended reservation : draft.reservations) {
                reservation.getPlayers().clear();
                int places = editReservation ? DEFAULT_PLACES : placesOf(reservation);
                while (next < players.size() && reservation.getPlayers().size() < places) {
                    reservation.getPlayers().add(players.get(next++));
                }
            }
        } else {
            // Otherwise the chosen players replace those of the one reservation at the clamped
            // index.
            int index = Math.max(0, Math.min(maximumReservationCount, draft.reservations.size() - 1));
            ReservationTeeTimeExtended reservation = draft.reservations.get(index);
            reservation.getPlayers().clear();
            reservation.getPlayers().addAll(toPlayers(members));
        }
        showRows();
    }

    @Override
    public void onPlayersReceived(Member member, int maximumReservationCount, boolean isFromNewGolfSearch) {
        ArrayList<Member> members = new ArrayList<>();
        members.add(member);
        if (draft != null && !draft.reservations.isEmpty()) {
            int index = Math.max(0, Math.min(maximumReservationCount, draft.reservations.size() - 1));
            // The member is added to the reservation at the clamped index without checking its
            // places.
            draft.reservations.get(index).getPlayers().addAll(toPlayers(members));
            showRows();
        }
    }

    @Override
    public void deletePlayerTeeTime(ArrayList<MultiReservationViewable> multiReservations, MultiReservationViewable multiReservationViewable) {
        // Both delete actions behave the same: the player leaves the list, and nothing else
        // changes.
        deletePlayerTeeTimeWithoutDecrease(multiReservations, multiReservationViewable);
    }

    /**
     * Takes the player off the reservation; an edit keeps the change until Update saves it.
     */
    @Override
    public void deletePlayerTeeTimeWithoutDecrease(ArrayList<MultiReservationViewable> multiReservations, MultiReservationViewable playerTeeTime) {
        if (playerTeeTime == null || playerTeeTime.getReservation() == null || playerTeeTime.getPlayer() == null) {
            return;
        }
        // The signed-in member and other players marked undeletable stay, and a message explains
        // why.
        if (!playerTeeTime.getPlayer().isDeletable()) {
            view.showMessage("This player can't be removed");
            return;
        }
        playerTeeTime.getReservation().getPlayers().remove(playerTeeTime.getPlayer());
        showRows();
    }

    /**
     * Gives a slot back (unlocking it) when the booking has more than one.
     */
    @Override
    public void deleteReservation(MultiReservationViewable multiReservationViewable) {
        // The last remaining reservation is never given back.
        if (draft == null || draft.reservations.size() <= 1 || multiReservationViewable.getReservation() == null) {
            return;
        }
        ReservationTeeTimeExtended reservation = multiReservationViewable.getReservation();
        draft.reservations.remove(reservation);
        unlock(reservation);
        // The golfer count is capped by the places of the remaining slots, e.g. 6 golfers with one
        // 4-place slot left become 4, and never drop below 1.
        int golfers = 0;
        for (ReservationTeeTimeExtended each : draft.reservations) {
            golfers += placesOf(each);
        }
        draft.golfers = Math.max(1, Math.min(draft.golfers, golfers));
        view.showOnGlobalGolferSelected(maximumGolfers(), draft.golfers - 1);
        showRows();
    }

    @Override
    public void onMemberRemoved(MemberSearchHolder memberSelected) {
    }

    @Override
    public void onMemberReceived(MemberSearchHolder memberSearchHolderSelected) {
    }

    @Override
    public void addPlayerTeeTime(MultiReservationViewable multiReservationViewable) {
        if (multiReservationViewable != null) {
            // The player search opens for the row's reservation only.
            manageAddPlayers(false, multiReservationViewable.getReservationIndex());
        }
    }

    @Override
    public void addNewPlayersInReservation(ArrayList<ReservationTeeTimeExtended> tempGolfers) {
        // Both this and editPlayersForEditReservation go through applyLastPlayers, so the players
        // are spread again over the current slots.
        applyLastPlayers(tempGolfers);
    }

    @Override
    public void editPlayersForEditReservation(ArrayList<ReservationTeeTimeExtended> tempGolfers) {
        applyLastPlayers(tempGolfers);
    }

    private void applyLastPlayers(ArrayList<ReservationTeeTimeExtended> reservations) {
        if (draft == null || reservations == null || reservations.isEmpty()) {
            return;
        }
        // The players become Members and go back through toPlayers as a new search, so each one
        // gets the draft's hole count and a deletable flag worked out again.
        ArrayList<Member> members = new ArrayList<>();
        for (ReservationTeeTimeExtended each : reservations) {
            members.addAll(toMembers(each.getPlayers()));
        }
        onPlayersReceived(members, 0, true);
    }

    @Override
    public void handleLastReservations(int position) {
        view.showLoaders();
        // The position argument is not used; the last reservations are loaded for the member.
        teeTimeManager.loadLastThreeReservations(memberId, new OnFetchData() {
            @Override
            @SuppressWarnings("unchecked")
            public void receivedData(Response response) {
                view.hideLoaders();
                // A valid but empty list gets the no earlier tee times message, while an invalid
                // response shows the server's message.
                if (response.isValid() && response.getResponse() instanceof ArrayList && !((ArrayList) response.getResponse()).isEmpty()) {
                    view.showTeeTimeLastReservationsDialog((ArrayList<ReservationTeeTimeExtended>) response.getResponse(), (objectReceived, type) -> {
                        ArrayList<ReservationTeeTimeExtended> chosen = new ArrayList<>();
                        chosen.add((ReservationTeeTimeExtended) objectReceived);
                        // Only the chosen reservation's players are copied, spread over the
                        // current slots.
                        applyLastPlayers(chosen);
                    });
                } else {
                    view.showMessage(response.isValid() ? "You have no earlier tee times" : response.getResponseMessage());
                }
            }
        });
    }

    // ------------------------------------------------------------------ holes and notes

    @Override
    public void handleHoles(int resId) {
        if (draft == null) {
            return;
        }
        // The resource id is used as the hole count, and markHoles treats anything other than 9 as
        // 18.
        draft.holes = resId;
        for (ReservationTeeTimeExtended reservation : draft.reservations) {
            for (PlayerTeeTime player : reservation.getPlayers()) {
                player.setHoles(resId);
            }
        }
        markHoles();
        view.refreshGolfers();
    }

    @Override
    public void handleHolesIndividual(int resId, MultiReservationViewable multiReservationViewable) {
        if (multiReservationViewable == null || multiReservationViewable.getReservation() == null) {
            return;
        }
        // Only this reservation's players change; draft.holes and the 9/18 marks stay.
        for (PlayerTeeTime player : multiReservationViewable.getReservation().getPlayers()) {
            player.setHoles(resId);
        }
        view.refreshGolfers();
    }

    @Override
    public void manageIndividualHoles(MultiReservationViewable reservationSelected, int holes) {
        handleHolesIndividual(holes, reservationSelected);
    }

    @Override
    public void manageIndividualHoles(MultiReservationViewable reservationSelected, boolean fourBalls) {
        // A true flag means 9 holes, false means 18.
        handleHolesIndividual(fourBalls ? 9 : 18, reservationSelected);
    }

    private void markHoles() {
        if (draft.holes == 9) {
            view.mark9Holes(9);
        } else {
            view.mark18Holes(18);
        }
    }

    @Override
    public void setReservationNotes(String title) {
        if (draft != null) {
            // Stored only in the draft; reserve and validateLotteryReservation copy it onto the
            // request.
            draft.notes = title;
        }
    }

    // ------------------------------------------------------------------ reserve

    @Override
    public void reserve() {
        if (draft == null || draft.reservations.isEmpty()) {
            return;
        }
        for (ReservationTeeTimeExtended reservation : draft.reservations) {
            // Each reservation needs at least one player; the first empty one stops the booking
            // with its start time in the message.
            if (reservation.getPlayers().isEmpty()) {
                view.showMessage("Please add players for the " + reservation.getReservationStartTime() + " tee time");
                return;
            }
            reservation.setNotes(draft.notes);
            for (PlayerTeeTime player : reservation.getPlayers()) {
                // Hole count 0 means it was never set, and the draft's value fills it.
                if (player.getHoles() == 0) {
                    player.setHoles(draft.holes);
                }
            }
        }
        view.showLoaders();
        // An edit saves only reservation 0 with reserve, while a new booking sends every
        // reservation in one multi-reservation request.
        if (editReservation) {
            teeTimeManager.reserve(new TeeTimeReservationRequest(new SheetRequestHeader(memberId), (ReservationTeeTime) draft.reservations.get(0)), reserved());
        } else {
            teeTimeManager.reserveNewTime(new TeeTimeMultiReservationRequest(new SheetRequestHeader(memberId), draft.reservations), reserved());
        }
    }

    /**
     * The server's answer to a booking or a lottery request: its message, then back to the sheet
     * (or, after an edit, on to share it).
     */
    private OnFetchData reserved() {
        return new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                view.hideLoaders();
                if (response.isValid()) {
                    TeeSheetReservationResponse answer = response.getResponse() instanceof TeeSheetReservationResponse
                            ? (TeeSheetReservationResponse) response.getResponse() : null;
                    // The message of a TeeSheetReservationResponse is preferred, with the
                    // response's own message as the fallback.
                    String message = answer != null && answer.getMessage() != null ? answer.getMessage() : response.getResponseMessage();
                    // The draft is forgotten only on success; after a failure it stays, with its
                    // locks, so the member can try again.
                    DRAFTS.remove(holder);
                    view.syncToCalendar();
                    OnItemClickCallback back = new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object object) {
                            view.navigateBack();
                        }
                    };
                    if (editReservation) {
                        // a saved edit of a reservation of My Reservations may be shared in a chat
                        view.showInfoDialogWithCallBack("", message, "Share", "OK", object -> view.share(draft.conciergeReservation), back, back);
                    } else {
                        view.showInformationDialogWithSingleButton(message, back);
                    }
                } else {
                    view.showMessage(response.getResponseMessage());
                }
            }
        };
    }

    @Override
    public void unBlockReservation() {
        // Edits hold no locks, so leaving one keeps its draft; a new booking releases every slot
        // and forgets its draft.
        if (draft == null || editReservation) {
            return;
        }
        for (ReservationTeeTimeExtended reservation : draft.reservations) {
            unlock(reservation);
        }
        DRAFTS.remove(holder);
    }

    @Override
    public void unblockSingleReservation(ReservationTeeTimeExtended reservationSelected) {
        // Releases the slot without removing it from the draft.
        unlock(reservationSelected);
    }

    private void unlock(ReservationTeeTimeExtended reservation) {
        if (reservation == null || editReservation) {
            return;
        }
        // The unlock is sent without waiting: the answer is ignored and nothing in the draft
        // changes.
        teeTimeManager.unlockForReservation(new TeeTimeReservationRequest(new SheetRequestHeader(memberId), (ReservationTeeTime) reservation), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
            }
        });
    }

    /**
     * The screen's view is gone: nothing to stop here, the booking stays kept for its holder.
     */
    @Override
    public void cleanDetails() {
    }

    // ------------------------------------------------------------------ rows

    public void setReservationViewables(ArrayList<MultiReservationViewable> reservationViewables) {
        this.reservationViewables = reservationViewables;
    }

    /**
     * One row per reservation followed by its players' rows.
     */
    private void showRows() {
        // Parent indexes point at each reservation's own row, e.g. two reservations with 2 and 1
        // players give rows R0 (parent 0), P0 and P1 (parent 0), R1 (parent 3) and P0 (parent 3).
        ArrayList<MultiReservationViewable> rows = new ArrayList<>();
        for (int index = 0; index < draft.reservations.size(); index++) {
            ReservationTeeTimeExtended reservation = draft.reservations.get(index);
            MultiReservationViewable row = new MultiReservationViewable();
            int parent = rows.size();
            row.setType(MultiReservationViewable.TYPE_RESERVATION);
            row.setReservation(reservation);
            row.setReservationIndex(index);
            row.setParentIndex(parent);
            row.setTbd(tbdShown(reservation));
            rows.add(row);
            for (int playerIndex = 0; playerIndex < reservation.getPlayers().size(); playerIndex++) {
                MultiReservationViewable playerRow = new MultiReservationViewable();
                playerRow.setType(MultiReservationViewable.TYPE_PLAYER);
                playerRow.setReservation(reservation);
                playerRow.setPlayer(reservation.getPlayers().get(playerIndex));
                playerRow.setPlayerIndex(playerIndex);
                playerRow.setReservationIndex(index);
                playerRow.setParentIndex(parent);
                rows.add(playerRow);
            }
        }
        view.showMultiReservations(rows);
    }

    /**
     * Whether the reservation's row offers TBD: the club's TBD rules (TbdPOperationsImpl) for its
     * date answer through showTbdButton/hideTbdButton.
     */
    private boolean tbdShown(ReservationTeeTimeExtended reservation) {
        // Reset first so the flag shows only this reservation's answer; the TBD rules can set it
        // only during the call below.
        tbdShown = false;
        // Dates are parsed as MM/dd/yyyy, and a reservation without a parsable date never offers
        // TBD.
        Date date = reservation.getReservationDate() == null ? null : Utilities.getDateFromCustomFormat(reservation.getReservationDate(), "MM/dd/yyyy");
        if (date != null) {
            tbd.getTeeTimerProperties(holder.getTeeTimeProperties(), date);
        }
        return tbdShown;
    }

    private ReservationTeeTimeExtended newReservation(String time) {
        // A lottery slot gets a LotteryReservationTeeTime, which lottery() later casts reservation
        // 0 to.
        ReservationTeeTimeExtended reservation = isLottery() ? new LotteryReservationTeeTime() : new ReservationTeeTimeExtended();
        reservation.setMemberId(memberId);
        reservation.setCourseId(holder.getCourse() == null ? 0 : holder.getCourse().getCourseId());
        reservation.setReservationDate(dateOf());
        reservation.setReservationStartTime(time);
        reservation.setReservationOwner(true);
        reservation.setPlayers(new ArrayList<PlayerTeeTime>());
        return reservation;
    }

    private String dateOf() {
        return holder.getCourseViewTeeTime() == null ? "" : holder.getCourseViewTeeTime().getDate();
    }

    /**
     * The member's own player row, which can't be removed.
     */
    private PlayerTeeTime ownerPlayer() {
        PlayerTeeTime player = new PlayerTeeTime();
        player.setReferenceId(memberId);
        player.setReferenceType(TYPE_MEMBER);
        player.setDisplayName(member == null ? "Me" : nameOf(member));
        // Called while the draft field is still null or fresh, so the owner starts with 18 holes.
        player.setHoles(draft == null ? 18 : draft.holes);
        player.setEditable(true);
        player.setDeletable(false);
        return player;
    }

    private ArrayList<PlayerTeeTime> toPlayers(ArrayList<Member> members) {
        ArrayList<PlayerTeeTime> players = new ArrayList<>();
        for (Member each : members) {
            PlayerTeeTime player = new PlayerTeeTime();
            // A member counts as a guest when marked external or when isGuest is 1.
            boolean guest = each.isExternalGuest() || each.getIsGuest() == 1;
            player.setReferenceType(guest ? TYPE_GUEST : TYPE_MEMBER);
            // A missing member id becomes reference id 0, which toMembers turns back into null.
            player.setReferenceId(each.getMemberId() == null ? 0 : each.getMemberId());
            player.setDisplayName(nameOf(each));
            player.setStatusText(guest ? "Guest" : null);
            player.setHoles(draft.holes);
            player.setEditable(true);
            // Only the signed-in member's own member entry stays undeletable; guests and entries
            // without an id can always be removed.
            player.setDeletable(guest || each.getMemberId() == null || each.getMemberId() != memberId);
            players.add(player);
        }
        return players;
    }

    private ArrayList<Member> toMembers(ArrayList<PlayerTeeTime> players) {
        ArrayList<Member> members = new ArrayList<>();
        if (players == null) {
            return members;
        }
        for (PlayerTeeTime player : players) {
            Member each = new Member();
            // Reverses toPlayers: reference id 0 becomes a null member id, and type 3 sets both
            // guest flags.
            each.setMemberId(player.getReferenceId() == 0 ? null : player.getReferenceId());
            each.setDisplayName(player.getDisplayName());
            each.setFullName(player.getDisplayName());
            boolean guest = player.getReferenceType() == TYPE_GUEST;
            each.setExternalGuest(guest);
            each.setIsGuest(guest ? 1 : 0);
            each.setDeleteAble(player.isDeletable());
            members.add(each);
        }
        return members;
    }

    private static String nameOf(Member member) {
        if (member.getDisplayName() != null && !member.getDisplayName().isEmpty()) {
            return member.getDisplayName();
        }
        if (member.getFullName() != null && !member.getFullName().isEmpty()) {
            return member.getFullName();
        }
        // The last fallback joins first and last name and trims, e.g. first name Ann and no last
        // name give "Ann".
        return ((member.getFirstName() == null ? "" : member.getFirstName()) + " " + (member.getLastName() == null ? "" : member.getLastName())).trim();
    }

    // ------------------------------------------------------------------ lottery

    private boolean isLottery() {
        TimeSlotTeeTime slot = holder.getTimeSlotTeeTime();
        // Tee slot type 7 on the first tee of the booked slot marks a lottery time.
        return slot != null && slot.getTees() != null && !slot.getTees().isEmpty() && slot.getTees().get(0).getTeeSlotType() == 7;
    }

    private LotteryReservationTeeTime lottery() {
        // Valid only for drafts built from a lottery slot; a draft loaded for an edit holds a
        // plain ReservationTeeTimeExtended.
        return (LotteryReservationTeeTime) draft.reservations.get(0);
    }

    private String lotteryText() {
        LotteryReservationTeeTime lottery = lottery();
        if (lottery.getAlternateTimes() == null) {
            return "Choose alternate times";
        }
        // The window line is added only once an earliest time is set.
        return "Alternate times: " + TextUtils.join(", ", lottery.getAlternateTimes())
                + (lottery.getEarliestTime() == null ? "" : "\nBetween " + lottery.getEarliestTime() + " and " + lottery.getLatestTime());
    }

    /**
     * The lottery row: the date's lottery times come from the server, then the alternate times
     * screen opens on the slot's time (and the alternates chosen before).
     */
    @Override
    public void manageLotteryGlobal() {
        if (!isLottery()) {
            view.showMessage("Lottery requests are made from a lottery tee time");
            return;
        }
        view.showLoaders();
        teeTimeManager.loadLotteryAlternateTimings(holder.getCourse() == null ? 0 : holder.getCourse().getCourseId(), memberId, dateOf(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                view.hideLoaders();
                if (response.isValid() && response.getResponse() instanceof LotteryTime) {
                    draft.lotteryTime = (LotteryTime) response.getResponse();
                    // The booked time's position among the timings is pre-selected, with indexOf's
                    // -1 for a missing time raised to 0.
                    draft.lotteryTime.setSelectedIndex(Math.max(0, draft.lotteryTime.getTimings().indexOf(holder.getTimeSlotTeeTime().getTime())));
                    // coming back from the alternate times screen must not close this one
                    if (view instanceof TeeTimeReservationFragment) {
                        ((TeeTimeReservationFragment) view).setEnableGoBack(false);
                    }
                    // The alternates chosen before (null the first time) are passed back so the
                    // screen can show them again.
                    view.navigateToAlternateTimings(draft.alternates, draft.lotteryTime, holder.getTimeSlotTeeTime(), true);
                } else {
                    view.showMessage(response.getResponseMessage());
                }
            }
        });
    }

    @Override
    public void manageLotteryIndividual(MultiReservationViewable multiReservationViewable) {
        // An individual row opens the same lottery flow as the global row.
        manageLotteryGlobal();
    }

    /**
     * The alternate times screen's rows (LotteryTimeModel); the chosen times go on the request,
     * then the earliest/latest window is asked.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onLotteryTimingsReceived(Object messageValue, boolean isEditing) {
        draft.alternates = (ArrayList<LotteryTimeModel>) messageValue;
        // The alternate times are rebuilt each time, skipping rows without a time, e.g. rows 8:10,
        // empty and 8:30 give "8:10, 8:30".
        lottery().setAlternateTimes(new ArrayList<String>());
        for (LotteryTimeModel alternate : draft.alternates) {
            if (alternate.getTime() != null) {
                lottery().getAlternateTimes().add(alternate.getTime());
            }
        }
        view.showLotteryTimings(lotteryText());
        // The window dialog follows the alternates, with draft.holes passed in the ratio slot
        // argument.
        handleAlternateTimings(draft.lotteryTime, draft.holes, isEditing);
    }

    @Override
    public void handleAlternateTimings(LotteryTime lotteryTimeSelected, int mRatioSlot, boolean fromEdit) {
        // The dialog opens with the request's current earliest and latest times.
        view.showEarliestAndLatestDialog(lotteryTimeSelected, mRatioSlot, fromEdit, lottery().getEarliestTime(), lottery().getLatestTime());
    }

    @Override
    public void handleEarliestAndLatestTimings(String startTimeValue, String endTimeValue, boolean fromEdit) {
        // Both times are stored as given; the earliest is not checked against the latest.
        lottery().setEarliestTime(startTimeValue);
        lottery().setLatestTime(endTimeValue);
        view.showLotteryTimings(lotteryText());
    }

    /**
     * Book Now on a lottery tee time sends the request with its players, notes, alternate times and
     * window.
     */
    @Override
    public void validateLotteryReservation() {
        lottery().setNotes(draft.notes);
        view.showLoaders();
        // Only reservation 0 is sent, and its answer goes through the same reserved() handling as
        // a booking.
        teeTimeManager.requestLottery(lottery(), reserved());
    }

    // ------------------------------------------------------------------ rules this stand-in leaves as they are

    public boolean tbdRestricted(TeeTimeProperties properties, Date date) {
        // Reports no TBD restriction for any properties or date.
        return false;
    }

    @Override
    public void getBuddies(int memberId, int anInt, int page) {
    }

    @Override
    public void applyTeeTimeProperties(TeeTimeProperties properties) {
        // Only the holder is updated; maximumSlots, manageAddPlayers and tbdShown read it from
        // there.
        holder.setTeeTimeProperties(properties);
    }

    @Override
    public void setGuests(ArrayList<MemberBuddy> guests) {
    }

    @Override
    public void hidePickers() {
    }

    @Override
    public void getCaddieConfiguration(TimeSlotTeeTime timeSlotSelected, Course course, CourseViewTeeTime courseViewTeeTime) {
    }

    @Override
    public void createCriteria(TimeSlotTeeTime timeSlotSelected, Course course, ArrayList<ReservationTeeTimeExtended> reservations, CourseViewTeeTime courseViewTeeTime) {
    }

    @Override
    public void getTeeSlotCriteria(ArrayList<ReservationTeeTimeExtended> reservations) {
    }

    @Override
    public void manageCaddyRequired(MultiReservationViewable multiReservationViewable, boolean caddieRequired) {
    }

    @Override
    public void checkForTdbPlayers(TeeTimeProperties teeTimeProperties, Date mSelectedDate) {
    }

    @Override
    public void checkForTdbPlayersForEdit(TeeTimeProperties teeTimeProperties, Date mSelectedDate) {
    }

    @Override
    public void checkForTdbPlayer(TeeTimeProperties properties, Date date, PlayerTeeTime playerTeeTime, MultiReservationViewable multiReservationViewable) {
    }

    /**
     * The row's TBD button: the club's TBD rules (TbdPOperationsImpl.manageTbd) name the first
     * empty place of the slot TBD, booked then as a player to be decided.
     */
    @Override
    public void handleTbd(MultiReservationViewable multiReservationViewable) {
        ReservationTeeTimeExtended reservation = multiReservationViewable.getReservation();
        // The copy is padded with blank players up to the slot's places, e.g. 2 players and 4
        // places give 2 blanks.
        ArrayList<PlayerTeeTime> places = new ArrayList<>(reservation.getPlayers());
        while (places.size() < (editReservation ? DEFAULT_PLACES : placesOf(reservation))) {
            places.add(new PlayerTeeTime());
        }
        tbd.manageTbd(places.size(), places);
        // Only the padded entries are checked: those the rules marked TBD join the reservation and
        // can be removed, and the other blanks are dropped.
        for (int index = reservation.getPlayers().size(); index < places.size(); index++) {
            if (places.get(index).isToBeDecided()) {
                places.get(index).setDeletable(true);
                reservation.getPlayers().add(places.get(index));
            }
        }
        showRows();
    }

    // ------------------------------------------------------------------ the TBD rules' view (TbdVOperations)

    @Override
    public void hideTbdButton() {
        // Read right after the call in tbdShown(reservation), so only calls made during that call
        // count.
        tbdShown = false;
    }

    @Override
    public void showTbdButton() {
        tbdShown = true;
    }

    @Override
    public void showInviteBuddiesButton() {
    }

    @Override
    public void hideInviteBuddiesButton() {
    }

    @Override
    public void showTbdName(int position, String tbd) {
    }

    @Override
    public void showMessage(String message) {
        // Messages from the TBD rules go to the booking screen.
        view.showMessage(message);
    }

    @Override
    public void loadTbdMembersForInvitation(ArrayList<Member> buddies) {
    }

    @Override
    public void showHideLastReservations(boolean value) {
    }

    @Override
    public void setInvitationIds(ArrayList<Integer> invitationIds) {
    }

    @Override
    public void handleAlternateTimingsEdit(LotteryTime lotteryTimeSelected, LotteryReservationTeeTimeExtended lotteryReservationTeeTimeExtended, boolean fromEdit) {
    }

    @Override
    public void handleLinkGroup(boolean isChecked) {
    }

    @Override
    public void handleBreakLink(boolean isChecked) {
    }

    @Override
    public void manageResourcePicker(int resId, String key) {
    }

    @Override
    public void handleResourcesPicker(MultiReservationViewable multiReservationViewable) {
    }

    @Override
    public void getMaxPlayersMemberRule(OnItemClickCallback onItemClickCallback) {
    }

    @Override
    public void manageMemberRules(ArrayList<TeeSlotProperty> memberRemainingRules) {
    }

    @Override
    public void setMembersLoaded(boolean membersLoaded) {
    }
}
