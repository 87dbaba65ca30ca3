/*
 * Seeds one tennis-court reservation into the server store, opens it from My Reservations and
 * cancels it from its details screen. The seed is added before home(), so the reservation list
 * loaded after sign-in already contains it. After the cancel dialog is confirmed with Yes, the
 * test checks the alert text and that the store's activity reservations array is empty.
 */
package com.normevo.miromarlbc.fragments.reservations;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.press;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static com.normevo.miromarlbc.fragments.dining.DiningOldDesignFragmentTest.myReservation;
import static com.normevo.miromarlbc.fragments.dining.DiningOldDesignFragmentTest.open;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonParser;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.fragments.activities.activitiesdecoupled.ActivitiesDetailsFragmentExtendedView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyReservationsFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    @Test
    public void myTennisCourtOpensFromMyReservationsAndIsCancelledThere() throws Exception {
        // JsonParser accepts the single-quoted, lenient JSON. The far-off date keeps the
        // reservation in the future whenever the test runs, and players is an empty array.
        club.server.getStore().getAsJsonObject("activities").getAsJsonArray("reservations").add(JsonParser.parseString(
                "{reservationId: 1, memberId: 101, activityId: 1, areaId: 1, reservationDate: '12/01/2099',"
                        + " reservationStartTime: '10:00 AM', reservationEndTime: '11:00 AM', players: []}"));
        MainActivity main = home();
        open(myReservation(main, MyReservationsFragment.TYPE_ACTIVITY));
        View details = shown(main, ActivitiesDetailsFragmentExtendedView.class).getView();
        // The Cancel Reservation label appears only once the details have loaded, so the click
        // waits for it.
        waitFor(() -> withText(details, "Cancel Reservation") != null);

        click(details.findViewById(R.id.btnConfirm));
        press(main, "Yes");
        assertEquals("Your reservation has been cancelled", alert(main));
        // An empty array shows that the seeded reservation was removed and that the array held no
        // other reservations.
        assertEquals(0, club.server.getStore().getAsJsonObject("activities").getAsJsonArray("reservations").size());
    }
}
