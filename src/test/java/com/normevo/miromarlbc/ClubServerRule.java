package com.normevo.miromarlbc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import clubserver.ClubServer;

import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.api.retrofit.WebServiceFactory;
import com.normevo.miromarlbc.dao.sqlitedb.DBHelper;
import com.normevo.miromarlbc.dao.sqlitedb.MessageDatabase;
import com.normevo.miromarlbc.fragments.HomeFragment;
import com.normevo.miromarlbc.fragments.SideMenuFragment;
import com.normevo.websockets.WebSocketListener;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import retrofit2.Retrofit;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the club server stand-in on a free loopback port for a test and points the app's
 * central directory at it; also drives the app from screen to screen.
 */
public class ClubServerRule extends ExternalResource {
    public ClubServer server;
    /** The club's store, which its threads change only while they hold it. */
    private static Object store = new Object();

    @Override
    protected void before() throws Throwable {
        // the app's process-wide singletons outlive a test under Robolectric: start each one afresh
        DBHelper.instance = null;
        Field messages = MessageDatabase.class.getDeclaredField("INSTANCE");
        messages.setAccessible(true);
        messages.set(null, null);
        Configuration.instance = null;
        WebSocketListener.instance = null;
        Field bus = EventBus.class.getDeclaredField("defaultInstance"); // a past test's chat screens still listen on it
        bus.setAccessible(true);
        bus.set(null, null);
        SideMenuFragment.currentTopFragment = HomeFragment.class.getSimpleName();
        server = new ClubServer(Integer.getInteger("club.server.port", 0), new File("stubs/server/club-data.json")).start();
        store = server.getStore();
        System.setProperty("central.server.protocol", "http");
        System.setProperty("central.server.host", "127.0.0.1");
        System.setProperty("central.server.port", String.valueOf(server.getPort()));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper (and its clock, so frames are drawn) until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            synchronized (store) { // a condition may read the club's store
                if (condition.getAsBoolean()) return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * True once the app has no request to the club in flight and its main thread nothing left to run, as a person
     * waits for a screen to settle (a chain of requests that shows nothing, such as a booking's hold checks, has ended).
     */
    public static boolean settled() {
        try {
            Field services = WebServiceFactory.class.getDeclaredField("services");
            services.setAccessible(true);
            for (Object service : ((Map<?, ?>) services.get(WebServiceFactory.getInstance())).values()) {
                Object handler = Proxy.getInvocationHandler(service);
                Field retrofit = handler.getClass().getDeclaredField("this$0");
                retrofit.setAccessible(true);
                Dispatcher requests = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
                if (requests.runningCallsCount() + requests.queuedCallsCount() > 0) return false;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return shadowOf(Looper.getMainLooper()).isIdle(); // a reply's callback is posted before its call counts as done
    }

    /** The first visible view under root whose text is the given one, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Waits until a view with the text shows in the activity, then taps it (or its clickable parent). */
    public static void tap(Activity activity, String text) throws InterruptedException {
        waitFor(() -> withText(activity.getWindow().getDecorView(), text) != null);
        View view = withText(activity.getWindow().getDecorView(), text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    /** Taps the view after a pause, as a person would (screens ignore a tap that follows another at once). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
