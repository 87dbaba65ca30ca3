/*
 * Drives the My Requests screen through the form for a new service request and checks what the
 * rule's server store receives. Both tests start from newRequest, which signs in, opens the menu
 * entry and taps the top bar's right icon to reach CreateNewRequestFragment. The pickers fill from
 * the server after the form opens, so each test waits for their displayed values before it opens a
 * row and taps the picker to take its current entry. It then confirms and compares the alert and
 * the last stored serviceRequests entry.
 */
package com.normevo.miromarlbc.fragments.myrequests;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static com.normevo.miromarlbc.fragments.statements.PayStatementFragmentTest.answer;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyRequestsFragmentTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own rule and
     * server store.
     */
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** Opens a new request's form from My Requests. */
    static MainActivity newRequest() throws InterruptedException {
        MainActivity main = home();
        openMenuItem(main, "My Requests");
        shown(main, MyRequestsFragment.class);
        click(main.findViewById(R.id.iconRightButton));
        shown(main, CreateNewRequestFragment.class);
        return main;
    }

    @Test
    public void aRequestNeedsATypeAndThenReachesTheConcierge() throws Exception {
        MainActivity main = newRequest();
        // The count is taken before confirming, so the later check for one more entry holds
        // however many requests the store started with.
        int before = club.server.getStore().getAsJsonArray("serviceRequests").size();

        // Confirming with no type chosen must raise an alert. answer also taps its OK, so the form
        // can still be used afterwards.
        click(main.findViewById(R.id.btnConfirm));
        assertEquals("Please add request type", answer(main));

        NumberPicker types = main.findViewById(R.id.picker_request_type_picker);
        // The picker has no values until the request types arrive, and clicking it earlier would
        // choose nothing.
        waitFor(() -> types.getDisplayedValues() != null);
        // Tapping the row opens the picker, and tapping the picker takes the entry it currently
        // shows as the type.
        click(main.findViewById(R.id.linRequestType));
        click(types);
        ((EditText) main.findViewById(R.id.txtComments)).setText("Towels for locker 12");
        click(main.findViewById(R.id.btnConfirm));

        assertEquals("Your request has been sent to the concierge", alert(main));
        JsonArray requests = club.server.getStore().getAsJsonArray("serviceRequests");
        assertEquals(before + 1, requests.size());
        // The new request is the array's last element, so reading from the end works whatever the
        // store held before.
        assertEquals("Towels for locker 12", requests.get(requests.size() - 1).getAsJsonObject().get("requestedText").getAsString());
    }

    @Test
    public void aRequestTellsTheConciergeTheAreaChosen() throws Exception {
        MainActivity main = newRequest();
        NumberPicker areas = main.findViewById(R.id.picker_request_area);
        NumberPicker types = main.findViewById(R.id.picker_request_type_picker);
        // Both pickers must hold values before either is used, because they fill independently.
        waitFor(() -> areas.getDisplayedValues() != null && types.getDisplayedValues() != null);
        click(main.findViewById(R.id.linRequestArea));
        click(areas);
        click(main.findViewById(R.id.linRequestType));
        click(types);
        click(main.findViewById(R.id.btnConfirm));

        assertEquals("Your request has been sent to the concierge", alert(main));
        JsonArray requests = club.server.getStore().getAsJsonArray("serviceRequests");
        // The area picker is left on the entry it opened with, and the stored request names that
        // area, Clubhouse.
        assertEquals("Clubhouse", requests.get(requests.size() - 1).getAsJsonObject().getAsJsonObject("requestArea").get("areaName").getAsString());
    }
}
