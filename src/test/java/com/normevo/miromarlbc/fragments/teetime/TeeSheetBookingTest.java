/*
 * Exercises the tee sheet and tee time booking against the rule's server store. It covers guests,
 * members, buddies, edits, cancels, slot locks, five-player groups, rebooking, filters, weather,
 * lotteries, TBD places and chat sharing. openSlot and ownPlace find views by walking the view
 * tree and reading their TimeSlotTeeTime tags. Most tests go home, open teeSheet, tap an open slot
 * to reach TeeTimeReservationFragment, and read the last teeTimeReservations entry after the
 * alert. The store starts with three tee time reservations, which several tests copy or count
 * against.
 */
package com.normevo.miromarlbc.fragments.teetime;

import static com.normevo.miromarlbc.fragments.buddy.chat.ChatFragmentTest.BUDDIES;
import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.tap;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.press;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesFragmentTest.row;
import static com.normevo.miromarlbc.fragments.dining.DiningOldDesignFragmentTest.myReservation;
import static com.normevo.miromarlbc.fragments.dining.DiningOldDesignFragmentTest.open;
import static com.normevo.miromarlbc.fragments.statements.PayStatementFragmentTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTime;
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;
import com.normevo.miromarlbc.fragments.buddy.abstractchat.ChatAbstractFragment;
import com.normevo.miromarlbc.fragments.buddy.chat.ChatFragment;
import com.normevo.miromarlbc.fragments.buddy.share.ChatShareFragment;
import com.normevo.miromarlbc.fragments.reservations.MyReservationsFragment;
import com.normevo.miromarlbc.fragments.search.GeneralBuddiesSearchFragmentMulti;
import com.normevo.miromarlbc.fragments.teetime.lotterymvp.LotteryTimeFragment;
import com.normevo.miromarlbc.fragments.teetime.multireservationteetime.TeeTimeReservationFragment;
import com.normevo.miromarlbc.utils.Utilities;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.dialogs.TeeTimeLastReservationsDialog;
import com.normevo.miromarlbc.dialogs.WeatherDialog;
import com.normevo.miromarlbc.fragments.reservations.MyReservationsFragment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeeSheetBookingTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** The first shown open slot of the sheet. */
    static View openSlot(View root) {
        // Views that are not shown are skipped together with their whole subtree, so a slot on a
        // screen behind the current one is never returned.
        if (!root.isShown()) return null;
        // A view counts as an open slot when it carries a TimeSlotTeeTime tag and has a click
        // listener. Tagged views without a listener are passed over.
        if (root.getTag() instanceof TimeSlotTeeTime && root.hasOnClickListeners()) return root;
        // Children are searched in order, so the first open slot in layout order is returned.
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = openSlot(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The shown place of the sheet holding a player of the member's own booking. */
    static View ownPlace(View root) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && root.getTag() instanceof TimeSlotTeeTime) {
            TimeSlotTeeTime place = (TimeSlotTeeTime) root.getTag();
            // The tag holds the slot and the player position of this place. The booking is read
            // from the first tee's player slot at that position and is null when the place is
            // empty.
            ReservationTeeTime booked = place.getTees().get(0).getPlayerSlots().get(place.getPlayerPosition()).getReservationTeeTime();
            // A place counts as the member's own only when its booking belongs to member 101.
            if (booked != null && booked.getMemberId() == 101) return root;
        }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = ownPlace(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Opens the booking screen on the sheet's place of the member's own booking. */
    static void openOwnBooking(MainActivity main) throws InterruptedException {
        TeeSheetInfoFragment sheet = (TeeSheetInfoFragment) shown(main, TeeSheetInfoFragment.class);
        // The booking shows on the sheet only after the sheet reloads, so the click waits for the
        // place.
        waitFor(() -> ownPlace(sheet.getView()) != null);
        click(ownPlace(sheet.getView()));
        shown(main, TeeTimeReservationFragment.class);
    }

    /** Adds an external guest on the open player search. */
    static void addGuest(MainActivity main, String first, String last) throws InterruptedException {
        click(main.findViewById(R.id.btnTabGuest));
        EditText firstName = main.findViewById(R.id.edtGuestFirstName);
        firstName.setText(first);
        ((EditText) main.findViewById(R.id.edtGuestLastName)).setText(last);
        click(main.findViewById(R.id.btnAddGuest));
        // The first-name field empties once the guest is added, which is taken as the sign that
        // adding is done.
        waitFor(() -> firstName.getText().length() == 0);
    }

    static TeeSheetInfoFragment teeSheet(MainActivity main) throws InterruptedException {
        openMenuItem(main, "Tee Times");
        TeeSheetInfoFragment sheet = (TeeSheetInfoFragment) shown(main, TeeSheetInfoFragment.class);
        // An open slot shows only after the sheet's times have loaded.
        waitFor(() -> openSlot(sheet.getView()) != null);
        return sheet;
    }

    @Test
    public void aSlotBookedWithAGuestShowsOnTheSheetLosesItsGuestAndIsCancelled() throws Exception {
        MainActivity main = home();
        click(openSlot(teeSheet(main).getView()));
        shown(main, TeeTimeReservationFragment.class);

        // Choosing two players leaves one place beside the member for the guest, so the stored
        // booking has two players.
        click(main.findViewById(R.id.txtPlayer2));
        click(main.findViewById(R.id.imgAddGuests));
        shown(main, GeneralBuddiesSearchFragmentMulti.class);
        addGuest(main, "Gary", "Guest");
        click(main.findViewById(R.id.btnDone));
        shown(main, TeeTimeReservationFragment.class);
        click(main.findViewById(R.id.txtBookNow));

        assertEquals("Your tee time has been reserved", answer(main));
        JsonArray booked = club.server.getStore().getAsJsonArray("teeTimeReservations");
        // The new booking is the last element of the array.
        JsonObject reservation = booked.get(booked.size() - 1).getAsJsonObject();
        assertEquals(2, reservation.getAsJsonArray("players").size());

        // the booking shows on the sheet; its owner opens it, takes the guest off and updates it
        openOwnBooking(main);
        ViewGroup rows = main.findViewById(R.id.recyclerPlayerTeeTimes);
        waitFor(() -> withText(rows, "Gary Guest") != null);
        // Clicks the delete icon in every row that shows the guest's name.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (withText(rows.getChildAt(i), "Gary Guest") != null) click(rows.getChildAt(i).findViewById(R.id.imgDeletePlayer));
        click(main.findViewById(R.id.txtBookNow));
        assertEquals("Your tee time has been updated", answer(main));
        // The same array reflects the update: the last entry now has one player.
        assertEquals(1, booked.get(booked.size() - 1).getAsJsonObject().getAsJsonArray("players").size());

        // and cancels it
        openOwnBooking(main);
        waitFor(() -> main.findViewById(R.id.btnCancel).isShown());
        click(main.findViewById(R.id.btnCancel));
        press(main, "Yes");
        assertEquals("Your reservation has been cancelled", answer(main));
        // Three entries remain, as many as the store started with, so the new booking was removed.
        assertEquals(3, booked.size());
    }

    @Test
    public void myTeeTimeShowsInMyReservationsOpensForEditingAndIsCancelledThere() throws Exception {
        MainActivity main = home();
        View row = myReservation(main, MyReservationsFragment.TYPE_TEE_TIME);
        // Today's date in MM/dd/yyyy plus 09:10 AM. The row text puts the course name on one line
        // and this on the next.
        String at = LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy")) + " 09:10 AM";
        assertNotNull(withText(row, "Lakeside South\n" + at));
        open(row);
        shown(main, TeeTimeReservationFragment.class);
        // The button is looked up under the content frame, so a Cancel button with the same id on
        // another screen is not taken.
        View cancel = main.findViewById(main.getContentFrameId()).findViewById(R.id.btnCancel);
        waitFor(cancel::isShown);
        assertNotNull(withText(main.findViewById(main.getContentFrameId()), "Ann Carter"));
        assertNotNull(withText(main.findViewById(main.getContentFrameId()), at));

        click(cancel);
        press(main, "Yes");
        assertEquals("Your reservation has been cancelled", alert(main));
        // find returns null once no teeTimeReservations entry has reservationId 903.
        assertNull(club.server.find("teeTimeReservations", "reservationId", "903"));
    }

    @Test
    public void aSlotAnotherMemberIsBookingIsRefused() throws Exception {
        MainActivity main = home();
        TeeSheetInfoFragment sheet = teeSheet(main);
        View slot = openSlot(sheet.getView());
        String time = ((TimeSlotTeeTime) slot.getTag()).getTime();
        JsonObject locks = new JsonObject();
        // The lock key is course id, date and time joined by the bar character, and its value is
        // the id of the member holding the lock. Member 102 holds it, so the signed-in member's
        // tap must be refused.
        locks.addProperty(sheet.getSelectedCourse().getCourseId() + "|" + sheet.getSelectedDate() + "|" + time, "102");
        club.server.getStore().add("teeTimeLocks", locks);

        click(slot);
        assertEquals("This tee time is being reserved by another member. Please choose another time.", alert(main));
    }

    /** Taps the player of that name in the search's list once it lists that many. */
    static void pickPlayer(MainActivity main, String name, int listed) throws InterruptedException {
        ListView list = main.findViewById(R.id.listMembers);
        // Waiting for an exact count also shows that the list has switched to the expected tab's
        // contents.
        waitFor(() -> list.getAdapter().getCount() == listed);
        // Each adapter item is compared with the name through equals, so only a string item equal
        // to the name is clicked.
        for (int position = 0; position < listed; position++)
            if (name.equals(list.getAdapter().getItem(position))) list.performItemClick(null, position, 0);
    }

    @Test
    public void fiveGolfersLockTheNextSlotWhichNeedsItsOwnPlayers() throws Exception {
        MainActivity main = home();
        TeeSheetInfoFragment sheet = teeSheet(main);
        TimeSlotTeeTime slot = (TimeSlotTeeTime) openSlot(sheet.getView()).getTag();
        ArrayList<TimeSlotTeeTime> slots = sheet.getCourseViewTeeTime().getTimeSlots();
        // Finds the chosen slot's index among the course's times. The time after it is the one a
        // fifth golfer moves into.
        int at = 0;
        while (!slots.get(at).getTime().equals(slot.getTime())) at++;
        String next = slots.get(at + 1).getTime();
        click(openSlot(sheet.getView()));
        shown(main, TeeTimeReservationFragment.class);

        // Choosing five players adds a row for the next time with no players, and the server
        // records a lock on that time for member 101.
        click(main.findViewById(R.id.txtPlayer5));
        ViewGroup rows = main.findViewById(R.id.recyclerPlayerTeeTimes);
        waitFor(() -> withText(rows, next + " - 0 players") != null);
        assertEquals("101", club.server.getStore().getAsJsonObject("teeTimeLocks")
                .get(sheet.getSelectedCourse().getCourseId() + "|" + sheet.getSelectedDate() + "|" + next).getAsString());
        click(main.findViewById(R.id.txtBookNow));
        assertEquals("Please add players for the " + next + " tee time", alert(main));
        // The refused booking leaves the store's three reservations unchanged.
        assertEquals(3, club.server.getStore().getAsJsonArray("teeTimeReservations").size());
    }

    @Test
    public void aMemberAndABuddyJoinTheBooking() throws Exception {
        // Member 103 is added before sign-in so the Members search lists her next to the ones
        // already stored.
        JsonObject cara = new JsonObject();
        cara.addProperty("memberId", 103);
        cara.addProperty("fullName", "Cara Diaz");
        cara.addProperty("displayName", "Cara Diaz");
        club.server.getStore().getAsJsonArray("members").add(cara);
        MainActivity main = home();
        click(openSlot(teeSheet(main).getView()));
        shown(main, TeeTimeReservationFragment.class);
        click(main.findViewById(R.id.txtPlayer3));
        click(main.findViewById(R.id.imgAddGuests));
        shown(main, GeneralBuddiesSearchFragmentMulti.class);

        pickPlayer(main, "Cara Diaz", 2); // the search opens on the Members tab
        click(main.findViewById(R.id.btnTabBuddies));
        pickPlayer(main, "Ben Ortiz", 1);
        click(main.findViewById(R.id.btnDone));
        shown(main, TeeTimeReservationFragment.class);
        click(main.findViewById(R.id.txtBookNow));

        assertEquals("Your tee time has been reserved", alert(main));
        JsonArray booked = club.server.getStore().getAsJsonArray("teeTimeReservations");
        // Players are stored in the order added: the booker 101, then 103 from the Members tab,
        // then 102 from the Buddies tab.
        assertEquals("[101,103,102]", ids(booked.get(booked.size() - 1).getAsJsonObject()));
    }

    /**
     * Collects each player's referenceId into a JSON array string, such as [101,103,102], so a
     * whole lineup compares in one assertion.
     */
    static String ids(JsonObject reservation) {
        JsonArray ids = new JsonArray();
        for (com.google.gson.JsonElement player : reservation.getAsJsonArray("players"))
            ids.add(player.getAsJsonObject().get("referenceId"));
        return ids.toString();
    }

    @Test
    public void theLastGroupIsBookedAgain() throws Exception {
        JsonArray booked = club.server.getStore().getAsJsonArray("teeTimeReservations");
        // Builds a past booking for member 101 from a copy of the second stored reservation. Ann
        // is put in the first place as 101, and the first stored reservation's first player is put
        // in the second.
        JsonObject earlier = booked.get(1).getAsJsonObject().deepCopy();
        earlier.addProperty("reservationId", 904);
        earlier.addProperty("memberId", 101);
        earlier.addProperty("reservationDate", "01/02/2020");
        JsonObject ann = earlier.getAsJsonArray("players").get(0).getAsJsonObject();
        ann.addProperty("referenceId", 101);
        ann.addProperty("displayName", "Ann Carter");
        earlier.getAsJsonArray("players").set(1, booked.get(0).getAsJsonObject().getAsJsonArray("players").get(0));
        booked.add(earlier);
        MainActivity main = home();
        click(openSlot(teeSheet(main).getView()));
        shown(main, TeeTimeReservationFragment.class);

        click(main.findViewById(R.id.txtSelectPlayerPop));
        String tag = TeeTimeLastReservationsDialog.class.getSimpleName();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ListView groups = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(R.id.listPlayers);
        // Picks the first group in the last-reservations dialog. The booking then stores 101, 102
        // and two empty places with referenceId 0.
        groups.performItemClick(null, 0, 0);
        click(main.findViewById(R.id.txtBookNow));

        assertEquals("Your tee time has been reserved", alert(main));
        assertEquals("[101,102,0,0]", ids(booked.get(booked.size() - 1).getAsJsonObject()));
    }

    @Test
    public void theSheetShowsMorningAfternoonOpenTimesAnotherDateAndTheWeather() throws Exception {
        MainActivity main = home();
        TeeSheetInfoFragment sheet = teeSheet(main);
        RecyclerView times = main.findViewById(R.id.recycler_view);
        // Each pair gives a filter button and the number of slots it lists: 30 for morning, 72 for
        // afternoon and 102 for all times, which is 30 plus 72.
        int[][] filters = {{R.id.txtMorning, 30}, {R.id.txtAfterNoon, 72}, {R.id.txtTime, 102}};
        for (int[] filter : filters) {
            click(sheet.getView().findViewById(filter[0]));
            assertEquals(filter[1], times.getAdapter().getItemCount());
        }
        String today = sheet.getSelectedDate();
        long now = System.currentTimeMillis();
        click(sheet.getView().findViewById(R.id.txtAvailable)); // the slots still to come with a free place
        // Waits until the recycler has laid out the filtered list before it is searched.
        waitFor(() -> !times.isLayoutRequested());
        View first = openSlot(times);
        // Either no open slot is left, or the first one starts no earlier than the moment before
        // the filter was tapped. Its time, such as 09:10 AM, is joined to today's date and parsed
        // with MM/dd/yyyy hh:mm a.
        assertTrue(first == null || Utilities.getDateFromCustomFormat(today + " " + ((TimeSlotTeeTime) first.getTag()).getTime(), "MM/dd/yyyy hh:mm a").getTime() >= now);

        // A copy of the second reservation is moved to 12:00 PM tomorrow. Tomorrow then lists 101
        // slots, one fewer than the 102 of the all-times filter.
        JsonObject full = club.server.getStore().getAsJsonArray("teeTimeReservations").get(1).getAsJsonObject().deepCopy();
        full.addProperty("reservationId", 905);
        full.addProperty("reservationStartTime", "12:00 PM");
        full.addProperty("reservationDate", LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        club.server.getStore().getAsJsonArray("teeTimeReservations").add(full);
        click(main.findViewById(R.id.imgArrowRight));
        waitFor(() -> times.getAdapter().getItemCount() == 101);
        // The section header no longer shows today's date.
        assertNotEquals(today, ((TextView) main.findViewById(R.id.txtSection)).getText().toString());

        click(main.findViewById(R.id.linCourseCondition));
        // The weather dialog is added to the sheet's child fragment manager, so it is looked up
        // there and not on the activity.
        waitFor(() -> sheet.getChildFragmentManager().findFragmentByTag(WeatherDialog.class.getSimpleName()) != null);
        DialogFragment weather = (DialogFragment) sheet.getChildFragmentManager().findFragmentByTag(WeatherDialog.class.getSimpleName());
        assertEquals("Sunny, light wind", ((TextView) weather.getDialog().findViewById(R.id.txtComments)).getText().toString());
    }

    /** Turns the screen's open time picker to the entry and closes it. */
    static void pickTime(MainActivity main, int entry) {
        // The picker and its Done button are looked up under the content frame, where the open
        // time picker sits.
        View screen = main.findViewById(main.getContentFrameId());
        ((NumberPicker) screen.findViewById(R.id.pickerWheel)).setValue(entry);
        click(screen.findViewById(R.id.btnPickerDone));
    }

    @Test
    public void aLotteryTimeIsRequestedWithAlternateTimesAndAWindowListedAndCancelled() throws Exception {
        MainActivity main = home();
        TeeSheetInfoFragment sheet = teeSheet(main);
        for (int day = 0; day < 2; day++) { // the day after tomorrow is beyond the club's advance booking day
            click(main.findViewById(R.id.imgArrowRight));
            // Each step waits until the loaded sheet's date matches the selected date, so the next
            // arrow click acts on a finished load.
            waitFor(() -> sheet.getSelectedDate().equals(sheet.getCourseViewTeeTime().getDate()));
        }
        // Waits for a slot labelled (Open) before taking the first open slot.
        waitFor(() -> withText(sheet.getView(), "(Open)") != null);
        click(openSlot(sheet.getView()));
        shown(main, TeeTimeReservationFragment.class);

        tap(main, "Choose alternate times");
        shown(main, LotteryTimeFragment.class);
        ViewGroup rows = main.findViewById(R.id.linEmptyView);
        // The lottery screen lists three rows, and the first already holds the chosen sheet time,
        // 07:00 AM.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("07:00 AM", ((TextView) rows.getChildAt(0).findViewById(R.id.txtValue)).getText().toString());
        click(rows.getChildAt(1).findViewById(R.id.txtValue));
        pickTime(main, 1); // 07:20 AM: the sheet's times less the one already chosen
        click(main.findViewById(R.id.btnDone));
        shown(main, TeeTimeReservationFragment.class);

        // The earliest and latest time fields sit in the latest popup window recorded after
        // returning from the lottery screen.
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(window.findViewById(R.id.txtEarliestTime));
        pickTime(main, 1); // 07:10 AM
        click(window.findViewById(R.id.txtLatestTime));
        pickTime(main, 12); // 09:00 AM
        click(window.findViewById(R.id.btnDone));
        assertEquals("Alternate times: 07:00 AM, 07:20 AM\nBetween 07:10 AM and 09:00 AM",
                ((TextView) main.findViewById(R.id.txtLottery)).getText().toString());
        click(main.findViewById(R.id.txtBookNow));

        assertEquals("Your lottery request has been submitted", answer(main));
        JsonArray requests = club.server.getStore().getAsJsonArray("teeTimeLotteryRequests");
        // The count is taken before cancelling, so the final check expects one fewer.
        int made = requests.size();
        JsonObject request = requests.get(requests.size() - 1).getAsJsonObject();
        // alternateTimes is printed as its JSON array, while the two bounds are read as plain
        // strings.
        assertEquals("[\"07:00 AM\",\"07:20 AM\"] 07:10 AM 09:00 AM", request.get("alternateTimes") + " "
                + request.get("earliestTime").getAsString() + " " + request.get("latestTime").getAsString());
        openMenuItem(main, "My Reservations");
        shown(main, MyReservationsFragment.class);
        ListView listed = main.findViewById(R.id.listMyReservations);
        waitFor(() -> listed.getAdapter() != null && listed.getAdapter().getCount() > 0);
        // Switches to lottery requests only after the reservations list has loaded.
        click(main.findViewById(R.id.txtMyLotteryRequests));
        // The listing names the date selected on the sheet, two days ahead, and the first time
        // chosen.
        String listing = "Tee time lottery request on " + sheet.getSelectedDate() + " at 07:00 AM";
        waitFor(() -> withText(listed, listing) != null);
        // Clicks the cancel icon in every row that shows the listing.
        for (int i = 0; i < listed.getChildCount(); i++)
            if (withText(listed.getChildAt(i), listing) != null)
                click(listed.getChildAt(i).findViewById(R.id.imgCancelReservation));
        press(main, "Yes");
        assertEquals("Your lottery request has been cancelled", alert(main));
        assertEquals(made - 1, club.server.getStore().getAsJsonArray("teeTimeLotteryRequests").size());
    }

    @Test
    public void thePlayerSearchRefusesAGuestWithoutANameAndMorePlayersThanPlaces() throws Exception {
        MainActivity main = home();
        click(openSlot(teeSheet(main).getView()));
        shown(main, TeeTimeReservationFragment.class);
        click(main.findViewById(R.id.imgAddGuests));
        shown(main, GeneralBuddiesSearchFragmentMulti.class);

        click(main.findViewById(R.id.btnTabGuest));
        click(main.findViewById(R.id.btnAddGuest));
        // A guest with empty names is refused with an alert.
        assertEquals("Please enter the guest's first and last name", answer(main));
        ((EditText) main.findViewById(R.id.edtGuestFirstName)).setText("Gary");
        ((EditText) main.findViewById(R.id.edtGuestLastName)).setText("Guest");
        click(main.findViewById(R.id.btnAddGuest));
        // Once named, the guest is still refused because the booking has room for only one player.
        assertEquals("This tee time has room for 1 player", answer(main));
    }

    /** Opens the booking screen on the sheet's first open slot and gives its rows. */
    static ViewGroup bookOpenSlot(MainActivity main) throws InterruptedException {
        click(openSlot(teeSheet(main).getView()));
        shown(main, TeeTimeReservationFragment.class);
        // The rows are read by id from the activity while the booking screen is the one shown.
        return main.findViewById(R.id.recyclerPlayerTeeTimes);
    }

    @Test
    public void aPlayerToBeDecidedIsBookedInAnEmptyPlace() throws Exception {
        MainActivity main = home();
        ViewGroup rows = bookOpenSlot(main);
        // TBD on the first row adds a third row that holds a TBD player.
        click(rows.getChildAt(0).findViewById(R.id.btnTbd));
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("TBD", ((TextView) rows.getChildAt(2).findViewById(R.id.txtPlayerName)).getText().toString());
        click(main.findViewById(R.id.txtBookNow));

        assertEquals("Your tee time has been reserved", answer(main));
        JsonArray booked = club.server.getStore().getAsJsonArray("teeTimeReservations");
        JsonObject tbd = booked.get(booked.size() - 1).getAsJsonObject().getAsJsonArray("players").get(1).getAsJsonObject();
        // The stored second player carries the displayName TBD and toBeDecided true.
        assertEquals("TBD true", tbd.get("displayName").getAsString() + " " + tbd.get("toBeDecided").getAsBoolean());
    }

    @Test
    public void tbdIsOfferedOnlyBeyondTheClubsTbdDayAndNotOnceTheSlotsPlacesAreFilled() throws Exception {
        // allowToMakeTBDAfterDay is set to 0 before sign-in, so TBD is hidden today and offered
        // tomorrow.
        club.server.getStore().getAsJsonObject("teeTimeProperties").addProperty("allowToMakeTBDAfterDay", 0);
        MainActivity main = home();
        ViewGroup today = bookOpenSlot(main);
        waitFor(() -> today.getChildCount() == 2);
        // Today is not beyond day 0, so the TBD button is not shown.
        assertFalse(today.getChildAt(0).findViewById(R.id.btnTbd).isShown());

        main.onBackPressed(); // tomorrow is past the club's TBD day
        TeeSheetInfoFragment sheet = (TeeSheetInfoFragment) shown(main, TeeSheetInfoFragment.class);
        waitFor(() -> openSlot(sheet.getView()) != null);
        click(sheet.getView().findViewById(R.id.imgArrowRight));
        // Waits both for the sheet's data to match the new date and for an open slot on that date.
        waitFor(() -> sheet.getSelectedDate().equals(sheet.getCourseViewTeeTime().getDate()) && openSlot(sheet.getView()) != null);
        click(openSlot(sheet.getView()));
        shown(main, TeeTimeReservationFragment.class);
        ViewGroup rows = main.findViewById(R.id.recyclerPlayerTeeTimes);
        // Starting from two rows, three taps add TBD rows to reach five. The fourth tap finds no
        // empty place and is refused.
        for (int tbd = 1; tbd <= 4; tbd++) click(rows.getChildAt(0).findViewById(R.id.btnTbd));
        assertEquals("No empty player slot exist to make it TBD", answer(main));
        assertEquals(5, rows.getChildCount());
    }

    @Test
    public void myTeeTimeIsSavedAndSharedWithABuddyInAChat() throws Exception {
        // Seeds the chat data from BUDDIES so Ben Ortiz can be picked as a buddy to share with.
        club.server.getStore().add("chat", JsonParser.parseString(BUDDIES));
        MainActivity main = home();
        open(myReservation(main, MyReservationsFragment.TYPE_TEE_TIME));
        shown(main, TeeTimeReservationFragment.class);
        waitFor(() -> withText(main.findViewById(main.getContentFrameId()), "Ann Carter") != null);
        // Saving without changes updates the booking, and the update alert offers Share.
        click(main.findViewById(R.id.txtBookNow));
        assertEquals("Your tee time has been updated", alert(main));
        press(main, "Share");

        ChatShareFragment share = (ChatShareFragment) shown(main, ChatShareFragment.class);
        click(row(share.getView().findViewById(R.id.listRecyclerSettings), "Ben Ortiz"));
        // The top bar's right icon sends the share to the selected buddy.
        click(main.getCustomTopBar().getRightIcon());
        assertEquals("Reservation shared with selected buddies/groups", answer(main));
        JsonArray messages = club.server.getStore().getAsJsonObject("chat").getAsJsonArray("messages");
        waitFor(() -> messages.size() == 1);
        JsonObject sent = messages.get(0).getAsJsonObject();
        // The message goes to member 102 with messageType 21. Its body is a JSON string naming
        // reservation 903.
        assertEquals("102 21 903", sent.get("recipientId").getAsInt() + " " + sent.get("messageType").getAsInt() + " "
                + JsonParser.parseString(sent.get("message").getAsString()).getAsJsonObject().get("reservationId").getAsInt());

        openMenuItem(main, "Buddies");
        click(shown(main, ChatAbstractFragment.class).getView().findViewById(R.id.txtTabBuddies));
        tap(main, "Ben Ortiz");
        shown(main, ChatFragment.class);
        // The shared tee time shows in the chat with its time and player count.
        waitFor(() -> withText(main.findViewById(R.id.recyclerMessages), "Tee time\n\n09:10 AM, 1 players") != null);
    }
}
