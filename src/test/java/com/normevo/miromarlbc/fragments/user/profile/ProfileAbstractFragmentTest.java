/*
 * Tests for the signed-in member's own profile: saving a phone number, editing and adding
 * addresses, refusing an empty email, listing family members, and showing education and
 * committees. The helper editMyProfile builds on myProfile, and addressForm opens the address form
 * through the top bar's popup menu. Assertions compare the dialog text from answer with the
 * server's stored entries for member 101.
 */
package com.normevo.miromarlbc.fragments.user.profile;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.tap;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static com.normevo.miromarlbc.fragments.statements.PayStatementFragmentTest.answer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.fragments.user.profile.memberprofile.MemberProfileFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProfileAbstractFragmentTest {
    /**
     * A new rule per test means address and member edits made by one test are not seen by the
     * next.
     */
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** My profile, once its tabs are laid out from the member's profile properties. */
    static MainActivity myProfile() throws InterruptedException {
        MainActivity main = home();
        openMenuItem(main, "My Profile");
        View tab = shown(main, ProfileAbstractFragment.class).getView().findViewById(R.id.relEducation);
        // hasOnClickListeners only turns true once the tabs have been set up, so tapping a tab any
        // earlier would find no listener.
        waitFor(tab::hasOnClickListeners);
        return main;
    }

    /** My profile, switched to editing. */
    static MainActivity editMyProfile() throws InterruptedException {
        MainActivity main = myProfile();
        tap(main, "Edit");
        // Both checks are needed: the field may not exist yet, and isShown is false unless the
        // view and all its ancestors are visible.
        waitFor(() -> main.findViewById(R.id.edtCellPhone) != null && main.findViewById(R.id.edtCellPhone).isShown());
        return main;
    }

    /**
     * Reads member 101's record from the server's members collection, so the assertions check what
     * the server stored rather than what the screen shows.
     */
    JsonObject member() {
        return club.server.find("members", "memberId", "101");
    }

    @Test
    public void myPhoneIsSaved() throws Exception {
        MainActivity main = editMyProfile();
        ((EditText) main.findViewById(R.id.edtCellPhone)).setText("239-555-0177");
        tap(main, "Save");
        assertEquals("Your profile has been saved", answer(main));
        // The stored cellPhone must equal the typed text exactly, including its dashes.
        assertEquals("239-555-0177", member().get("cellPhone").getAsString());
    }

    /** Opens the address form of the addresses tab's option (edit or add new), once its fields show. */
    static EditText addressForm(MainActivity main, int option) throws InterruptedException {
        View options = main.getCustomTopBar().getRightIcon();
        // The options icon only works once it is shown, so the test waits for that before clicking
        // it.
        waitFor(options::isShown);
        click(options);
        // The chosen option's button is looked up in the popup window that Robolectric recorded as
        // the latest one opened.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option));
        waitFor(() -> main.findViewById(R.id.edtAddress1) != null && main.findViewById(R.id.edtAddress1).isShown());
        return main.findViewById(R.id.edtAddress1);
    }

    @Test
    public void anAddressIsEditedAndAnotherAddedFromMyProfile() throws Exception {
        MainActivity main = myProfile();
        // The array is fetched once before any edit, and the waits below keep checking this same
        // object.
        JsonArray addresses = club.server.getStore().getAsJsonObject("memberArea").getAsJsonObject("addresses").getAsJsonArray("101");
        click(main.findViewById(R.id.relAddresses));
        // The "Office" label appearing is the sign that the saved addresses have loaded.
        waitFor(() -> withText(main.findViewById(main.getContentFrameId()), "Office") != null);
        addressForm(main, R.id.btnEdit).setText("14 Lakeview Drive");
        click(main.getCustomTopBar().getRightIcon());
        assertEquals("The address has been saved", answer(main)); // the screen then shows the address again
        // Index 0 is the address that the edit option opened.
        waitFor(() -> addresses.get(0).getAsJsonObject().get("addressLine1").getAsString().equals("14 Lakeview Drive"));

        addressForm(main, R.id.btnAddNew).setText("8 Harbor Lane");
        // The label must read "Zip Code" on a new form before any country has been picked.
        assertEquals("Zip Code", ((TextView) main.findViewById(R.id.txtLblZipCodeA)).getText().toString());
        // Each click fills its field from the field's options; the next test shows that clicking
        // the country picks the first country in the list.
        click(main.findViewById(R.id.edtAddressType));
        click(main.findViewById(R.id.edtCountry));
        click(main.findViewById(R.id.edtState));
        ((EditText) main.findViewById(R.id.edtZipCode)).setText("34102");
        click(main.getCustomTopBar().getRightIcon());
        // Two stored addresses plus the new one make three, and the new one is expected at index
        // 2, the end of the array.
        waitFor(() -> addresses.size() == 3);
        assertEquals("8 Harbor Lane, 34102", addresses.get(2).getAsJsonObject().get("addressLine1").getAsString() + ", "
                + addresses.get(2).getAsJsonObject().get("postalCode").getAsString());
    }

    @Test
    public void anAddressInACountryWithoutStatesIsSaved() throws Exception {
        JsonArray countries = club.server.getStore().getAsJsonObject("statements").getAsJsonArray("countries");
        // set returns the element it replaced, and add appends that element, so no country is
        // lost. For example, [A, B] becomes [Bermuda, B, A].
        countries.add(countries.set(0, JsonParser.parseString("{\"countryId\":3,\"countryName\":\"Bermuda\",\"states\":[]}"))); // first in the list
        // The store is changed before the profile opens, so the address form loads the altered
        // country list.
        MainActivity main = myProfile();
        JsonArray addresses = club.server.getStore().getAsJsonObject("memberArea").getAsJsonObject("addresses").getAsJsonArray("101");
        click(main.findViewById(R.id.relAddresses));
        waitFor(() -> withText(main.findViewById(main.getContentFrameId()), "Office") != null);
        addressForm(main, R.id.btnAddNew).setText("3 Front Street");
        click(main.findViewById(R.id.edtAddressType));
        click(main.findViewById(R.id.edtCountry));
        assertEquals("Bermuda", ((TextView) main.findViewById(R.id.edtCountry)).getText().toString());
        // No state is chosen and no zip code is entered; the save must still succeed for a country
        // whose states array is empty.
        click(main.getCustomTopBar().getRightIcon());
        assertEquals("The address has been saved", answer(main));
        waitFor(() -> addresses.size() == 3);
        assertEquals("3 Front Street, Bermuda", addresses.get(2).getAsJsonObject().get("addressLine1").getAsString() + ", "
                + addresses.get(2).getAsJsonObject().get("countryName").getAsString());
    }

    @Test
    public void aProfileWithoutItsEmailIsRefused() throws Exception {
        MainActivity main = editMyProfile();
        ((EditText) main.findViewById(R.id.edtEmailAddress)).setText("");
        tap(main, "Save");

        // The refusal text appears, and the stored email keeps its original value.
        assertEquals("Please enter a valid email address", answer(main));
        assertEquals("ann.carter@lakeside.example", member().get("primaryEmail").getAsString());
    }

    @Test
    public void myFamilyIsListedAndADependantsProfileOpens() throws Exception {
        MainActivity main = myProfile();
        // The dependants tab is looked up inside the content frame, which holds the profile
        // screen.
        click(main.findViewById(main.getContentFrameId()).findViewById(R.id.relDependantsTab));
        ListView family = main.findViewById(main.getContentFrameId()).findViewById(R.id.listMembers);
        waitFor(() -> withText(family, "Emma Carter") != null && withText(family, "Luke Carter") != null);

        // The main looper is advanced two seconds so that tasks posted with a delay run before the
        // row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Position 0 is the first family member, whose profile the next lines expect to open.
        family.performItemClick(null, 0, 0);
        View profile = shown(main, MemberProfileFragment.class).getView();
        waitFor(() -> withText(profile, "Emma Carter") != null);
    }

    @Test
    public void myEducationAndCommitteesAreShown() throws Exception {
        MainActivity main = myProfile();
        View screen = main.findViewById(main.getContentFrameId());
        click(screen.findViewById(R.id.relEducation));
        // Each education entry shows as one line joining the school, the degree and the year.
        waitFor(() -> withText(screen, "State University, B.Sc. Economics, 1998") != null);

        click(screen.findViewById(R.id.relCommittees));
        // Both committee lines must be present, so the whole committee list has rendered.
        waitFor(() -> withText(screen, "Greens Committee, Chair, 2025-2027") != null
                && withText(screen, "House Committee, Member, 2024-2026") != null);
    }
}
