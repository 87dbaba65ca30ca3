/*
 * Exercises the events screens end to end. It covers the list of three events and its title
 * filter, opening an event, reserving with a guest, a sales item and questionnaire answers, and
 * then deleting a guest and cancelling. It also covers refusals when a member is gone or seats run
 * short, and questions asked of every attendee. Results are read back from the rule server's
 * "eventReservations" store. The helpers chain together: events opens a fresh list, open taps an
 * item by title, reserveButton waits for the event's seating, addGuest fills the guest dialog, and
 * answerEveryQuestion fills the questionnaire and returns to the reservation screen.
 */
package com.normevo.miromarlbc.fragments.events;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.settled;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.press;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.fragments.OfflineContentWebPageFragment;
import com.normevo.miromarlbc.model.event.Event;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpComingEventsFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** Opens a fresh event list from the menu (not a list the back stack brings back) once it has loaded. */
    static ListView events(MainActivity main) throws InterruptedException {
        // The fragment showing before the menu tap is kept so the wait can demand a different one.
        // If the list were already current, a check on its type alone would pass on the old list.
        Fragment before = main.getSupportFragmentManager().findFragmentById(main.getContentFrameId());
        openMenuItem(main, "Events");
        waitFor(() -> current(main) != before && current(main) instanceof UpComingEventsFragment && current(main).getView() != null);
        ListView list = current(main).getView().findViewById(R.id.listUpComingEvents);
        // The data holds three events, so a count of 3 means loading has finished. The filter test
        // then relies on that count dropping to one.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        return list;
    }

    static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(main.getContentFrameId());
    }

    static void open(ListView list, String title) {
        // Titles are matched on the adapter's Event items rather than on visible rows, so an item
        // off screen can still be tapped by position.
        for (int position = 0; position < list.getAdapter().getCount(); position++)
            if (title.equals(((Event) list.getAdapter().getItem(position)).getEventName())) {
                // Runs the main-looper tasks scheduled within the next two seconds, so that
                // delayed work queued by the list is done before the tap.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                list.performItemClick(null, position, 0);
                return;
            }
        // A title with no matching item fails the test with that title, instead of leaving the
        // caller waiting on a screen that never opens.
        throw new AssertionError("no event " + title);
    }

    @Test
    public void upcomingEventsAreListedAndFilteredByTitle() throws Exception {
        MainActivity main = home();
        ListView list = events(main);

        EditText title = main.findViewById(R.id.txtEventTitle);
        title.setText("Wine");
        // The filter is triggered through the editor's Done action after the text is set.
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

    /** Opens the event's details; gives its reserve button once it shows. */
    static View reserveButton(MainActivity main, String title) throws InterruptedException {
        open(events(main), title);
        EventDetailsFragment details = (EventDetailsFragment) shown(main, EventDetailsFragment.class);
        View reserve = main.findViewById(R.id.txtLoadReservationDetails);
        // The wait covers the fragment's seating as well as the visible button, so a click on the
        // returned button has a seating to reserve against.
        waitFor(() -> details.getEventSeating() != null && reserve.getVisibility() == View.VISIBLE);
        return reserve;
    }

    /**
     * Tapping add shows a dialog, which is taken as the latest one. The name goes into the first
     * child of its custom view, and the helper waits until that name is listed among the guests.
     */
    static void addGuest(MainActivity main, String name) throws InterruptedException {
        click(main.findViewById(R.id.imgBtnAddGuests));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText(name);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> withText(main.findViewById(R.id.listMyGuests), name) != null);
    }

    @Test
    public void anEventIsReservedForTwoWithASalesItemAndAnswersThenAGuestDeletedAndCancelled() throws Exception {
        MainActivity main = home();
        click(reserveButton(main, "Wine Dinner"));
        // The viewer is listed as the first attendee before any guest is added.
        waitFor(() -> withText(main.findViewById(R.id.listMyGuests), "Ann Carter") != null);
        addGuest(main, "Tom Reed");

        ((ListView) main.findViewById(R.id.listMyGuests)).performItemClick(null, 0, 0);
        shown(main, EventReservationSalesItemFragment.class);
        waitFor(() -> withText(main.getWindow().getDecorView(), "Reserve Wine Flight") != null);
        // The item's title text and its count field share a parent row, so the parent is used to
        // reach txtCount.
        View wineFlight = (View) withText(main.getWindow().getDecorView(), "Reserve Wine Flight").getParent();
        ((EditText) wineFlight.findViewById(R.id.txtCount)).setText("1");
        click(main.findViewById(R.id.iconRightButton));
        shown(main, EventReservationScreen2Fragment.class);
        click(main.findViewById(R.id.txtCreateBtn));
        shown(main, EventQuestionnaireFragment.class);
        ((EditText) main.findViewById(R.id.txtQuestionOption)).setText("No shellfish");
        click(main.findViewById(R.id.iconRightButtonText));
        shown(main, EventReservationScreen2Fragment.class);
        click(main.findViewById(R.id.txtCreateBtn));
        press(main, "Ok");

        JsonArray stored = club.server.getStore().getAsJsonArray("eventReservations");
        // Attendees are stored in order: the viewer first, then the guest, whose full name "Tom
        // Reed" is stored with firstName "Tom".
        assertEquals(1, stored.size());
        JsonArray attendees = stored.get(0).getAsJsonObject().getAsJsonArray("eventAttendees");
        assertEquals("Tom", attendees.get(1).getAsJsonObject().get("firstName").getAsString());
        JsonObject ann = attendees.get(0).getAsJsonObject();
        // The viewer's sale item at index 1 is expected to be selected after the count of 1 was
        // entered.
        assertTrue(ann.getAsJsonArray("eventSaleItems").get(1).getAsJsonObject().get("selected").getAsBoolean());
        assertEquals("No shellfish", ann.getAsJsonArray("questionAnswersList").get(0).getAsJsonObject().get("answer").getAsString());

        // Reopening the event now asks a question, and "View" leads to the existing reservation.
        open(events(main), "Wine Dinner");
        press(main, "View");
        click(main.findViewById(R.id.txtLoadReservationDetails));
        shown(main, EventReservationScreen2Fragment.class);
        ListView guests = main.findViewById(R.id.listMyGuests);
        waitFor(() -> guests.getChildCount() == 2);
        // Deleting the second guest row updates the stored attendees at once, before any cancel,
        // which the wait on the size of 1 checks.
        click(guests.getChildAt(1).findViewById(R.id.imgDeleteGuest));
        waitFor(() -> stored.get(0).getAsJsonObject().getAsJsonArray("eventAttendees").size() == 1);
        click(main.findViewById(R.id.txtCancel));
        press(main, "Yes");
        assertEquals("Your reservation has been cancelled", alert(main));
        assertEquals(0, stored.size());
    }

    @Test
    public void aMemberTheClubNoLongerHasAndMoreAttendeesThanSeatsAreRefused() throws Exception {
        MainActivity main = home();
        // Every seating of the second stored event is set to capacity 1, so a reservation with
        // more than one attendee cannot fit.
        for (JsonElement seating : club.server.getStore().getAsJsonArray("clubEvents").get(1).getAsJsonObject().getAsJsonArray("seatings"))
            seating.getAsJsonObject().addProperty("capacity", 1);
        View reserve = reserveButton(main, "Wine Dinner");
        // The first stored member is removed only after the details have loaded, so the reserve
        // tap runs into the missing member.
        club.server.getStore().getAsJsonArray("members").remove(0);

        click(reserve);
        assertEquals("This attendee can't be added: member not found", alert(main));
        press(main, "Ok");
        addGuest(main, "Tom Reed");
        addGuest(main, "Sue Reed");
        // With a capacity of 1 and two added guests, the seat check refuses, and nothing is
        // stored.
        click(main.findViewById(R.id.txtCreateBtn));
        assertEquals("Not enough seats left for all attendees", alert(main));
        assertEquals(0, club.server.getStore().getAsJsonArray("eventReservations").size());
    }

    @Test
    public void myPublishedReservationOpensFromTheEventsReservations() throws Exception {
        // Today plus 17 days is the Wine Dinner's date in the server data. The added reservation
        // uses eventId 12, seating 121 and memberId 101, with publishReservation true and a second
        // attendee known only by display name.
        String day = LocalDate.now().plusDays(17).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")); // the Wine Dinner's
        club.server.getStore().getAsJsonArray("eventReservations").add(JsonParser.parseString("{reservationId: 501, eventId: 12, memberId: 101,"
                + " firstName: 'Ann', lastName: 'Carter', status: 'Reserved', editableReservation: true, publishReservation: true,"
                + " eventSeating: {seatingId: 121}, eventSchedule: [{scheduleId: 1201, scheduleDate: '" + day + "'}],"
                + " eventAttendees: [{memberId: 101, firstName: 'Ann', lastName: 'Carter', isSystemMember: true}, {displayName: 'Tom Reed'}]}"));
        MainActivity main = home();
        open(events(main), "Wine Dinner");
        // The prompt is answered "New" here, and the existing reservation is reached through the
        // event's reservations list instead of "View".
        press(main, "New");
        click(main.findViewById(R.id.txtViewReservations));
        View list = shown(main, EventReservationsListFragment.class).getView();
        waitFor(() -> withText(list, "Reserved >") != null);
        // The clickable row is the parent of the status text, not the text itself.
        click((View) withText(list, "Reserved >").getParent());

        shown(main, EventDetailsFragment.class);
        click(main.findViewById(R.id.txtLoadReservationDetails));
        shown(main, EventReservationScreen2Fragment.class);
        waitFor(() -> withText(main.findViewById(R.id.listMyGuests), "Tom Reed") != null);
    }

    @Test
    public void aGuestAnswersTheQuestionsAskedOfEachAttendee() throws Exception {
        MainActivity main = home();
        click(reserveButton(main, "Spring Member-Guest"));
        waitFor(() -> withText(main.findViewById(R.id.listMyGuests), "Ann Carter") != null);
        addGuest(main, "Tom Reed");
        click(main.findViewById(R.id.checkBox));
        click(main.findViewById(R.id.txtCreateBtn));
        // The questionnaire shows five question rows for the viewer plus one guest.
        assertEquals(5, answerEveryQuestion(main));
        click(main.findViewById(R.id.txtCreateBtn));
        press(main, "Ok");

        JsonObject tom = club.server.getStore().getAsJsonArray("eventReservations").get(0).getAsJsonObject().getAsJsonArray("eventAttendees").get(1).getAsJsonObject();
        // The guest's first answer is the typed "12", and the second is "S", the first option
        // clicked for a choice question.
        assertEquals("12", tom.getAsJsonArray("questionAnswersList").get(0).getAsJsonObject().get("answer").getAsString());
        assertEquals("S", tom.getAsJsonArray("questionAnswersList").get(1).getAsJsonObject().get("answer").getAsString());
    }

    @Test
    public void aGuestAddedAfterTheAnswersIsAskedTheQuestionsBeforeTheReservationIsMade() throws Exception {
        MainActivity main = home();
        click(reserveButton(main, "Spring Member-Guest"));
        waitFor(() -> withText(main.findViewById(R.id.listMyGuests), "Ann Carter") != null);
        click(main.findViewById(R.id.checkBox));
        JsonArray stored = club.server.getStore().getAsJsonArray("eventReservations");
        // The null entry is the first pass, where the viewer answers alone. On each pass the
        // create tap must store nothing until the questions are answered; the second pass adds the
        // guest and checks this again.
        for (String guest : new String[]{null, "Tom Reed"}) { // Ann answers alone, then adds Tom
            if (guest != null) addGuest(main, guest);
            click(main.findViewById(R.id.txtCreateBtn));
            // Waiting for settled() lets any request started by the create tap finish before the
            // store is checked as empty.
            waitFor(() -> settled());
            assertEquals("reserved before every attendee answered", 0, stored.size());
            answerEveryQuestion(main);
        }
        click(main.findViewById(R.id.txtCreateBtn));
        press(main, "Ok");

        JsonObject tom = stored.get(0).getAsJsonObject().getAsJsonArray("eventAttendees").get(1).getAsJsonObject();
        assertEquals("12", tom.getAsJsonArray("questionAnswersList").get(0).getAsJsonObject().get("answer").getAsString());
    }

    /** Answers each question the questionnaire shows ("12", or the first option) and goes back; returns how many. */
    private static int answerEveryQuestion(MainActivity main) throws Exception {
        ViewGroup questions = shown(main, EventQuestionnaireFragment.class).getView().findViewById(R.id.linParent);
        for (int i = 0; i < questions.getChildCount(); i++) {
            // Only the first child of each question's option container is used. A text field gets
            // "12", and any other view is clicked.
            View answer = ((ViewGroup) questions.getChildAt(i).findViewById(R.id.linChildrens)).getChildAt(0).findViewById(R.id.txtQuestionOption);
            if (answer instanceof EditText) ((EditText) answer).setText("12");
            else click(answer);
        }
        click(main.findViewById(R.id.iconRightButtonText));
        shown(main, EventReservationScreen2Fragment.class);
        // The count is read after navigating back, from the view group kept from the questionnaire
        // screen.
        return questions.getChildCount();
    }
}
