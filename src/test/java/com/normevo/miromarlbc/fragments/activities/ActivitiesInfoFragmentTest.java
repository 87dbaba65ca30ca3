/*
 * Books and cancels activity slots through the Activities sheet of MainActivity against the rule's
 * club, reading reservations, slot locks and the cancellation window straight from the server
 * store. activitySheet opens the sheet and waits for today's slots to settle. tomorrowsEightOClock
 * moves the date strip one day on and gives the row of the 08:00–09:00 slot. booking waits for the
 * details screen and for a lock to appear in the store. Where a case needs an existing
 * reservation, a cancellation window or another member's lock, the test seeds the store before
 * home() creates the activity.
 */
package com.normevo.miromarlbc.fragments.activities;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.settled;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.press;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.fragments.events.EventWaiverFragment;
import com.normevo.miromarlbc.fragments.activities.activitiesdecoupled.ActivitiesDetailsFragmentExtendedView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesInfoFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    static ActivitiesInfoFragment activitySheet(MainActivity main) throws InterruptedException {
        openMenuItem(main, "Activities");
        // shown gives the fragment now on screen, cast to the sheet type.
        ActivitiesInfoFragment sheet = (ActivitiesInfoFragment) shown(main, ActivitiesInfoFragment.class);
        // the sheet asks for today's slots more than once as it opens (set-up, resume); a date picked before the last answer lost to it
        waitFor(() -> withText(sheet.getView(), "09:00 AM") != null && settled());
        return sheet;
    }

    /** Picks tomorrow in the sheet's date strip; gives the slot from 08:00 to 09:00 AM. */
    static View tomorrowsEightOClock(ActivitiesInfoFragment sheet) throws InterruptedException {
        // The days are the views inside the first child of calendarView's first child. Index 0 is
        // taken as today, so index 1 is tomorrow.
        ViewGroup days = (ViewGroup) ((ViewGroup) ((ViewGroup) sheet.getView().findViewById(R.id.calendarView)).getChildAt(0)).getChildAt(0);
        click(days.getChildAt(1));
        // Redrawing is over once no "Time Passed" label remains and the 07:00 AM slot shows, as it
        // does for a day whose early slots are still open.
        waitFor(() -> withText(sheet.getView(), "Time Passed") == null && withText(sheet.getView(), "07:00 AM") != null);
        // "09:00 AM" is the end time of the 08:00 slot, and two parents up from that text is the
        // slot's clickable row.
        return (View) withText(sheet.getView(), "09:00 AM").getParent().getParent();
    }

    /** The booking screen of a new slot, once the club holds the slot for the member and the hold checks have ended. */
    View booking(MainActivity main) throws InterruptedException {
        View details = shown(main, ActivitiesDetailsFragmentExtendedView.class).getView();
        // The activityLocks object exists only once a hold has been written, and its size being
        // above zero means one slot is held. Waiting for settled() as well keeps the next clicks
        // from overlapping the hold checks.
        waitFor(() -> club.server.getStore().has("activityLocks") && club.server.getStore().getAsJsonObject("activityLocks").size() > 0
                && settled());
        return details;
    }

    /**
     * A court booking lasts 60 minutes on Court 1. The equipment list has four entries and the
     * third is Tennis Racket. Confirming is refused until the waiver box is ticked, and the saved
     * reservation ends at 09:00 AM with the racket on its first player.
     */
    @Test
    public void aCourtIsBookedWithEquipmentOnceItsWaiverIsAgreed() throws Exception {
        MainActivity main = home();
        click(tomorrowsEightOClock(activitySheet(main)));
        View details = booking(main);
        TextView duration = main.findViewById(R.id.txtDurationValue);
        waitFor(() -> "60 Mins".equals(duration.getText().toString()));
        assertEquals("Court 1", ((TextView) main.findViewById(R.id.txtAreaValue)).getText().toString());

        TextView racket = main.findViewById(R.id.txtPlayerResource);
        waitFor(racket::isShown);
        click(racket);
        // The equipment list is the first child of linResourcePicker.
        ListView equipment = (ListView) ((ViewGroup) main.findViewById(R.id.linResourcePicker)).getChildAt(0);
        waitFor(() -> equipment.getAdapter() != null && equipment.getAdapter().getCount() == 4);
        // Position 2 is the third entry. No view is passed, and the id is 0.
        equipment.performItemClick(null, 2, 0);
        waitFor(() -> "Tennis Racket".equals(racket.getText().toString()));
        click(details.findViewById(R.id.btnConfirm));
        assertEquals("Please agree with the waiver content", alert(main));
        press(main, "Ok");
        click(main.findViewById(R.id.checkBoxAgree));
        click(details.findViewById(R.id.btnConfirm));
        assertEquals("Your reservation is confirmed", alert(main));
        // The reservations array is read from the store after the confirm alert, so it holds the
        // new booking.
        JsonArray booked = club.server.getStore().getAsJsonObject("activities").getAsJsonArray("reservations");
        JsonObject court = booked.get(0).getAsJsonObject();
        assertEquals("09:00 AM", court.get("reservationEndTime").getAsString());
        assertEquals("Tennis Racket", court.getAsJsonArray("players").get(0).getAsJsonObject().getAsJsonObject("resource").get("resourceName").getAsString());
        press(main, "Ok");
        ActivitiesInfoFragment sheet = (ActivitiesInfoFragment) shown(main, ActivitiesInfoFragment.class);
        // Back on the sheet, the slot now shows the booking under Ann Carter.
        waitFor(() -> withText(sheet.getView(), "Ann Carter") != null);
    }

    /**
     * Adds 86,400,000 ms, which is 24 hours, to now and formats the result as MM/dd/yyyy in the US
     * locale, the same form as the seeded reservationDate and the lock key.
     */
    static String tomorrow() {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date(System.currentTimeMillis() + 86_400_000L));
    }

    /**
     * The seeded booking starts at 08:00 tomorrow, which is always between 8 and 32 hours away. A
     * 48-hour window therefore always refuses the cancel, and a 2-hour window always allows it.
     */
    @Test
    public void aCourtBookingIsCancelledFromTheSheetOnlyWhileItsRuleAllows() throws Exception {
        JsonObject activities = club.server.getStore().getAsJsonObject("activities");
        // Gson's parseString reads the single-quoted strings and unquoted keys leniently, giving
        // member 101's booking for tomorrow 08:00–09:00.
        activities.getAsJsonArray("reservations").add(JsonParser.parseString("{reservationId: 1, memberId: 101, activityId: 1, areaId: 1, reservationDate: '"
                + tomorrow() + "', reservationStartTime: '08:00 AM', reservationEndTime: '09:00 AM', players: [{referenceId: 101, displayName: 'Ann Carter'}]}"));
        activities.addProperty("cancellationHours", 48);
        MainActivity main = home();
        ActivitiesInfoFragment sheet = activitySheet(main);
        tomorrowsEightOClock(sheet);
        waitFor(() -> withText(sheet.getView(), "Ann Carter") != null); // her booking, not an open slot
        click((View) withText(sheet.getView(), "09:00 AM").getParent().getParent());
        View details = shown(main, ActivitiesDetailsFragmentExtendedView.class).getView();
        TextView cancel = details.findViewById(R.id.btnConfirm);
        waitFor(() -> "Cancel Reservation".equals(cancel.getText().toString()));
        click(cancel);
        assertEquals("This reservation can no longer be cancelled: cancellations close 48 hours before the start", alert(main));
        press(main, "Ok");

        // The same store object is changed while the screen stays open, and the next tap on Cancel
        // meets a 2-hour window.
        activities.addProperty("cancellationHours", 2);
        click(cancel);
        assertEquals("Do you want to cancel this reservation?", alert(main));
        press(main, "Yes");
        assertEquals("Your reservation has been cancelled", alert(main));
        // A cancel removes the reservation from the array.
        assertEquals(0, activities.getAsJsonArray("reservations").size());
        press(main, "Ok");
        ActivitiesInfoFragment back = (ActivitiesInfoFragment) shown(main, ActivitiesInfoFragment.class);
        // The sheet is redrawn: open slots show again and Ann Carter's booking is gone.
        waitFor(() -> withText(back.getView(), "07:00 AM") != null && withText(back.getView(), "Ann Carter") == null);
    }

    @Test
    public void aCourtAnotherMemberIsBookingIsRefused() throws Exception {
        JsonObject locks = new JsonObject();
        // The key joins its parts with "|" and ends with tomorrow's date and the 08:00 AM start.
        // The value "102" is a member other than 101, whose booking the cancel test seeds.
        locks.addProperty("1|a1|" + tomorrow() + "|08:00 AM", "102");
        club.server.getStore().add("activityLocks", locks);
        MainActivity main = home();
        click(tomorrowsEightOClock(activitySheet(main)));
        // Tapping a slot that another member has locked gives this alert and not the booking
        // screen. After Ok, the sheet is back and no reservation is stored.
        assertEquals("Another member is booking this slot right now, please try again later", alert(main));
        press(main, "Ok");
        shown(main, ActivitiesInfoFragment.class);
        assertEquals(0, club.server.getStore().getAsJsonObject("activities").getAsJsonArray("reservations").size());
    }

    /**
     * iconRightButton switches the sheet to the trainer view, which shows Alex Pro. The same 08:00
     * row then books a 30-minute session stored with trainerId 1 that ends at 08:30 AM.
     */
    @Test
    public void aTrainerSessionIsBookedFromTheTrainerSheet() throws Exception {
        MainActivity main = home();
        ActivitiesInfoFragment sheet = activitySheet(main);
        click(main.findViewById(R.id.iconRightButton));
        // getActivityTrainerView turning non-null marks the switch to the trainer view.
        waitFor(() -> sheet.getActivityTrainerView() != null);
        assertEquals("Alex Pro", ((TextView) sheet.getView().findViewById(R.id.txtLocation)).getText().toString());
        click(tomorrowsEightOClock(sheet));
        View details = shown(main, ActivitiesDetailsFragmentExtendedView.class).getView();
        TextView duration = main.findViewById(R.id.txtDurationValue);
        waitFor(() -> "30 Mins".equals(duration.getText().toString()));
        click(main.findViewById(R.id.checkBoxAgree));
        click(details.findViewById(R.id.btnConfirm));
        assertEquals("Your reservation is confirmed", alert(main));
        JsonObject session = club.server.getStore().getAsJsonObject("activities").getAsJsonArray("reservations").get(0).getAsJsonObject();
        assertEquals(1, session.getAsJsonObject("trainer").get("trainerId").getAsInt());
        assertEquals("08:30 AM", session.get("reservationEndTime").getAsString());
    }

    @Test
    public void aDependantPlaysOnTheMembersCourt() throws Exception {
        MainActivity main = home();
        click(tomorrowsEightOClock(activitySheet(main)));
        View details = booking(main);
        click(main.findViewById(R.id.lblAddGuestDetails));
        // The dependants dialog is found by its fragment tag, and its rows are searched through
        // the dialog window's decor view.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ActivitiesDependantsDialog") != null);
        View dependants = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ActivitiesDependantsDialog")).getDialog().getWindow().getDecorView();
        waitFor(() -> withText(dependants, "Emma Carter") != null);
        // Climbs from the name text to its first clickable ancestor, which is the row that takes
        // the tap.
        View emma = withText(dependants, "Emma Carter");
        while (!emma.isClickable()) emma = (View) emma.getParent();
        click(emma);
        waitFor(() -> withText(main.findViewById(R.id.linGuestFields), "Emma Carter") != null);
        click(main.findViewById(R.id.checkBoxAgree));
        click(details.findViewById(R.id.btnConfirm));
        assertEquals("Your reservation is confirmed", alert(main));
        JsonArray players = club.server.getStore().getAsJsonObject("activities").getAsJsonArray("reservations").get(0).getAsJsonObject().getAsJsonArray("players");
        // Player 0 is the member, and player 1 is the dependant, stored with referenceId 201.
        assertEquals(201, players.get(1).getAsJsonObject().get("referenceId").getAsInt());
    }

    /**
     * An empty guest name is refused with an alert. Two named guests are then added and saved:
     * Gary Guest comes right after the member, and Gina Guest's entry carries referenceType 2.
     */
    @Test
    public void aCourtIsBookedWithTwoGuestsAndANamelessGuestIsRefused() throws Exception {
        MainActivity main = home();
        click(tomorrowsEightOClock(activitySheet(main)));
        click(booking(main).findViewById(R.id.imgBtnAddGuests));
        View search = shown(main, ActivityMemberSearchFragment.class).getView();
        click(search.findViewById(R.id.relAddExtGuest));
        click(search.findViewById(R.id.btnAddGuest));
        assertEquals("Please enter the guest's name", alert(main));
        press(main, "Ok");
        // Each guest is typed into the same name field and added on its own tap.
        for (String name : new String[]{"Gary Guest", "Gina Guest"}) {
            ((TextView) search.findViewById(R.id.edtTextGuestName)).setText(name);
            click(search.findViewById(R.id.btnAddGuest));
        }
        // iconRightButtonText leaves the search screen and goes back to the booking details, where
        // the guests are listed.
        click(main.findViewById(R.id.iconRightButtonText));
        View details = shown(main, ActivitiesDetailsFragmentExtendedView.class).getView();
        waitFor(() -> withText(details.findViewById(R.id.linGuestFields), "Gina Guest") != null);
        click(details.findViewById(R.id.checkBoxAgree));
        click(details.findViewById(R.id.btnConfirm));
        assertEquals("Your reservation is confirmed", alert(main));
        JsonArray players = club.server.getStore().getAsJsonObject("activities").getAsJsonArray("reservations").get(0).getAsJsonObject().getAsJsonArray("players");
        assertEquals("Gary Guest", players.get(1).getAsJsonObject().get("displayName").getAsString());
        assertEquals(2, players.get(2).getAsJsonObject().get("referenceType").getAsInt());
    }

    @Test
    public void backFromTheWaiverTextReturnsToTheBooking() throws Exception {
        MainActivity main = home();
        click(tomorrowsEightOClock(activitySheet(main)));
        View details = booking(main);
        // The waiver text takes clicks only once its content has arrived.
        waitFor(() -> details.findViewById(R.id.txtWaiverContent).hasOnClickListeners()); // once the waiver has come
        click(details.findViewById(R.id.txtWaiverContent));
        View waiver = shown(main, EventWaiverFragment.class).getView();
        waitFor(() -> "1 of 1".equals(((TextView) waiver.findViewById(R.id.txtPageNumber)).getText().toString()));
        // Back from the waiver returns to the booking, and agreeing and confirming there still
        // completes it.
        main.onBackPressed();
        click(shown(main, ActivitiesDetailsFragmentExtendedView.class).getView().findViewById(R.id.checkBoxAgree));
        click(main.findViewById(R.id.btnConfirm));
        assertEquals("Your reservation is confirmed", alert(main));
    }
}
