package com.normevo.miromarlbc.activities;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.next;
import static com.normevo.miromarlbc.ClubServerRule.tap;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.press;
import static com.normevo.miromarlbc.activities.LoginActivityTest.loginScreen;
import static com.normevo.miromarlbc.activities.LoginActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItem;
import com.normevo.miromarlbc.fragments.PdfPageFragment;
import com.normevo.miromarlbc.fragments.activities.ActivitiesInfoFragment;
import com.normevo.miromarlbc.fragments.apiai.ApiAiChatFragment;
import com.normevo.miromarlbc.fragments.buddy.abstractchat.ChatAbstractFragment;
import com.normevo.miromarlbc.fragments.drivershuttle.DriverShuttleSettingsFragment;
import com.normevo.miromarlbc.fragments.parking.ParkingInfoMapFragment;
import com.normevo.miromarlbc.fragments.spa.SpaDetailsFragment;
import com.normevo.miromarlbc.fragments.user.MembersRoastersFragment;
import com.normevo.miromarlbc.fragments.user.profile.ProfileAbstractFragment;
import com.normevo.miromarlbc.fragments.ReportBugFragment;
import com.normevo.miromarlbc.fragments.SuperModeVerboseLogFragment;
import com.normevo.miromarlbc.fragments.WebPageFragment;
import com.normevo.miromarlbc.fragments.settings.GeneralSettingsFragment;
import com.normevo.miromarlbc.fragments.settings.SettingsFragment;
import com.normevo.miromarlbc.fragments.teetime.TeeSheetInfoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** Signs member 1001 in and waits until home has its welcome note. */
    public static MainActivity home() throws InterruptedException {
        // signIn returns the login screen; next waits for the main screen that the login screen
        // starts.
        MainActivity main = (MainActivity) next(signIn(loginScreen(), "1001", "fairway1"));
        // The welcome note comes from the club's home data, so seeing it means the signed-in home
        // has loaded its content.
        waitFor(() -> withText(main.getWindow().getDecorView(), "Welcome to Lakeside Country Club. The course is open from 7 am to dusk.") != null);
        return main;
    }

    /** Taps the side menu's item of that name once the menu has loaded it. */
    public static void openMenuItem(MainActivity main, String name) throws InterruptedException {
        ListView menu = main.findViewById(R.id.sideMenuFrame).findViewById(R.id.listMenu);
        // Waits for a non-empty adapter, because the menu's items arrive after the screen shows.
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getCount() > 0);
        for (int position = 0; position < menu.getAdapter().getCount(); position++)
            if (name.equals(((SideMenuItem) menu.getAdapter().getItem(position)).getAppMenuItemName())) {
                // Clicks by adapter position, so the entry does not need to be scrolled into view.
                menu.performItemClick(null, position, 0);
                return;
            }
        // Reached only when no entry has that name; names must match getAppMenuItemName exactly.
        throw new AssertionError("no menu item " + name);
    }

    public static Fragment shown(MainActivity main, Class<? extends Fragment> screen) throws InterruptedException {
        // The check uses isInstance, so a subclass of the given screen class also passes.
        waitFor(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(main.getContentFrameId())));
        return main.getSupportFragmentManager().findFragmentById(main.getContentFrameId());
    }

    @Test
    public void homeShowsTheClubsTilesBannersBottomMenuAndTitle() throws Exception {
        MainActivity main = home();
        View screen = main.getWindow().getDecorView();

        // The club's name is already shown once home is up, so it is checked without waiting.
        assertNotNull(withText(screen, "Lakeside Country Club"));
        waitFor(() -> withText(screen, "Spring Member-Guest") != null);
        // Statements is searched for only inside the content frame, so a bottom-menu tab with the
        // same name does not satisfy this check.
        waitFor(() -> withText(main.findViewById(main.getContentFrameId()), "Statements") != null);
        waitFor(() -> withText(main.findViewById(R.id.linBottomMenu), "Dining") != null);
    }

    @Test
    public void homeShowsAClubEventThatHasNoPicture() throws Exception {
        // Replaces the events of home data entry 1 with one event that has no picture, before
        // signing in, so home loads it.
        club.server.getStore().getAsJsonObject("homeData").getAsJsonObject("1").add("events", JsonParser.parseString(
                "[{eventId: 3, eventName: 'Twilight Scramble', description: 'Nine holes at dusk.', eventDate: '05/02/2025', type: 2}]"));
        MainActivity main = home();

        waitFor(() -> withText(main.getWindow().getDecorView(), "Twilight Scramble") != null);
        assertNotNull(withText(main.getWindow().getDecorView(), "Nine holes at dusk."));
    }

    @Test
    public void sideMenuItemsOpenTheirScreens() throws Exception {
        MainActivity main = home();

        openMenuItem(main, "Settings");
        shown(main, SettingsFragment.class);
        assertEquals("Settings", main.getTitleText());

        openMenuItem(main, "Tee Times");
        shown(main, TeeSheetInfoFragment.class);
    }

    @Test
    public void eachAreasMenuItemOpensItsScreen() throws Exception {
        MainActivity main = home();
        // Pairs of side-menu entry name and the fragment class its screen must show; each pair is
        // opened in turn from the same main screen.
        Object[][] items = {{"Spa", SpaDetailsFragment.class}, {"Activities", ActivitiesInfoFragment.class},
                {"My Profile", ProfileAbstractFragment.class}, {"Member Directory", MembersRoastersFragment.class},
                {"Parking", ParkingInfoMapFragment.class}, {"Shuttle Driver", DriverShuttleSettingsFragment.class},
                {"Buddies", ChatAbstractFragment.class}, {"Verbose Log", SuperModeVerboseLogFragment.class}};
        for (Object[] item : items) {
            openMenuItem(main, (String) item[0]);
            // The unchecked cast is needed because the pairs are held in Object arrays.
            shown(main, (Class<? extends Fragment>) item[1]);
        }
    }

    @Test
    public void theBottomMenuHighlightsTheTabOfTheScreenShown() throws Exception {
        MainActivity main = home();
        ViewGroup tabs = main.findViewById(R.id.linBottomMenu);
        // The bottom menu fills in after home loads; the test expects five tabs.
        waitFor(() -> tabs.getChildCount() == 5);
        // Home comes last so that each tab, including the starting one, is switched to from
        // another tab.
        for (String tab : new String[]{"Tee Times", "Events", "Dining", "Statements", "Home"}) {
            click(withText(tabs, tab));
            waitFor(() -> withText(tabs, tab).isSelected());
            // Each tab must be selected exactly when it is the one just tapped; the tab name
            // serves as the failure message.
            for (int i = 0; i < tabs.getChildCount(); i++)
                assertEquals(tab, tabs.getChildAt(i) == withText(tabs, tab), tabs.getChildAt(i).isSelected());
        }

        openMenuItem(main, "Settings");
        shown(main, SettingsFragment.class);
        // A screen opened from the side menu has no tab, so no tab stays highlighted.
        for (int i = 0; i < tabs.getChildCount(); i++)
            assertFalse(tabs.getChildAt(i).isSelected());
    }

    @Test
    public void homesMicOpensTheAssistant() throws Exception {
        MainActivity main = home();
        click(main.findViewById(R.id.imgMic));

        shown(main, ApiAiChatFragment.class);
    }

    @Test
    public void aPageTheServerCannotGiveIsShownAsContentNotFound() throws Exception {
        MainActivity main = home();
        // Stopped after home has loaded, so only the later page request fails.
        club.server.stop();

        openMenuItem(main, "Club News");
        assertEquals("Content not found", alert(main));
    }

    @Test
    public void preferencesAreSavedForTheMember() throws Exception {
        MainActivity main = home();
        openMenuItem(main, "Settings");
        shown(main, SettingsFragment.class);
        // tap waits for the text to show and climbs to the nearest clickable parent before
        // clicking.
        tap(main, "Preferences");
        GeneralSettingsFragment preferences = (GeneralSettingsFragment) shown(main, GeneralSettingsFragment.class);
        waitFor(() -> withText(preferences.getView(), "Show my phone number") != null);

        click(withText(preferences.getView(), "Show my phone number"));
        waitFor(() -> club.server.getStore().has("memberSettingsByMember")
                && club.server.getStore().getAsJsonObject("memberSettingsByMember").toString().contains("\"settingName\":\"Show my phone number\",\"settingType\":2,\"settingValue\":0"));
    }

    @Test
    public void changingTheSiteRestartsThroughTheLauncher() throws Exception {
        MainActivity main = home();
        openMenuItem(main, "Settings");
        // Each tap waits for its text to appear, so the clubs list can load before it is tapped.
        tap(main, "Clubs");
        tap(main, "Beach Club");

        assertTrue(next(main) instanceof SplashActivityCC);
    }

    @Test
    public void logOutReturnsToSignInWithoutSigningInAgain() throws Exception {
        MainActivity main = home();
        openMenuItem(main, "Log Out");

        // Log out starts the launcher, which must then open the login screen rather than sign in
        // by itself.
        Activity launcher = next(main);
        assertTrue(launcher instanceof SplashActivityCC);
        assertTrue(next(launcher) instanceof LoginActivity);
    }

    @Test
    public void webPageAndPdfOpen() throws Exception {
        MainActivity main = home();
        openMenuItem(main, "Club News");
        WebPageFragment page = (WebPageFragment) shown(main, WebPageFragment.class);
        assertEquals("Club News", main.getTitleText());
        // Only the page's web view is checked for; the page content is not.
        assertNotNull(page.getView().findViewById(R.id.webView));

        openMenuItem(main, "Club Rules");
        shown(main, PdfPageFragment.class);
        assertEquals("Club Rules", main.getTitleText());
    }

    @Test
    public void aProblemReportReachesTheClubAndAnEmptyOneIsNot() throws Exception {
        MainActivity main = home();
        openMenuItem(main, "Report a Problem");
        ReportBugFragment report = (ReportBugFragment) shown(main, ReportBugFragment.class);

        // Submitted with an empty subject and description; the club's bugReports list must stay
        // empty.
        click(report.getView().findViewById(R.id.btnSubmit));
        assertEquals(0, club.server.getStore().getAsJsonArray("bugReports").size());

        ((EditText) report.getView().findViewById(R.id.edtBugSubject)).setText("Locker 12");
        ((EditText) report.getView().findViewById(R.id.edtBugDescription)).setText("The lock sticks.");
        click(report.getView().findViewById(R.id.btnSubmit));
        waitFor(() -> club.server.getStore().getAsJsonArray("bugReports").size() == 1);
        assertEquals("Your request has been submitted.", alert(main));
    }

    @Test
    public void aProblemReportThatCannotBeSentSaysSoAndKeepsTheForm() throws Exception {
        MainActivity main = home();
        openMenuItem(main, "Report a Problem");
        ReportBugFragment report = (ReportBugFragment) shown(main, ReportBugFragment.class);
        ((EditText) report.getView().findViewById(R.id.edtBugSubject)).setText("Locker 12");
        ((EditText) report.getView().findViewById(R.id.edtBugDescription)).setText("The lock sticks.");
        club.server.stop();

        click(report.getView().findViewById(R.id.btnSubmit));
        assertEquals("Network not connected. Please check your Internet Connection or try again", alert(main));
        // Dismissing the alert must leave the report screen in place with the typed description
        // kept.
        press(main, "Ok");
        assertEquals("The lock sticks.", ((EditText) shown(main, ReportBugFragment.class).getView().findViewById(R.id.edtBugDescription)).getText().toString());
    }
}
