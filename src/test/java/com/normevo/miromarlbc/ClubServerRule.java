package com.normevo.miromarlbc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import clubserver.ClubServer;

import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.sqlitedb.DBHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Starts the club server stand-in on a free loopback port for a test and points the app's
 * central directory at it; also drives the app from screen to screen.
 */
public class ClubServerRule extends ExternalResource {
    public ClubServer server;

    @Override
    protected void before() throws Throwable {
        // the app's process-wide singletons outlive a test under Robolectric: start each one afresh
        DBHelper.instance = null;
        Configuration.instance = null;
        server = new ClubServer(Integer.getInteger("club.server.port", 0), new File("stubs/server/club-data.json")).start();
        System.setProperty("central.server.protocol", "http");
        System.setProperty("central.server.host", "127.0.0.1");
        System.setProperty("central.server.port", String.valueOf(server.getPort()));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits until the activity starts another screen, and opens that screen. */
    public static Activity next(Activity from) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
