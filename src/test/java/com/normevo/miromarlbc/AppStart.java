package com.normevo.miromarlbc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.activities.MainActivityTest;
import com.normevo.miromarlbc.activities.SplashActivityCC;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command: starts the club server stand-in and the launcher under Robolectric,
 * prints what each screen shows and saves it under target/screenshots. With -Dclub=ID-or-URL it
 * connects to that club, with -Dmember=NUMBER -Dpassword=... it signs in, then starts the app
 * again and opens its side menu; -Dmenu=ITEM,ITEM,... then opens those side-menu items in turn ("Log Out" last). Not a test (surefire's pattern skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    @Test
    public void start() throws Exception {
        System.out.println("Club server stand-in at " + club.server.getAddress());
        Activity screen = show(Robolectric.buildActivity(SplashActivityCC.class).setup().get(), "start.png");
        if (System.getProperty("club") == null) return;
        ((EditText) screen.findViewById(R.id.edtClubId)).setText(System.getProperty("club"));
        screen.findViewById(R.id.btnConnect).performClick();
        screen = show(ClubServerRule.next(screen), "club.png");
        if (System.getProperty("member") == null) return;
        ((EditText) screen.findViewById(R.id.edtUserName)).setText(System.getProperty("member"));
        ((EditText) screen.findViewById(R.id.edtPassword)).setText(System.getProperty("password", ""));
        screen.findViewById(R.id.btnSignIn).performClick();
        show(ClubServerRule.next(screen), "signed-in.png");
        System.out.println("Starting again:");
        MainActivity main = (MainActivity) show(ClubServerRule.next(Robolectric.buildActivity(SplashActivityCC.class).setup().get()), "next-start.png");
        main.openSideMenu();
        show(main, "side-menu.png");
        // the side menu's screens, a screen (and a screenshot) each, then log out
        for (String item : System.getProperty("menu", "").split(",")) {
            if (item.isEmpty()) continue;
            System.out.println("Side menu: " + item);
            MainActivityTest.openMenuItem(main, item);
            if (item.equals("Log Out")) {
                show(ClubServerRule.next(ClubServerRule.next(main)), "logged-out.png");
                return;
            }
            show(main, item.replaceAll("\\W", "") + ".png");
        }
    }

    /** Lets the screen's requests land, then prints its texts and saves it. */
    static Activity show(Activity activity, String name) throws Exception {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + (activity instanceof MainActivity
                ? " / " + ((MainActivity) activity).getSupportFragmentManager().findFragmentById(((MainActivity) activity).getContentFrameId()).getClass().getSimpleName() : ""));
        System.out.print(texts(activity.getWindow().getDecorView()));
        System.out.println("Screenshot: " + screenshot(activity, name).getAbsolutePath());
        return activity;
    }

    /** The texts and hints of the visible text views, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) out.append("  ").append(text.getText()).append('\n');
            else if (text.getHint() != null) out.append("  [").append(text.getHint()).append("]\n");
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** Draws the window's decor view into a PNG under target/screenshots. */
    static File screenshot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
