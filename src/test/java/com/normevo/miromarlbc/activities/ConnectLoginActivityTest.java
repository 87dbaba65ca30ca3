package com.normevo.miromarlbc.activities;

import static com.normevo.miromarlbc.ClubServerRule.next;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.api.retrofit.CallbackAdapter;
import com.normevo.miromarlbc.dialogs.GenericConfirmationDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectLoginActivityTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** Starts the app, types into the connect screen and presses Connect. */
    public static SplashActivityCC connect(String clubIdOrUrl) {
        SplashActivityCC activity = Robolectric.buildActivity(SplashActivityCC.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtClubId)).setText(clubIdOrUrl);
        // The click only starts the lookup; callers wait for its outcome through next or alert.
        activity.findViewById(R.id.btnConnect).performClick();
        return activity;
    }

    /** The message of the alert the activity shows, once it shows. */
    public static String alert(FragmentActivity activity) throws InterruptedException {
        // The dialog is looked up by a tag equal to GenericConfirmationDialog's simple class name,
        // so only that dialog type is found.
        String tag = GenericConfirmationDialog.class.getSimpleName();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return ((TextView) dialog.getDialog().findViewById(R.id.txtInfo)).getText().toString();
    }

    /** Taps the button of that text in the club's dialog once it shows. */
    public static void press(FragmentActivity activity, String button) throws InterruptedException {
        // Called only to wait until the dialog shows; its message is not used here.
        alert(activity);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(GenericConfirmationDialog.class.getSimpleName());
        // The button is found by its exact trimmed text inside the dialog's own window, and click
        // pauses two seconds before tapping it.
        ClubServerRule.click(ClubServerRule.withText(dialog.getDialog().getWindow().getDecorView(), button));
    }

    @Test
    public void startsOnConnectScreenAndRefusesEmptyClubId() {
        SplashActivityCC activity = connect("");
        shadowOf(Looper.getMainLooper()).idle();

        EditText clubId = activity.findViewById(R.id.edtClubId);
        assertTrue(clubId.isShown());
        // The expected error is built from the field's hint, so a changed hint text keeps this
        // check valid.
        assertEquals("Please enter " + clubId.getHint(), String.valueOf(clubId.getError()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void connectsByClubIdAndLoadsTheClubsThemeAndFonts() throws Exception {
        Activity login = next(connect("LAKESIDE"));

        assertTrue(login instanceof LoginActivity);
        assertEquals("Lakeside Country Club", Configuration.getInstance().getClient().getClientName());
        assertEquals("http://127.0.0.1:" + club.server.getPort() + "/app/api/jsonws/", Configuration.getInstance().getClient().getServicesRoot());
        assertEquals("#2E7D32", BaseApplication.theme.getMemberLoginTheme().getAccentColor().getColorCode());
        assertEquals("Montserrat-Regular", BaseApplication.theme.getTypography().getFontFamily().getFontList().get(0).getFontName());
    }

    @Test
    public void connectsByServerUrl() throws Exception {
        // A URL ending in /app yields the same services root as the club id does, with
        // /api/jsonws/ appended.
        Activity login = next(connect("http://127.0.0.1:" + club.server.getPort() + "/app"));

        assertTrue(login instanceof LoginActivity);
        assertEquals("http://127.0.0.1:" + club.server.getPort() + "/app/api/jsonws/", Configuration.getInstance().getClient().getServicesRoot());
    }

    @Test
    public void unknownClubIdIsRefused() throws Exception {
        SplashActivityCC activity = connect("NOSUCHCLUB");

        assertEquals("You have entered an invalid Club ID, please contact your club to get the correct ID", alert(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The connect screen stays open so the member can correct the id.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unreachableDirectoryShowsTheNetworkMessage() throws Exception {
        club.server.stop();

        assertEquals(CallbackAdapter.NETWORK_ERROR_NO_INTERNET_CONNECTION, alert(connect("LAKESIDE")));
    }
}
