/*
 * Tests the dining reservation flow: choosing a party size, taking the first listed slot, filling
 * guests on the request form, confirming, and then finding, opening and cancelling the booking
 * from My Reservations. The tests expect the server's "diningReservations" array to be empty at
 * the start, so its size shows whether a booking was stored or removed. The helpers are static,
 * and some are public, so that other tests can reuse the table, guest and My Reservations steps.
 * myReservation scrolls the list so that the wanted row has a view.
 */
package com.normevo.miromarlbc.fragments.dining;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.tap;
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.fragments.reservations.MyReservationsFragment;
import com.normevo.miromarlbc.fragments.reservations.ReservationDetailsFragment;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiningOldDesignFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** Opens dining and lists the free tables for a party of that size. */
    static ListView tablesFor(MainActivity main, int persons) throws InterruptedException {
        openMenuItem(main, "Dining");
        shown(main, DiningOldDesignFragment.class);
        ListView slots = main.findViewById(R.id.listReservations);
        // The slots must be loaded before the picker changes, so that the tap below refreshes a
        // filled list.
        waitFor(() -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0);
        ((NumberPicker) main.findViewById(R.id.picker_persons)).setValue(persons);
        // After the tap, the wait expects the first slot's request button to be enabled exactly
        // when persons <= 8. For 4 it waits for enabled and for 9 for disabled, which tells the
        // test that the list reflects the new size.
        click(main.findViewById(R.id.txtInfo));
        waitFor(() -> slots.getChildCount() > 0 && slots.getChildAt(0).findViewById(R.id.txtDiningRequest).isEnabled() == persons <= 8);
        return slots;
    }

    /** Opens the first free table's request form for a party of four. */
    static ReservationDetailsFragment requestATableForFour(MainActivity main) throws InterruptedException {
        click(tablesFor(main, 4).getChildAt(0).findViewById(R.id.txtDiningRequest));
        return (ReservationDetailsFragment) shown(main, ReservationDetailsFragment.class);
    }

    /**
     * Opens the guest section, adds one guest field, and writes the name into the last child of
     * linGuestFields, which is the field just added. An empty name leaves that field blank.
     */
    static void addGuest(MainActivity main, String name) {
        click(main.findViewById(R.id.imgBtnAddGuests));
        click(main.findViewById(R.id.txtAddGuest));
        ViewGroup guests = main.findViewById(R.id.linGuestFields);
        ((EditText) guests.getChildAt(guests.getChildCount() - 1).findViewById(R.id.edtGuestName)).setText(name);
    }

    /** Opens My Reservations and gives the row of the member's reservation of that kind (its activity type). */
    public static View myReservation(MainActivity main, int activityType) throws InterruptedException {
        openMenuItem(main, "My Reservations");
        shown(main, MyReservationsFragment.class);
        ListView list = main.findViewById(R.id.listMyReservations);
        // A one-element array lets the lambda record the index, which stays -1 until a row of the
        // wanted type appears. When several rows match, the last matching position is kept.
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; i < list.getCount(); i++)
                if (((ConciergeReservation) list.getItemAtPosition(i)).getActivityType() == activityType) at[0] = i;
            return at[0] >= 0;
        });
        // Children are indexed from the first visible position, so after scrolling, the child
        // index is position minus getFirstVisiblePosition(). For example, position 7 with 5 first
        // visible is child 2.
        list.setSelection(at[0]);
        waitFor(() -> list.getChildAt(at[0] - list.getFirstVisiblePosition()) != null);
        return list.getChildAt(at[0] - list.getFirstVisiblePosition());
    }

    /** Taps a row of My Reservations. */
    public static void open(View row) {
        // The row's parent must be the ListView itself, as it is for a row returned by
        // myReservation.
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    @Test
    public void aTableForFourWithTwoNamedGuestsIsBookedShownInMyReservationsAndCancelled() throws Exception {
        MainActivity main = home();
        requestATableForFour(main);
        addGuest(main, "Grace Hall");
        addGuest(main, "Hugh Hall");
        click(main.findViewById(R.id.btnConfirm));
        JsonArray stored = club.server.getStore().getAsJsonArray("diningReservations");
        waitFor(() -> stored.size() == 1);
        // Guests are stored in the order they were added, so index 1 is the second name typed.
        assertEquals("Hugh Hall", stored.get(0).getAsJsonObject().getAsJsonArray("guests").get(1).getAsJsonObject().get("guestName").getAsString());

        open(myReservation(main, MyReservationsFragment.TYPE_DINING));
        ReservationDetailsFragment details = (ReservationDetailsFragment) shown(main, ReservationDetailsFragment.class);
        waitFor(() -> withText(details.getView(), "Hugh Hall (Guest)") != null);
        // The party shows the size picked, 4, rather than a count of the member plus the two named
        // guests.
        assertEquals("4", ((TextView) details.getView().findViewById(R.id.txtPartyOf)).getText().toString());

        // Calling myReservation again reopens My Reservations from the menu, since the details
        // screen is showing. The cancel prompt is then answered "Yes".
        click(myReservation(main, MyReservationsFragment.TYPE_DINING).findViewById(R.id.imgCancelReservation));
        press(main, "Yes");
        waitFor(() -> stored.size() == 0);
    }

    @Test
    public void aPartyTheTablesCannotSeatAndAGuestWithoutANameAreRefused() throws Exception {
        MainActivity main = home();
        ListView slots = tablesFor(main, 9);
        // For a party of 9 the first slot's disable overlay is visible, matching the disabled
        // request button awaited in tablesFor.
        assertEquals(View.VISIBLE, slots.getChildAt(0).findViewById(R.id.viewDisable).getVisibility());

        requestATableForFour(main);
        // A guest field left empty makes the confirm tap raise the missing-name alert, and nothing
        // is stored.
        addGuest(main, "");
        click(main.findViewById(R.id.btnConfirm));
        assertEquals("Please enter the name of each guest", alert(main));
        press(main, "Ok");
        addGuest(main, "Grace Hall");
        addGuest(main, "Hugh Hall");
        // With the guest fields already added, asking for one more field on a party of four brings
        // the size alert. The store stays empty throughout.
        click(main.findViewById(R.id.txtAddGuest));
        assertEquals("Your party is for 4 people", alert(main));
        assertEquals(0, club.server.getStore().getAsJsonArray("diningReservations").size());
    }

    @Test
    public void aMemberPickedInTheMemberSearchJoinsTheParty() throws Exception {
        MainActivity main = home();
        requestATableForFour(main);
        click(main.findViewById(R.id.imgBtnAddGuests));
        click(main.findViewById(R.id.txtAddMember));
        shown(main, DiningMemberSearchFragment.class);
        tap(main, "Ben Ortiz");
        click(main.findViewById(R.id.iconRightButtonText));
        View party = shown(main, ReservationDetailsFragment.class).getView().findViewById(R.id.linGuestFields);
        waitFor(() -> withText(party, "Ben Ortiz") != null);
        click(main.findViewById(R.id.btnConfirm));
        JsonArray stored = club.server.getStore().getAsJsonArray("diningReservations");
        waitFor(() -> stored.size() == 1);
        // The member picked in the search is stored as the first guest by memberId, 102, rather
        // than by a typed name.
        assertEquals(102, stored.get(0).getAsJsonObject().getAsJsonArray("guests").get(0).getAsJsonObject().get("memberId").getAsInt());
    }
}
