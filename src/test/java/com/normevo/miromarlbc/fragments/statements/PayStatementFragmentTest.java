/*
 * Tests the Statements screen: opening a past month's transaction, adding a card, paying part of a
 * balance and refusing a card with no number. dropDown, rowOf and pick work on the latest popup
 * window that Robolectric recorded. answer reads an alert and taps OK on the
 * GenericConfirmationDialog, and other test classes use it too. payTab opens the Pay tab and waits
 * on the PayStatementFragment that is actually shown, because other screens reuse the same view
 * ids. The payment test calls it again after paying to read the new amount due.
 */
package com.normevo.miromarlbc.fragments.statements;

import static com.normevo.miromarlbc.ClubServerRule.click;
import static com.normevo.miromarlbc.ClubServerRule.settled;
import static com.normevo.miromarlbc.ClubServerRule.tap;
import static com.normevo.miromarlbc.ClubServerRule.waitFor;
import static com.normevo.miromarlbc.ClubServerRule.withText;
import static com.normevo.miromarlbc.activities.ConnectLoginActivityTest.alert;
import static com.normevo.miromarlbc.activities.MainActivityTest.home;
import static com.normevo.miromarlbc.activities.MainActivityTest.openMenuItem;
import static com.normevo.miromarlbc.activities.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.normevo.miromarlbc.ClubServerRule;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.dialogs.GenericConfirmationDialog;
import com.normevo.miromarlbc.fragments.user.MyAccountsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayStatementFragmentTest {
    @Rule
    public ClubServerRule club = new ClubServerRule();

    /** The drop-down the screen has open. */
    static ListView dropDown() {
        // Robolectric keeps the most recently shown popup window, so this reads the drop-down that
        // the last click opened. It is only meaningful after such a click.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listMenu);
    }

    /** The row showing the text in the drop-down the screen has open, or -1. */
    static int rowOf(String text) {
        ListView list = dropDown();
        // Each row's view is built from the adapter rather than taken from the list's children, so
        // rows that are not yet laid out are searched too.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (withText(list.getAdapter().getView(i, null, list), text) != null) return i;
        return -1;
    }

    /** Picks the row showing the text in the drop-down the screen has open, once the row is there. */
    public static void pick(String text) throws InterruptedException {
        // Waits for the row to exist, then computes its index again for the click.
        waitFor(() -> rowOf(text) >= 0);
        // performItemClick with a null view runs the list's item-click listener for that position,
        // as a tap would.
        dropDown().performItemClick(null, rowOf(text), 0);
    }

    /** Reads the alert the activity shows and taps its OK. */
    public static String answer(MainActivity main) throws InterruptedException {
        // The dialog is found by the simple name of GenericConfirmationDialog. Tapping btnOkay
        // closes it, so the next step works on the screen beneath.
        String message = alert(main);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(GenericConfirmationDialog.class.getSimpleName()))
                .getDialog().findViewById(R.id.btnOkay).performClick();
        return message;
    }

    static ViewGroup payTab(MainActivity main) throws InterruptedException {
        openMenuItem(main, "Statements");
        shown(main, MyAccountsFragment.class);
        click(main.findViewById(R.id.txtPayTab));
        // Two children in linParentList are the two dues rows that the payment test fills.
        waitFor(() -> main.findViewById(R.id.linParentList) != null && ((ViewGroup) main.findViewById(R.id.linParentList)).getChildCount() == 2);
        // The pay screen is looked up again on each poll. Its default payment method reads Visa
        // ending 4242.
        waitFor(() -> payScreen(main.getSupportFragmentManager()) != null
                && "Visa ending 4242".contentEquals(((TextView) paymentMethod(main)).getText())
                && payFragment(main.getSupportFragmentManager()).getPayementProperties() != null // it pays and adds cards once they are in
                && settled()); // and its card list is the club's latest (the drop-down is made from it when it opens)
        // The list comes from the shown pay screen, not from main.findViewById, which could reach
        // a hidden screen with the same id.
        return payScreen(main.getSupportFragmentManager()).findViewById(R.id.linParentList);
    }

    /** The shown pay screen (other screens have views with the same ids). */
    static PayStatementFragment payFragment(FragmentManager manager) {
        // Searches depth first through the child managers. A PayStatementFragment counts only when
        // its view is shown, so a hidden copy is skipped.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof PayStatementFragment && fragment.getView() != null && fragment.getView().isShown())
                return (PayStatementFragment) fragment;
            // Child managers are read only for added fragments. Asking a fragment that is not
            // attached for its child manager throws.
            PayStatementFragment found = fragment.isAdded() ? payFragment(fragment.getChildFragmentManager()) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The shown pay screen's view. */
    static View payScreen(FragmentManager manager) {
        PayStatementFragment pay = payFragment(manager);
        return pay == null ? null : pay.getView();
    }

    /** The pay screen's card or account chooser. */
    static View paymentMethod(MainActivity main) {
        return payScreen(main.getSupportFragmentManager()).findViewById(R.id.txtInfo);
    }

    /** The pay tab's form for a new Visa card. */
    static void addCardForm(MainActivity main) throws InterruptedException {
        payTab(main);
        click(paymentMethod(main));
        pick("Add New Credit Card");
        shown(main, AddNewCreditCardFragment.class);
        waitFor(ClubServerRule::settled); // the card types are in
        click(main.findViewById(R.id.txtCardType));
        pick("Visa");
    }

    static void setText(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    @Test
    public void lastMonthsStatementOpensATransactionsDetails() throws Exception {
        MainActivity main = home();
        openMenuItem(main, "Statements");
        shown(main, MyAccountsFragment.class);
        waitFor(() -> withText(main.findViewById(R.id.listData), "Beach Club - Check 977") != null);
        tap(main, "< Mar 2024");
        waitFor(() -> "March 2024".contentEquals(((TextView) main.findViewById(R.id.txtCurrentDate)).getText()));

        tap(main, "Grill Room - Check 903");
        shown(main, TransactionDetailsFragment.class);
        waitFor(() -> withText(main.findViewById(R.id.linTransactionDetailsRoot), "$41.20") != null);
    }

    @Test
    public void partOfTheBalanceIsPaidWithANewCardAndTheAmountDueDrops() throws Exception {
        MainActivity main = home();
        addCardForm(main);
        click(main.findViewById(R.id.txtCardExpiration));
        // Chooses December of the year two ahead, so the expiry is always in the future. With a
        // current year Y, the row sought is 12/ followed by Y+2.
        pick("12/" + (java.time.Year.now().getValue() + 2));
        setText(main, R.id.txtCardNumber, "4111111111111111");
        setText(main, R.id.txtSecurityCode, "123");
        setText(main, R.id.txtBillingAddress1, "12 Lake Drive");
        setText(main, R.id.txtCity, "Bonita Springs");
        setText(main, R.id.txtZipCode, "34135");
        click(main.findViewById(R.id.txtSave));
        assertEquals("Your card has been added", answer(main));

        // Reopening the Pay tab lets the newly added card appear in the drop-down.
        ViewGroup dues = payTab(main);
        View pay = payScreen(main.getSupportFragmentManager());
        click(paymentMethod(main));
        pick("Visa ending 1111");
        ((EditText) dues.getChildAt(0).findViewById(R.id.txtPaymentAmt)).setText("100");
        ((EditText) dues.getChildAt(1).findViewById(R.id.txtPaymentAmt)).setText("");
        ((EditText) pay.findViewById(R.id.txtSecurityCode)).setText("123");
        // The first due is set to 100 and the second is left empty, so the confirmation shows a
        // total of $100.00.
        click(pay.findViewById(R.id.txtMakePayment));
        assertEquals("Are you sure?\nYou want to proceed with amount $100.00", answer(main));
        // A surcharge screen follows the confirmation and must be approved before the payment is
        // received.
        shown(main, SurchargeDetailsFragment.class);
        tap(main, "Approve");
        assertEquals("Your payment of $100.00 has been received", answer(main));

        ViewGroup after = payTab(main);
        // After the $100.00 payment the first due shows $250.00, so it was $350.00 before.
        waitFor(() -> "$250.00".contentEquals(((TextView) after.getChildAt(0).findViewById(R.id.txtAmountDue)).getText()));
    }

    @Test
    public void aCardWithoutANumberIsRefused() throws Exception {
        MainActivity main = home();
        addCardForm(main);
        click(main.findViewById(R.id.txtSave));

        // getError returns a CharSequence, hence String.valueOf. A null error would become the
        // string null and fail the comparison.
        assertEquals("Please enter a valid card number", String.valueOf(((EditText) main.findViewById(R.id.txtCardNumber)).getError()));
        // The refused card leaves member 101 with the single instrument the store started with.
        assertEquals(1, club.server.getStore().getAsJsonObject("statements").getAsJsonObject("byMember")
                .getAsJsonObject("101").getAsJsonArray("instruments").size());
    }
}
