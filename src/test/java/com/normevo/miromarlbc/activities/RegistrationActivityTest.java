/*
 * Drives sign-up end to end in a Robolectric-run app backed by the ClubServerRule club, then
 * checks both what the form shows and what the rule's server store holds. fillForm is the shared
 * path: it opens sign-up from a login screen, chooses a member type on the picker wheel and fills
 * the six text fields by resource name. Each test then taps Submit and reads the alert, a field
 * error or the store. The first test goes on from a successful sign-up to signing in with the
 * issued number, which leaves the member in the Configuration singleton.
 */
package com.normevo.miromarlbc.activities;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.next;
import static com.normevo.miromarlbc.ClubServerRule.tap;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.press;
import static com.normevo.miromarlbc.activities.LoginActivityTest.loginScreen;
import static com.normevo.miromarlbc.activities.LoginActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.Configuration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own rule and
     * store.
     */
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** Opens sign-up from the login screen and fills the form for a member of the given type (its place in the list). */
    static RegistrationActivity fillForm(LoginActivity login, int memberType, String email) throws InterruptedException {
        // The click starts the form as a new activity, and next(login) is taken as that activity.
        login.findViewById(R.id.btnSignUp).performClick();
        RegistrationActivity form = (RegistrationActivity) next(login);
        View type = form.findViewById(R.id.txtMemberType);
        // The type label is clicked only once both it and its container are shown.
        waitFor(() -> form.findViewById(R.id.linContainerMemberType1).isShown() && type.isShown());
        click(type);
        NumberPicker wheel = form.findViewById(R.id.pickerWheel);
        // The wheel is ready when it shows and its maximum reaches the wanted index. For
        // memberType 2, getMaxValue must be at least 2, so the list needs three or more entries.
        waitFor(() -> {
            if (wheel.isShown() && wheel.getMaxValue() >= memberType) return true;
            click(type); // a tap while the picker is open for another list closes it: tap again
            return false;
        });
        // The value is a position in the list: 2 shows as "Guest" in the first test, and the email
        // test uses 0.
        wheel.setValue(memberType);
        click(form.findViewById(R.id.btnPickerDone));
        // Pairs of view id name and text. Email and password each appear twice so the confirm
        // fields match.
        String[][] fields = {{"edtFirstName", "Grace"}, {"edtLastName", "Hill"}, {"edtEmail", email}, {"edtEmailConfirm", email},
                {"edtPassword", "birdie7"}, {"edtConfirmPassword", "birdie7"}};
        // Each id is resolved from its name with getIdentifier in the app's own package, so the
        // table can list fields by name.
        for (String[] field : fields)
            ((EditText) form.findViewById(form.getResources().getIdentifier(field[0], "id", form.getPackageName()))).setText(field[1]);
        return form;
    }

    /**
     * Type 2 registers as a guest. The store gets member number 5001 with isGuest 1, and signing
     * in with that number reaches MainActivity with Grace as the member.
     */
    @Test
    public void aGuestRegistersFromTheLoginScreenAndSignsIn() throws Exception {
        LoginActivity login = loginScreen();
        RegistrationActivity form = fillForm(login, 2, "grace.hill@example.com");
        assertEquals("Guest", ((TextView) form.findViewById(R.id.txtMemberType)).getText().toString());
        tap(form, "Submit");

        // The alert carries the number 5001, which the store lookup and the sign-in below then
        // use.
        assertEquals("Thank you for registering. Your member number is 5001; sign in with it and your password.", alert(form));
        press(form, "Ok");
        assertTrue(form.isFinishing());
        assertEquals(1, club.server.find("members", "memberNumber", "5001").get("isGuest").getAsInt());

        // The login screen that opened the form is reused. signIn enters the number and password,
        // and next gives the activity that started.
        assertTrue(next(signIn(login, "5001", "birdie7")) instanceof MainActivity);
        assertEquals("Grace", Configuration.getInstance().getMember().getFirstName());
    }

    /**
     * "grace.hill@" is refused as an error on the email field, while an address already held by a
     * member is refused with an alert.
     */
    @Test
    public void aBadOrTakenEmailIsRefused() throws Exception {
        LoginActivity login = loginScreen();
        RegistrationActivity form = fillForm(login, 0, "grace.hill@");
        // The member count is taken before either submit so the end can show that nothing was
        // added.
        int members = club.server.getStore().getAsJsonArray("members").size();
        tap(form, "Submit");
        // getError gives a CharSequence, and String.valueOf turns it into the text to compare.
        assertEquals("Please enter a valid email address", String.valueOf(((EditText) form.findViewById(R.id.edtEmail)).getError()));

        ((EditText) form.findViewById(R.id.edtEmail)).setText("ann.carter@lakeside.example");
        ((EditText) form.findViewById(R.id.edtEmailConfirm)).setText("ann.carter@lakeside.example");
        tap(form, "Submit");
        assertEquals("An account with this email address already exists", alert(form));
        // Neither refused submit added a member.
        assertEquals(members, club.server.getStore().getAsJsonArray("members").size());
    }

    /**
     * Country and state are chosen by one click on each label, giving United States and Florida.
     * Clearing the country then leaves the stored address with no country and no state.
     */
    @Test
    public void aMemberWhoClearsTheCountryRegistersWithoutItsState() throws Exception {
        RegistrationActivity form = fillForm(loginScreen(), 2, "grace.hill@example.com");
        ((EditText) form.findViewById(R.id.edtAddress1)).setText("1 Bay Road");
        TextView country = form.findViewById(R.id.txtCountry), state = form.findViewById(R.id.txtState);
        waitFor(country::isShown);
        click(country);
        // The state label is waited for only after a country has been chosen.
        waitFor(state::isShown);
        click(state);
        assertEquals("United States, Florida", country.getText() + ", " + state.getText());
        click(form.findViewById(R.id.imgClearCountry));
        tap(form, "Submit");

        assertEquals("Thank you for registering. Your member number is 5001; sign in with it and your password.", alert(form));
        String memberId = club.server.find("members", "memberNumber", "5001").get("memberId").getAsString();
        // Addresses are keyed by the new member's memberId, and the first entry is the one just
        // saved.
        JsonObject address = club.server.getStore().getAsJsonObject("memberArea").getAsJsonObject("addresses").getAsJsonArray(memberId).get(0).getAsJsonObject();
        // Each JsonElement is concatenated through its toString, so a numeric id prints as 0 and a
        // JSON null, or a missing key, prints as "null".
        assertEquals("1 Bay Road, country 0 null, state 0 null", address.get("addressLine1").getAsString() + ", country " + address.get("countryId")
                + " " + address.get("countryName") + ", state " + address.get("stateId") + " " + address.get("stateName"));
    }
}
