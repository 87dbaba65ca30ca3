package com.normevo.miromarlbc.activities;

import static com.normevo.miromarlbc.ClubServerRule.next;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.connect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.Configuration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** Connects to the club and waits until the login screen has its settings and guest links. */
    static LoginActivity loginScreen() throws InterruptedException {
        LoginActivity login = (LoginActivity) next(connect("LAKESIDE"));
        waitFor(() -> login.findViewById(R.id.btnLink3).getVisibility() == View.VISIBLE
                && login.findViewById(R.id.txtForgotPassword).getVisibility() == View.VISIBLE);
        return login;
    }

    /**
     * Returns as soon as the button is clicked; the outcome is read later by next or alert.
     */
    static Activity signIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edtUserName)).setText(user);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.btnSignIn).performClick();
        return login;
    }

    @Test
    public void signsInByMemberNumberAndSignsInByItselfOnTheNextStart() throws Exception {
        Activity main = next(signIn(loginScreen(), "1001", "fairway1"));
        assertTrue(main instanceof MainActivity);
        assertEquals("Ann", Configuration.getInstance().getMember().getFirstName());

        // A fresh launcher with the member already stored goes straight to MainActivity and skips
        // the login screen.
        Activity nextStart = next(Robolectric.buildActivity(SplashActivityCC.class).setup().get());
        assertTrue(nextStart instanceof MainActivity);
        assertEquals("Ann", Configuration.getInstance().getMember().getFirstName()); // the screens read her from here
        assertEquals("$", Configuration.getInstance().getClient().getUnit()); // and the club's currency, for statements
    }

    @Test
    public void aStoredMemberTheClubNoLongerAcceptsIsSentToSignIn() throws Exception {
        next(signIn(loginScreen(), "1001", "fairway1"));
        club.server.find("members", "memberId", "101").addProperty("password", "fairway9");

        assertTrue(next(Robolectric.buildActivity(SplashActivityCC.class).setup().get()) instanceof LoginActivity);
    }

    @Test
    public void signsInByEmailWhenTheClubSaysSo() throws Exception {
        // Set before loginScreen runs, so the login screen already has it when it loads; loginVia
        // 1 turns the user name field into an email field.
        club.server.getStore().getAsJsonObject("settings").addProperty("loginVia", 1);
        LoginActivity login = loginScreen();
        assertEquals("Email", ((TextView) login.findViewById(R.id.edtUserName)).getHint().toString());

        assertTrue(next(signIn(login, "ben.ortiz@lakeside.example", "greenside2")) instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = (LoginActivity) signIn(loginScreen(), "1001", "bogey");

        assertEquals("Invalid credentials, please check your login details and try again", alert(login));
        // No screen is started after a refused sign-in.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void guestLinksAndForgotPasswordOpenTheirPages() throws Exception {
        LoginActivity login = loginScreen();
        assertEquals("Contact Us", ((TextView) login.findViewById(R.id.btnLink3)).getText().toString());

        login.findViewById(R.id.btnLink3).performClick();
        // The intent exists right after the click, so it is read directly. Reading it consumes it,
        // which leaves the forgot-password screen as the next one started.
        Intent contact = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), contact.getComponent().getClassName());
        assertTrue(contact.getStringExtra("key_web_view").contains(club.server.getAddress() + "/pages/contact"));

        login.findViewById(R.id.txtForgotPassword).performClick();
        // The forgot-password screen is opened with next, which waits for it and builds it so its
        // title can be read.
        Activity forgot = next(login);
        assertEquals("Forget Password", ((TextView) forgot.findViewById(R.id.txtTitle)).getText().toString());
    }
}
