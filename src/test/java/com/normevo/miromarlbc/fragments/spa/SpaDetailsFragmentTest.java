/*
 * Tests spa search, booking and cancelling against the spa reservations in the rule's server
 * store, which start with one entry. spaSearch opens the Spa screen and waits for the service
 * label to read Select Service before any picker is touched. choose sets a picker by opening its
 * row, setting the value and closing the row. firstFreeMassage chains a service choice and a date
 * choice, then returns the first row's first slot, whose tag is the SpaTimeSlot the screen books.
 * Later tests inject a competing reservation, switch providers and set a gender preference, then
 * read what the server stored.
 */
package com.normevo.miromarlbc.fragments.spa;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.settled;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.press;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static com.normevo.miromarlbc.fragments.dining.DiningOldDesignFragmentTest.myReservation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.dao.spa.SpaTimeSlot;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpaDetailsFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** Opens the spa's search once its pickers are filled from the server. */
    static void spaSearch(MainActivity main) throws InterruptedException {
        openMenuItem(main, "Spa");
        shown(main, SpaDetailsFragment.class);
        // The label's view may not exist yet when the fragment is first shown, so it is checked
        // for null before its text is read.
        waitFor(() -> main.findViewById(R.id.txtSelectService) != null
                && "Select Service".equals(((TextView) main.findViewById(R.id.txtSelectService)).getText().toString()));
    }

    /** Opens a picker's row, turns the picker to the value and closes the row, as the member chooses. */
    static void choose(MainActivity main, int row, int picker, int value) {
        // The row is clicked twice: once to open the picker, and again after the value is set to
        // close it, as a member would.
        click(main.findViewById(row));
        ((NumberPicker) main.findViewById(picker)).setValue(value);
        click(main.findViewById(row));
    }

    /** Searches a Swedish massage on the day after tomorrow; gives the first free slot's button. */
    static TextView firstFreeMassage(MainActivity main) throws InterruptedException {
        // Service index 1 and date index 2 are the choices that the tests expect to mean a Swedish
        // massage on the day after tomorrow.
        choose(main, R.id.linServices, R.id.picker_service, 1);
        choose(main, R.id.linDateTime, R.id.picker_date, 2);
        ListView slots = main.findViewById(R.id.listSpaTimeSlots);
        // The slot list fills after the server replies, so the first row is read only once a row
        // exists.
        waitFor(() -> slots.getChildCount() > 0);
        return slots.getChildAt(0).findViewById(R.id.spaSlot1);
    }

    /**
     * Builds the MM/dd/yyyy date that date index 2 should stand for. Adding 2 to DAY_OF_MONTH
     * rolls into the next month or year when needed, and Locale.US keeps the digits and their
     * order fixed.
     */
    static String dayAfterTomorrow() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(day.getTime());
    }

    @Test
    public void aMassageIsFoundForADateAndBooked() throws Exception {
        MainActivity main = home();
        spaSearch(main);
        TextView slot = firstFreeMassage(main);
        // The first free slot of that day starts at 09:00.
        assertEquals("09:00", ((SpaTimeSlot) slot.getTag()).getStartTime());

        click(slot);
        shown(main, SpaReservationFragment.class);
        ((EditText) main.findViewById(R.id.edtComments)).setText("Quiet room");
        click(main.findViewById(R.id.btnConfirm));
        // Waits for the confirmation alert before the store is read. Its text is not checked.
        alert(main);
        JsonArray stored = club.server.getStore().getAsJsonObject("spa").getAsJsonArray("reservations");
        // The store now holds two reservations: the one it started with plus the new booking.
        assertEquals(2, stored.size());
        JsonObject booked = stored.get(1).getAsJsonObject();
        assertEquals("Swedish Massage", booked.get("serviceName").getAsString());
        assertEquals(dayAfterTomorrow(), booked.get("reservationDate").getAsString());
        assertEquals("Quiet room", booked.get("comment").getAsString());
    }

    @Test
    public void mySpaAppointmentShowsInMyReservationsAndIsCancelledThere() throws Exception {
        MainActivity main = home();
        View row = myReservation(main, 29);
        // The row's text puts the service name on one line and the date and time on the next, so
        // the match must include the newline.
        assertNotNull(withText(row, "Swedish Massage\n12/01/2099 10:00"));
        click(row.findViewById(R.id.imgCancelReservation));
        press(main, "Yes");
        assertEquals("Your reservation has been cancelled", alert(main));
        // Zero shows that the cancelled reservation was the only one the store held.
        assertEquals(0, club.server.getStore().getAsJsonObject("spa").getAsJsonArray("reservations").size());
    }

    @Test
    public void aSearchWithoutAServiceFindsNothingAndASlotTakenMeanwhileIsRefused() throws Exception {
        MainActivity main = home();
        spaSearch(main);
        ListView slots = main.findViewById(R.id.listSpaTimeSlots);
        // With no service chosen, the list already has an adapter but it holds no slots.
        assertEquals(0, slots.getAdapter().getCount());

        TextView slot = firstFreeMassage(main);
        JsonArray stored = club.server.getStore().getAsJsonObject("spa").getAsJsonArray("reservations");
        // A copy of the stored reservation is moved to member 102 at the same date and start time
        // as the chosen slot. It is added after the slots were listed, so the screen still offers
        // the slot when the booking is sent.
        JsonObject other = stored.get(0).getAsJsonObject().deepCopy();
        other.addProperty("reservationId", 702);
        other.addProperty("memberId", 102);
        other.addProperty("reservationDate", dayAfterTomorrow());
        other.addProperty("reservationStartTime", "09:00");
        stored.add(other);
        click(slot);
        shown(main, SpaReservationFragment.class);
        click(main.findViewById(R.id.btnConfirm));
        // The server refuses the booking, and the store keeps only the original and the injected
        // reservation.
        assertEquals("This time slot is no longer available. Please choose another one.", alert(main));
        assertEquals(2, stored.size());
    }

    @Test
    public void aTimeThatWasNotAvailableWithOneProviderCanBeTappedAgainWithAnyProvider() throws Exception {
        MainActivity main = home();
        spaSearch(main);
        choose(main, R.id.linServices, R.id.picker_service, 1);
        choose(main, R.id.linDateTime, R.id.picker_date, 2);
        ListView slots = main.findViewById(R.id.listSpaTimeSlots);
        // settled() is waited on together with the count, so the rows are read only after pending
        // work ends. With no provider chosen there are five rows, and with provider index 1 there
        // are three.
        waitFor(() -> settled() && slots.getChildCount() == 5);
        choose(main, R.id.linSelectProvider, R.id.picker_provider, 1);
        waitFor(() -> settled() && slots.getChildCount() == 3);
        // With that one provider, the third row's second slot reads NA.
        assertEquals("NA", ((TextView) slots.getChildAt(2).findViewById(R.id.spaSlot2)).getText().toString());

        // Back at provider index 0 the list returns to five rows. The same place must then show
        // 01:00 PM and be enabled, so a time shown as NA for one provider is not left untappable.
        choose(main, R.id.linSelectProvider, R.id.picker_provider, 0);
        waitFor(() -> settled() && slots.getChildCount() == 5);
        TextView slot = slots.getChildAt(2).findViewById(R.id.spaSlot2);
        assertEquals("01:00 PM", slot.getText().toString());
        assertTrue("01:00 PM is shown but cannot be tapped", slot.isEnabled());
    }

    @Test
    public void aBodyTreatmentBookedWithAFemaleProviderAsksTheClubForAFemaleProvider() throws Exception {
        MainActivity main = home();
        spaSearch(main);
        // Spa type index 2 with service index 1 leads to the Body Scrub service in the stored
        // reservation.
        choose(main, R.id.linSpaTypes, R.id.picker_spa_types, 2);
        choose(main, R.id.linServices, R.id.picker_service, 1);
        choose(main, R.id.linDateTime, R.id.picker_date, 2);
        ListView slots = main.findViewById(R.id.listSpaTimeSlots);
        waitFor(() -> settled() && slots.getChildCount() > 0);
        click(slots.getChildAt(0).findViewById(R.id.spaSlot1));
        shown(main, SpaReservationFragment.class);
        // Turns on the female-provider switch of the reservation form. The stored
        // providerPreference must then read Female.
        click(main.findViewById(R.id.switchFemale));
        click(main.findViewById(R.id.btnConfirm));
        alert(main);
        // Index 1 is the new booking, stored after the single reservation the store started with.
        JsonObject booked = club.server.getStore().getAsJsonObject("spa").getAsJsonArray("reservations").get(1).getAsJsonObject();
        assertEquals("Body Scrub", booked.get("serviceName").getAsString());
        assertEquals("Female", booked.getAsJsonObject("providerPreference").get("providerGender").getAsString());
    }
}
