package com.normevo.miromarlbc.fragments.teetime;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.tap;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.press;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.fragments.dining.DiningOldDesignFragmentTest.myReservation;
import static com.normevo.miromarlbc.fragments.dining.DiningOldDesignFragmentTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;
import com.normevo.miromarlbc.fragments.reservations.MyReservationsFragment;
import com.normevo.miromarlbc.fragments.search.GeneralBuddiesSearchFragmentMulti;
import com.normevo.miromarlbc.fragments.teetime.multireservationteetime.TeeTimeReservationFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeeSheetBookingTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** The first shown open slot of the sheet. */
    static View openSlot(View root) {
        if (!root.isShown()) return null;
        if (root.getTag() instanceof TimeSlotTeeTime && root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = openSlot(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    static TeeSheetInfoFragment teeSheet(MainActivity main) throws InterruptedException {
        openMenuItem(main, "Tee Times");
        TeeSheetInfoFragment sheet = (TeeSheetInfoFragment) shown(main, TeeSheetInfoFragment.class);
        waitFor(() -> openSlot(sheet.getView()) != null);
        return sheet;
    }

    @Test
    public void bookingASlotWithAGuest() throws Exception {
        MainActivity main = home();
        click(openSlot(teeSheet(main).getView()));
        shown(main, TeeTimeReservationFragment.class);

        click(main.findViewById(R.id.txtPlayer2));
        click(main.findViewById(R.id.imgAddGuests));
        shown(main, GeneralBuddiesSearchFragmentMulti.class);
        click(main.findViewById(R.id.btnTabGuest));
        EditText firstName = main.findViewById(R.id.edtGuestFirstName);
        firstName.setText("Gary");
        ((EditText) main.findViewById(R.id.edtGuestLastName)).setText("Guest");
        ((EditText) main.findViewById(R.id.edtGuestEmail)).setText("gary@example.com");
        click(main.findViewById(R.id.btnAddGuest));
        waitFor(() -> firstName.getText().length() == 0);
        click(main.findViewById(R.id.btnDone));
        shown(main, TeeTimeReservationFragment.class);
        click(main.findViewById(R.id.txtBookNow));

        assertEquals("Your tee time has been reserved", alert(main));
        JsonArray booked = club.server.getStore().getAsJsonArray("teeTimeReservations");
        JsonObject reservation = booked.get(booked.size() - 1).getAsJsonObject();
        assertEquals(2, reservation.getAsJsonArray("players").size());
    }

    @Test
    public void myTeeTimeShowsInMyReservationsOpensForEditingAndIsCancelledThere() throws Exception {
        MainActivity main = home();
        View row = myReservation(main, MyReservationsFragment.TYPE_TEE_TIME);
        assertNotNull(withText(row, "Lakeside South\n09:10 AM"));
        open(row);
        shown(main, TeeTimeReservationFragment.class);
        View cancel = main.findViewById(main.getContentFrameId()).findViewById(R.id.btnCancel);
        waitFor(cancel::isShown);
        assertNotNull(withText(main.findViewById(main.getContentFrameId()), "Ann Carter"));

        click(cancel);
        press(main, "Yes");
        assertEquals("Your reservation has been cancelled", alert(main));
        assertNull(club.server.find("teeTimeReservations", "reservationId", "903"));
    }

    @Test
    public void aSlotAnotherMemberIsBookingIsRefused() throws Exception {
        MainActivity main = home();
        TeeSheetInfoFragment sheet = teeSheet(main);
        View slot = openSlot(sheet.getView());
        String time = ((TimeSlotTeeTime) slot.getTag()).getTime();
        JsonObject locks = new JsonObject();
        locks.addProperty(sheet.getSelectedCourse().getCourseId() + "|" + sheet.getSelectedDate() + "|" + time, "102");
        club.server.getStore().add("teeTimeLocks", locks);

        click(slot);
        assertEquals("This tee time is being reserved by another member. Please choose another time.", alert(main));
    }
}
