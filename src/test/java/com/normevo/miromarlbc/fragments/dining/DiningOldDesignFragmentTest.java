package com.normevo.miromarlbc.fragments.dining;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.fragments.reservations.MyReservationsFragment;
import com.normevo.miromarlbc.fragments.reservations.ReservationDetailsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiningOldDesignFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** Opens dining for a party of four and the first free table's request form. */
    static ReservationDetailsFragment requestATableForFour(MainActivity main) throws InterruptedException {
        openMenuItem(main, "Dining");
        shown(main, DiningOldDesignFragment.class);
        ListView slots = main.findViewById(R.id.listReservations);
        waitFor(() -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0);
        ((NumberPicker) main.findViewById(R.id.picker_persons)).setValue(4);
        click(main.findViewById(R.id.txtInfo));
        waitFor(() -> slots.getChildCount() > 0 && slots.getChildAt(0).findViewById(R.id.txtDiningRequest).isEnabled());
        click(slots.getChildAt(0).findViewById(R.id.txtDiningRequest));
        return (ReservationDetailsFragment) shown(main, ReservationDetailsFragment.class);
    }

    static void addGuest(MainActivity main, String name) {
        click(main.findViewById(R.id.imgBtnAddGuests));
        click(main.findViewById(R.id.txtAddGuest));
        ViewGroup guests = main.findViewById(R.id.linGuestFields);
        ((EditText) guests.getChildAt(guests.getChildCount() - 1).findViewById(R.id.edtGuestName)).setText(name);
    }

    @Test
    public void aTableIsBookedWithANamedGuestAndListedInMyReservations() throws Exception {
        MainActivity main = home();
        requestATableForFour(main);
        addGuest(main, "Grace Hall");
        click(main.findViewById(R.id.btnConfirm));
        waitFor(() -> club.server.getStore().getAsJsonArray("diningReservations").size() == 1);
        assertEquals("Grace Hall", club.server.getStore().getAsJsonArray("diningReservations").get(0)
                .getAsJsonObject().getAsJsonArray("guests").get(0).getAsJsonObject().get("guestName").getAsString());

        openMenuItem(main, "My Reservations");
        shown(main, MyReservationsFragment.class);
        ListView mine = main.findViewById(R.id.listMyReservations);
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getCount() == 2);
    }

    @Test
    public void aGuestWithoutANameIsRefused() throws Exception {
        MainActivity main = home();
        requestATableForFour(main);
        addGuest(main, "");
        click(main.findViewById(R.id.btnConfirm));

        assertEquals("Please enter the name of each guest", alert(main));
        assertEquals(0, club.server.getStore().getAsJsonArray("diningReservations").size());
    }
}
