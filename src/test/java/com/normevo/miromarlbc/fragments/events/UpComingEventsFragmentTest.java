package com.normevo.miromarlbc.fragments.events;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.fragments.OfflineContentWebPageFragment;
import com.normevo.miromarlbc.model.event.Event;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpComingEventsFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    static ListView events(MainActivity main) throws InterruptedException {
        openMenuItem(main, "Events");
        shown(main, UpComingEventsFragment.class);
        ListView list = main.findViewById(R.id.listUpComingEvents);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        return list;
    }

    static void open(ListView list, String title) {
        for (int position = 0; position < list.getAdapter().getCount(); position++)
            if (title.equals(((Event) list.getAdapter().getItem(position)).getEventName())) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                list.performItemClick(null, position, 0);
                return;
            }
        throw new AssertionError("no event " + title);
    }

    @Test
    public void upcomingEventsAreListedAndFilteredByTitle() throws Exception {
        MainActivity main = home();
        ListView list = events(main);

        EditText title = main.findViewById(R.id.txtEventTitle);
        title.setText("Wine");
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Wine Dinner", ((Event) list.getAdapter().getItem(0)).getEventName());
    }

    @Test
    public void anNsConnectEventOpensItsDescription() throws Exception {
        MainActivity main = home();
        open(events(main), "Sunset Yoga on the Terrace");

        shown(main, OfflineContentWebPageFragment.class);
    }

    @Test
    public void anEventIsReservedForTheMember() throws Exception {
        MainActivity main = home();
        open(events(main), "Wine Dinner");
        EventDetailsFragment details = (EventDetailsFragment) shown(main, EventDetailsFragment.class);
        View reserve = main.findViewById(R.id.txtLoadReservationDetails);
        waitFor(() -> details.getEventSeating() != null && reserve.getVisibility() == View.VISIBLE);

        click(reserve);
        shown(main, EventReservationScreen2Fragment.class);
        waitFor(() -> withText(main.findViewById(R.id.listMyGuests), "Ann Carter") != null);
        click(main.findViewById(R.id.txtCreateBtn));
        waitFor(() -> club.server.getStore().getAsJsonArray("eventReservations").size() == 1);
    }
}
