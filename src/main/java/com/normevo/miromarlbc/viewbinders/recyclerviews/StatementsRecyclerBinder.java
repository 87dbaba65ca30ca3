/*
 * Turns a list of StatementTransaction rows into a RecyclerView statement screen, where each row's
 * getRowDisplayType value picks both the layout inflated in onCreateViewHolder and the branch that
 * fills it in onBindViewHolder. RecyclerView first asks getItemViewType for that value, builds the
 * matching holder class, then calls onBindViewHolder, which casts the holder back to the class
 * chosen for the same value, so the two switches must stay in step. Types 1 to 7 and any
 * unrecognised value share the multi-section StatementsHolder layout, whose sections are shown or
 * hidden per row. Amounts are formatted by getAmount with the client's currency unit and dates by
 * the pattern from getDateFormat. Tappable rows carry their StatementTransaction as a view tag for
 * the one shared click listener.
 */
package com.normevo.miromarlbc.viewbinders.recyclerviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.statement.StatementTransaction;
import com.normevo.miromarlbc.theme.ThemeManager;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;
import com.normevo.miromarlbc.utils.UIHelper;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.MonthlyStatementBinder;

import java.util.ArrayList;

/**
 * Keeps the row list it is given as its data source, so the caller must notify the adapter after
 * changing that list for RecyclerView to redraw.
 */
public class StatementsRecyclerBinder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds, compared with StatementTransaction.getRowDisplayType(); each value serves both as
     * the RecyclerView view type and as the bind switch key. Values 1 to 7 render inside
     * StatementsHolder, while 8 to 14 get their own holders, with 11 and 13 sharing
     * BalanceDueHolder.
     */
    public static final int ROW_DISPLAY_TYPE_BALANCE_FORWARDED = 1;
    public static final int ROW_DISPLAY_TYPE_MAIN_HEADING = 2;
    public static final int ROW_DISPLAY_TYPE_SUB_HEADING = 3;
    public static final int ROW_DISPLAY_TYPE_TRANSACTION = 4;
    public static final int ROW_DISPLAY_TYPE_TOTAL = 5;
    public static final int ROW_DISPLAY_TYPE_MESSAGE = 6;
    public static final int ROW_DISPLAY_TYPE_MESSAGE_TOTAL = 7;
    public static final int ROW_DISPLAY_TYPE_THREE_HEADINGS = 8;
    public static final int ROW_DISPLAY_TYPE_ONE_HEADINGS = 9;
    public static final int ROW_DISPLAY_TYPE_RECENT_VALUE = 10;
    public static final int ROW_DISPLAY_TYPE_BALANCE_DUE = 11;
    public static final int ROW_DISPLAY_TYPE_MINIMUM = 12;
    public static final int ROW_DISPLAY_TYPE_TWO_SECTIONS_HEADING = 13;
    public static final int ROW_DISPLAY_TYPE_DUE_STATEMENT = 14;

    /**
     * Shared click handler for transaction, message and credit book rows; it receives the tapped
     * view, whose tag holds that row's StatementTransaction.
     */
    private View.OnClickListener listener;
    /**
     * Source of the saved settings configuration read by getDateFormat; when it is null, dates
     * fall back to MM/dd.
     */
    private BasePreferenceHelper prefHelper;
    private Context context;
    /**
     * Row currently being bound; reassigned at the start of every onBindViewHolder call and read
     * throughout its switch, so it only means something during a bind.
     */
    StatementTransaction entity;
    Drawable icon;
    MainActivity mainActivity;
    /**
     * Rows in display order; position n in the RecyclerView is element n here, and each element's
     * display type decides its layout.
     */
    private ArrayList<StatementTransaction> transactions;
    private View v;
    /**
     * Fixed at construction; when true, message rows are bound but end up hidden and messagesAdded
     * is left unchanged.
     */
    private boolean isRecentStatement = false;
    /**
     * Becomes true once a message row is bound outside recent-statement mode; read by callers
     * through isMessagesAdded.
     */
    private boolean messagesAdded = false;


    /**
     * The context must be a MainActivity, since it is cast straight away and construction fails
     * with ClassCastException otherwise. The list is stored as given rather than copied.
     */
    public StatementsRecyclerBinder(Context context, View.OnClickListener listener, boolean isRecentStatement, BasePreferenceHelper prefHelper, ArrayList<StatementTransaction> transactions) {
        this.context = context;
        this.listener = listener;
        mainActivity = (MainActivity) context;
        this.isRecentStatement = isRecentStatement;
        this.prefHelper = prefHelper;
        this.transactions = transactions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater.from(parent.getContext());

        switch (viewType) {

            // Types 8, 9, 10, 12 and 14 each get a layout and holder class of their own.
            case ROW_DISPLAY_TYPE_THREE_HEADINGS:
                View v1 = LayoutInflater.from(context).inflate(R.layout.list_item_recent_heading_x3, parent, false);

                viewHolder = new StatementsRecyclerBinder.HeadingHolder(v1);

                break;

            case ROW_DISPLAY_TYPE_ONE_HEADINGS:

                View v2 = LayoutInflater.from(context).inflate(R.layout.list_item_recent_heading_x1, parent, false);

                viewHolder = new StatementsRecyclerBinder.SingleHeadingHolder(v2);

                break;

            case ROW_DISPLAY_TYPE_RECENT_VALUE:
                View v3 = LayoutInflater.from(context).inflate(R.layout.list_item_recent_heading_x_statement, parent, false);
                viewHolder = new StatementsRecyclerBinder.RecentHeadingHolder(v3);
                break;

            case ROW_DISPLAY_TYPE_BALANCE_DUE:
                View v4 = LayoutInflater.from(context).inflate(R.layout.list_item_recent_heading_x_due_balance, parent, false);
                viewHolder = new StatementsRecyclerBinder.BalanceDueHolder(v4);
                break;

            case ROW_DISPLAY_TYPE_MINIMUM:
                View v5 = LayoutInflater.from(context).inflate(R.layout.layout_section_two_columns, parent, false);
                viewHolder = new StatementsRecyclerBinder.MinimumHolder(v5);
                break;


            case ROW_DISPLAY_TYPE_TWO_SECTIONS_HEADING:
                View v6 = LayoutInflater.from(context).inflate(R.layout.list_item_recent_heading_x_due_balance, parent, false);
                viewHolder = new StatementsRecyclerBinder.BalanceDueHolder(v6);
                break;

            case ROW_DISPLAY_TYPE_DUE_STATEMENT:
                View v7 = LayoutInflater.from(context).inflate(R.layout.list_item_recent_heading_x3_equal, parent, false);
                viewHolder = new StatementsRecyclerBinder.ThreeEqualHolder(v7);
                break;

            // Types 1 to 7, any unlisted value and the -1 that getItemViewType returns for an
            // empty list all land here; every bind branch for types 1 to 7 casts to
            // StatementsHolder, so this default has to keep producing it.
            default:
                View v8 = LayoutInflater.from(context)
                        .inflate(
                                R.layout.list_item_monthly_statements, parent,
                                false);
                viewHolder = new StatementsRecyclerBinder.StatementsHolder(v8);

                break;
        }

        return viewHolder;
    }

    /**
     * Returns the display pattern for transaction dates: the trimmed back-office date from saved
     * settings when the helper, the configuration and the back-office format are all present and
     * the trimmed date is non-empty, otherwise MM/dd. An exception thrown while reading the
     * settings is printed and also leads to MM/dd. It is called once for each transaction row
     * bound, so the settings are read again on every such bind.
     */
    private String getDateFormat() {
        String dateFormat = "MM/dd";

        try {
            // The && checks short-circuit left to right, so a null helper or null configuration
            // stops evaluation before any getter is called on it.
            if (prefHelper != null && prefHelper.getSettingsConfiguration() != null && prefHelper.getSettingsConfiguration().getBackOfficeDateFormat() != null && !prefHelper.getSettingsConfiguration().getBackOfficeTrimmedDate().isEmpty()) {
                dateFormat = prefHelper.getSettingsConfiguration().getBackOfficeTrimmedDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateFormat;
    }

    /**
     * Prefixes the client's currency unit and formats with thousands separators and two decimals,
     * putting negative values in parentheses instead of using a minus sign. For example, with a
     * unit of $, -1234.5 becomes $(1,234.50), 1234.5 becomes $1,234.50 and 0 becomes $0.00. The
     * unit is looked up in the Configuration singleton on every call.
     */
    private String getAmount(double amount) {

        try {
            // Math.signum gives exactly -1.0 for any negative number, so this is the sign test;
            // zero and positive values take the else branch.
            if (Math.signum(amount) == -1) {

                // The value is made positive so the parentheses alone carry the sign and no minus
                // appears inside them.
                amount *= -1;
                return Configuration.getInstance().getClient().getUnit() + "(" + String.format("%,.2f", amount) + ")";

            } else {
                return Configuration.getInstance().getClient().getUnit() + String.format("%,.2f", amount);
            }
        } catch (Exception e) {
            // If anything in the try throws, the fallback repeats the sign rule with
            // Double.toString, which has no grouping and no fixed decimal count; for example,
            // 1234.5 then gives the unit followed by 1234.5 rather than 1,234.50.
            e.printStackTrace();

            if (Math.signum(amount) == -1) {
                amount *= -1;
                return Configuration.getInstance().getClient().getUnit() + "(" + Double.toString(amount) + ")";

            } else {
                return Configuration.getInstance().getClient().getUnit() + Double.toString(amount);
            }
        }
    }

    /**
     * The flag only returns to false through setMessagesAdded, so it reflects any message row
     * bound since construction or the last reset, not just the rows currently on screen.
     */
    public boolean isMessagesAdded() {
        return messagesAdded;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        entity = transactions.get(position);
        switch (entity.getRowDisplayType()) {
            // Main and sub headings show only the grey section with a single text line; they
            // differ only in taking transDesc1 or transDesc2 as that text.
            case ROW_DISPLAY_TYPE_MAIN_HEADING:

                ((StatementsRecyclerBinder.StatementsHolder) holder).linThreeSections.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionGrey.setVisibility(View.VISIBLE);
                BaseApplication.themeManager.applyH2ViewStyle(((StatementsRecyclerBinder.StatementsHolder) holder).linSectionGrey);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).txtMemberName.setText(entity.getTransDesc1());
                BaseApplication.themeManager.applyH2TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).txtMemberName);


                break;

            case ROW_DISPLAY_TYPE_SUB_HEADING:

                ((StatementsRecyclerBinder.StatementsHolder) holder).linThreeSections.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionGrey.setVisibility(View.VISIBLE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).txtMemberName.setText(entity.getTransDesc2());
                BaseApplication.themeManager.applyH2TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).txtMemberName);
                BaseApplication.themeManager.applyH2ViewStyle(((StatementsRecyclerBinder.StatementsHolder) holder).linSectionGrey);


                break;

            // Shows the heading bar with three parts, the label from transDesc1 and the amount
            // from getAmount() rather than getTotalAmount(). The arrow is set INVISIBLE rather
            // than GONE, so it still takes up its space in the row.
            case ROW_DISPLAY_TYPE_MESSAGE_TOTAL:

                ((StatementsRecyclerBinder.StatementsHolder) holder).linThreeSections.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionGrey.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);

                ((StatementsRecyclerBinder.StatementsHolder) holder).imgArrow.setVisibility(View.INVISIBLE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.VISIBLE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).lblBalanceDueTwo.setText(entity.getTransDesc1());
                ((StatementsRecyclerBinder.StatementsHolder) holder).txtDueBalanceTotal.setText(getAmount(entity.getAmount()));
                BaseApplication.themeManager.applyH2TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).lblBalanceDueTwo);
                BaseApplication.themeManager.applyH2TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).txtDueBalanceTotal);
                BaseApplication.themeManager.applyH2ViewStyle(((StatementsRecyclerBinder.StatementsHolder) holder).linHeadingThreeH1);

                break;

            // A tappable transaction row: the date is passed to UIHelper.getFormattedDate along
            // with the patterns MM/dd/yyyy and getDateFormat(), and the amount comes from
            // getTotalAmount().
            case ROW_DISPLAY_TYPE_TRANSACTION:

                ((StatementsRecyclerBinder.StatementsHolder) holder).linThreeSections.setVisibility(View.VISIBLE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionGrey.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).txtDescription.setText(entity.getTransDesc1());
                ((StatementsRecyclerBinder.StatementsHolder) holder).txtStatementDate.setText(UIHelper.getFormattedDate(entity.getTransactionDate(), "MM/dd/yyyy", getDateFormat()));

                ((StatementsRecyclerBinder.StatementsHolder) holder).txtAmount.setText(getAmount(entity.getTotalAmount()));
                BaseApplication.themeManager.applyB1TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).txtStatementDate);
                BaseApplication.themeManager.applyB1TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).txtAmount);
                BaseApplication.themeManager.applyB1TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).txtDescription);
                BaseApplication.themeManager.applyBackgroundColor(((StatementsRecyclerBinder.StatementsHolder) holder).linThreeSections);

                ((StatementsRecyclerBinder.StatementsHolder) holder).imgArrow.setVisibility(View.VISIBLE);
                // The arrow is tinted with the colour code of the theme typography's font
                // background colour.
                BaseApplication.themeManager.applyIconsColorFilter(((StatementsRecyclerBinder.StatementsHolder) holder).imgArrow, BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                ((StatementsRecyclerBinder.StatementsHolder) holder).linThreeSections.setTag(entity);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linThreeSections.setOnClickListener(listener);

                break;

            // Total rows whose transDesc1 reads Grand Total, in any letter case, get the
            // highlighted treatment in addGrandTotalType; other totals render as a plain
            // two-column line on the theme's palette background. transDesc1 must be non-null here,
            // because equalsIgnoreCase is called on it.
            case ROW_DISPLAY_TYPE_TOTAL:
                if (entity.getTransDesc1().equalsIgnoreCase("Grand Total")) {
                    addGrandTotalType(holder, entity);
                } else {
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linThreeSections.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionGrey.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linTwoSections.setVisibility(View.VISIBLE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).imgArrow.setVisibility(View.INVISIBLE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).imgArrowTemp.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).lblBalanceDue1.setText(entity.getTransDesc1());
                    ((StatementsRecyclerBinder.StatementsHolder) holder).txtDueBalance.setText(getAmount(entity.getTotalAmount()));
                    BaseApplication.themeManager.applyB1TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).lblBalanceDue1);
                    BaseApplication.themeManager.applyB1TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).txtDueBalance);
                    BaseApplication.themeManager.applyBackgroundCustomColor(((StatementsRecyclerBinder.StatementsHolder) holder).linTwoSections, BaseApplication.theme.getPalette().getBackgroundColor().getColorCode());
                }

                break;

            // Outside recent-statement mode, a message row sets messagesAdded and shows a tappable
            // line reading Important messages, tagged with its entity for the shared listener. In
            // recent mode the same views are styled and wired, but the message section is hidden
            // again at the end, so all six sections end up GONE and none of them shows.
            case ROW_DISPLAY_TYPE_MESSAGE:

                if (!isRecentStatement) {
                    setMessagesAdded(true);

                    Drawable iconImage = Utilities.getDrawableForViews(this.context, R.drawable.ic_chevron_right_white_24dp);
                    BaseApplication.themeManager.getColoredDrawable(iconImage, BaseApplication.theme.getPrimaryColor());


                    ((StatementsRecyclerBinder.StatementsHolder) holder).linThreeSections.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionGrey.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionMessage.setVisibility(View.VISIBLE);
                    BaseApplication.themeManager.applyH2ViewStyle(((StatementsRecyclerBinder.StatementsHolder) holder).linSectionMessage);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).txtSectionMessage.setTag(entity);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).txtSectionMessage.setOnClickListener(listener);

                    ((StatementsRecyclerBinder.StatementsHolder) holder).txtSectionMessage.setText("Important messages");
                    BaseApplication.themeManager.applyB1TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).txtSectionMessage);
                    BaseApplication.themeManager.applyBackgroundColor(((StatementsRecyclerBinder.StatementsHolder) holder).linSectionMessage);
                } else {
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linThreeSections.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionGrey.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.GONE);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionMessage.setVisibility(View.VISIBLE);
                    BaseApplication.themeManager.applyH2ViewStyle(((StatementsRecyclerBinder.StatementsHolder) holder).linSectionMessage);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).txtSectionMessage.setTag(entity);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).txtSectionMessage.setOnClickListener(listener);
                    ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);

                    BaseApplication.themeManager.applyB1TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).txtSectionMessage);
                    BaseApplication.themeManager.applyBackgroundColor(((StatementsRecyclerBinder.StatementsHolder) holder).linSectionMessage);
                }

                break;

            // Balance carried forward is laid out like a transaction row, but with an empty date,
            // getAmount() instead of getTotalAmount(), and the arrow GONE. The date is cleared on
            // purpose because a reused holder may still show the date of a previous transaction.
            case ROW_DISPLAY_TYPE_BALANCE_FORWARDED:
                ((StatementsRecyclerBinder.StatementsHolder) holder).linThreeSections.setVisibility(View.VISIBLE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionGrey.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.GONE);
                ((StatementsRecyclerBinder.StatementsHolder) holder).txtStatementDate.setText("");
                ((StatementsRecyclerBinder.StatementsHolder) holder).txtDescription.setText(entity.getTransDesc1());
                ((StatementsRecyclerBinder.StatementsHolder) holder).txtAmount.setText(getAmount(entity.getAmount()));
                ((StatementsRecyclerBinder.StatementsHolder) holder).imgArrow.setVisibility(View.GONE);
                BaseApplication.themeManager.applyB1TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).txtAmount);
                BaseApplication.themeManager.applyB1TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).txtDescription);
                BaseApplication.themeManager.applyB1TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).txtStatementDate);
                BaseApplication.themeManager.applyBackgroundColor(((StatementsRecyclerBinder.StatementsHolder) holder).linThreeSections);

                break;

            // The three column headings are copied straight from transDesc1, transDesc2 and
            // transDesc3 without formatting.
            case ROW_DISPLAY_TYPE_THREE_HEADINGS:
                BaseApplication.themeManager.applyH2ViewStyle(((HeadingHolder) holder).linTopTwoH1);
                BaseApplication.themeManager.applyH2TextStyle(((HeadingHolder) holder).lblDate);
                BaseApplication.themeManager.applyH2TextStyle(((HeadingHolder) holder).lblDescription);
                BaseApplication.themeManager.applyH2TextStyle(((HeadingHolder) holder).lblTotalCharges);
                ((HeadingHolder) holder).lblDate.setText(entity.getTransDesc1());
                ((HeadingHolder) holder).lblDescription.setText(entity.getTransDesc2());
                ((HeadingHolder) holder).lblTotalCharges.setText(entity.getTransDesc3());

                break;

            case ROW_DISPLAY_TYPE_ONE_HEADINGS:
                BaseApplication.themeManager.applyH2ViewStyle(((SingleHeadingHolder) holder).linTopOneH1);
                BaseApplication.themeManager.applyH2TextStyle(((SingleHeadingHolder) holder).lblRecent);
                // The label is replaced only when transDesc1 has text; otherwise the view keeps
                // whatever it already shows, which is the layout's own text in a fresh holder or
                // the previous row's text in a reused one.
                if (entity.getTransDesc1() != null && !entity.getTransDesc1().isEmpty()) {
                    ((SingleHeadingHolder) holder).lblRecent.setText(entity.getTransDesc1());
                }

                break;

            // Shows the recent balance split across three views: the client unit in txtAmount, the
            // whole part in txtBalance and the decimals in txtDecimals.
            case ROW_DISPLAY_TYPE_RECENT_VALUE:
                BaseApplication.themeManager.applyH1TextStyle(((RecentHeadingHolder) holder).txtBalance);
                BaseApplication.themeManager.applyH2TextStyle(((RecentHeadingHolder) holder).lblTop);
                BaseApplication.themeManager.applyH1TextStyle(((RecentHeadingHolder) holder).txtDecimals);
                BaseApplication.themeManager.applyPrimaryFontColor(((RecentHeadingHolder) holder).txtBalance);
                BaseApplication.themeManager.applyPrimaryFontColor(((RecentHeadingHolder) holder).txtAmount);
                BaseApplication.themeManager.applyPrimaryFontColor(((RecentHeadingHolder) holder).txtDecimals);
                BaseApplication.themeManager.applyH2ViewStyle(((RecentHeadingHolder) holder).linTopH1);
                try {
                    // Any $ or ¥ characters in the utility's output are removed because the unit
                    // is shown separately in txtAmount.
                    String amount = Utilities.getCurrencyWithAmount(Double.toString(entity.getTotalAmount())).replaceAll("[$¥]", "");

                    ((RecentHeadingHolder) holder).txtAmount.setText(Configuration.getInstance().getClient().getUnit());

                    // For example, an amount string of 1,234.56 splits into 1,234 and .56. A
                    // string without a dot leaves values with one element, so values[1] throws and
                    // the catch below shows the whole string and hides the decimals view.
                    try {
                        // whole part and decimals are shown in separate views
                        String[] values = amount.split("\\.");

                        ((RecentHeadingHolder) holder).txtBalance.setText(values[0]);
                        ((RecentHeadingHolder) holder).txtDecimals.setText("." + values[1]);
                    } catch (Exception e) {

                        ((RecentHeadingHolder) holder).txtBalance.setText(amount);
                        ((RecentHeadingHolder) holder).txtDecimals.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A failure in the currency utility or the configuration lookup is printed and
                    // leaves the three value views with whatever text they already held.
                    e.printStackTrace();
                }


                break;

            // The due balance goes through Utilities.getCurrencyWithAmount instead of getAmount,
            // so getAmount's bracket rule is not applied here. The label keeps its layout text and
            // the arrow is always hidden.
            case ROW_DISPLAY_TYPE_BALANCE_DUE:
                BaseApplication.themeManager.applyH2ViewStyle(((BalanceDueHolder) holder).linTopThreeH1);
                BaseApplication.themeManager.applyH2TextStyle(((BalanceDueHolder) holder).lblBalanceDue1);
                BaseApplication.themeManager.applyH2TextStyle(((BalanceDueHolder) holder).txtDueBalance);
                ((BalanceDueHolder) holder).txtDueBalance.setText(Utilities.getCurrencyWithAmount(Double.toString(entity.getTotalAmount())));
                ((BalanceDueHolder) holder).imgArrow.setVisibility(View.GONE);

                break;

            // Uses the BalanceDueHolder layout to show two texts, transDesc1 as the label and
            // transDesc2 as the value; transDesc1 must be non-null for the contains check.
            case ROW_DISPLAY_TYPE_TWO_SECTIONS_HEADING:
                BaseApplication.themeManager.applyH2ViewStyle(((BalanceDueHolder) holder).linTopThreeH1);
                BaseApplication.themeManager.applyH2TextStyle(((BalanceDueHolder) holder).lblBalanceDue1);
                BaseApplication.themeManager.applyH2TextStyle(((BalanceDueHolder) holder).txtDueBalance);
                ((BalanceDueHolder) holder).lblBalanceDue1.setText(entity.getTransDesc1());
                // only the credit book row is clickable
                if (entity.getTransDesc1().contains("Credit Book Details")) {
                    ((BalanceDueHolder) holder).imgArrow.setVisibility(View.VISIBLE);
                    ((BalanceDueHolder) holder).linTopThreeH1.setTag(entity);
                    ((BalanceDueHolder) holder).linTopThreeH1.setOnClickListener(listener);
                } else {
                    ((BalanceDueHolder) holder).imgArrow.setVisibility(View.GONE);
                    ((BalanceDueHolder) holder).linTopThreeH1.setTag(null);
                    ((BalanceDueHolder) holder).linTopThreeH1.setOnClickListener(null);
                }
                ((BalanceDueHolder) holder).txtDueBalance.setText(entity.getTransDesc2());

                break;

            // Three plain values with no theme styling applied here, so the styles in the layout
            // decide how they look.
            case ROW_DISPLAY_TYPE_DUE_STATEMENT:
                ((ThreeEqualHolder) holder).lblDate.setText(entity.getTransDesc1());
                ((ThreeEqualHolder) holder).lblDescription.setText(entity.getTransDesc2());
                ((ThreeEqualHolder) holder).lblTotalCharges.setText(entity.getTransDesc3());

                break;

            // Two stacked texts in body style, on the theme background with a themed divider.
            case ROW_DISPLAY_TYPE_MINIMUM:
                BaseApplication.themeManager.applyB1TextStyle(((MinimumHolder) holder).txtSubTitle);
                BaseApplication.themeManager.applyB1TextStyle(((MinimumHolder) holder).txtDescription);
                BaseApplication.themeManager.applyDividerColor(((MinimumHolder) holder).viewBackground);
                BaseApplication.themeManager.applyBackgroundColor(((MinimumHolder) holder).linRoot);

                ((MinimumHolder) holder).txtSubTitle.setText(entity.getTransDesc1());
                ((MinimumHolder) holder).txtDescription.setText(entity.getTransDesc2());

                break;
            // Unknown types were given a StatementsHolder in onCreateViewHolder; here they are
            // only logged under MonthlyStatementBinder's class name, so the row shows its inflated
            // layout unchanged.
            default:
                Log.e(MonthlyStatementBinder.class.getSimpleName(), "" + entity.getRowDisplayType());
                break;
        }

    }

    /**
     * Renders the grand total like a message-total row, but with getTotalAmount() and a background
     * in the palette's primary colour instead of the heading view style. Exceptions are caught and
     * printed, so a failure leaves the holder partly updated instead of ending the bind.
     */
    private void addGrandTotalType(RecyclerView.ViewHolder holder, StatementTransaction entity) {
        try {
            ((StatementsRecyclerBinder.StatementsHolder) holder).linThreeSections.setVisibility(View.GONE);
            ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionGrey.setVisibility(View.GONE);
            ((StatementsRecyclerBinder.StatementsHolder) holder).linTwoSections.setVisibility(View.GONE);
            ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionWhite.setVisibility(View.GONE);
            ((StatementsRecyclerBinder.StatementsHolder) holder).linSectionMessage.setVisibility(View.GONE);

            ((StatementsRecyclerBinder.StatementsHolder) holder).imgArrow.setVisibility(View.INVISIBLE);
            ((StatementsRecyclerBinder.StatementsHolder) holder).linHeadingThreeH1.setVisibility(View.VISIBLE);
            ((StatementsRecyclerBinder.StatementsHolder) holder).lblBalanceDueTwo.setText(entity.getTransDesc1());
            ((StatementsRecyclerBinder.StatementsHolder) holder).txtDueBalanceTotal.setText(getAmount(entity.getTotalAmount()));

            BaseApplication.themeManager.applyH2TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).lblBalanceDueTwo);
            BaseApplication.themeManager.applyH2TextStyle(((StatementsRecyclerBinder.StatementsHolder) holder).txtDueBalanceTotal);
            BaseApplication.themeManager.applyBackgroundCustomColor(((StatementsRecyclerBinder.StatementsHolder) holder).linHeadingThreeH1, BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Lets callers reset the flag that message-row binds set to true.
     */
    public void setMessagesAdded(boolean messagesAdded) {
        this.messagesAdded = messagesAdded;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (transactions != null && transactions.size() > 0) {
            type = transactions.get(position).getRowDisplayType();
        } else {
            type = -1;
        }

        return type;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

        if (holder instanceof StatementsRecyclerBinder.HeadingHolder) {

        } else if (holder instanceof StatementsRecyclerBinder.MinimumHolder) {

        } else if (holder instanceof StatementsRecyclerBinder.BalanceDueHolder) {

        } else if (holder instanceof StatementsRecyclerBinder.RecentHeadingHolder) {

        } else if (holder instanceof StatementsRecyclerBinder.StatementsHolder) {

        }

        super.onViewRecycled(holder);
    }


    /**
     * Holder for due statement rows; it looks up the three text views once from the
     * list_item_recent_heading_x3_equal layout.
     */
    public class ThreeEqualHolder extends RecyclerView.ViewHolder {
        TextView lblDate, lblDescription, lblTotalCharges;


        public ThreeEqualHolder(View itemView) {
            super(itemView);
            lblDate = (TextView) itemView.findViewById(R.id.lblDate);
            lblDescription = (TextView) itemView.findViewById(R.id.lblDescription);
            lblTotalCharges = (TextView) itemView.findViewById(R.id.lblTotalCharges);
        }
    }

    /**
     * Holder for single heading rows, holding the heading bar that receives the H2 view style and
     * the one label inside it.
     */
    public class SingleHeadingHolder extends RecyclerView.ViewHolder {

        TextView lblRecent;
        LinearLayout linTopOneH1;

        public SingleHeadingHolder(View v) {
            super(v);
            linTopOneH1 = (LinearLayout) v.findViewById(R.id.linTopOneH1);
            lblRecent = (TextView) v.findViewById(R.id.lblRecent);

        }
    }

    /**
     * Holder for two-text rows; linRoot takes the background colour and viewBackground the divider
     * colour.
     */
    public class MinimumHolder extends RecyclerView.ViewHolder {
        TextView txtSubTitle, txtDescription;
        LinearLayout linRoot;
        View viewBackground;

        public MinimumHolder(View v) {
            super(v);
            txtSubTitle = (TextView) v.findViewById(R.id.txtSubTitle);
            linRoot = (LinearLayout) v.findViewById(R.id.linRoot);
            txtDescription = (TextView) v.findViewById(R.id.txtDescription);
            viewBackground = (View) v.findViewById(R.id.viewBackground);

        }
    }

    /**
     * Shared by due balance and two-section heading rows. The arrow and its container
     * linTopThreeH1 are what make the credit book row tappable.
     */
    public class BalanceDueHolder extends RecyclerView.ViewHolder {

        TextView lblBalanceDue1, lblDescriptionDummy, txtDueBalance;
        LinearLayout linTopThreeH1;
        ImageView imgArrow;

        public BalanceDueHolder(View v) {
            super(v);
            imgArrow = (ImageView) v.findViewById(R.id.imgArrow);
            linTopThreeH1 = (LinearLayout) v.findViewById(R.id.linTopThreeH1);
            lblBalanceDue1 = (TextView) v.findViewById(R.id.lblBalanceDue1);
            lblDescriptionDummy = (TextView) v.findViewById(R.id.lblDescriptionDummy);
            txtDueBalance = (TextView) v.findViewById(R.id.txtDueBalance);

        }
    }

    /**
     * Holder for the recent balance: lblTop is the styled caption, txtAmount the unit, and
     * txtBalance and txtDecimals the two halves of the figure.
     */
    public class RecentHeadingHolder extends RecyclerView.ViewHolder {

        TextView lblTop, txtAmount;
        TextView txtBalance, txtDecimals;
        LinearLayout linTopH1;

        public RecentHeadingHolder(View v) {
            super(v);
            linTopH1 = (LinearLayout) v.findViewById(R.id.linTopH1);
            lblTop = (TextView) v.findViewById(R.id.lblTop);
            txtAmount = (TextView) v.findViewById(R.id.txtAmount);
            txtBalance = (TextView) v.findViewById(R.id.txtBalance);
            txtDecimals = (TextView) v.findViewById(R.id.txtDecimals);
        }
    }

    /**
     * Holder for three-column heading rows; the three labels sit inside linTopTwoH1, which
     * receives the heading view style.
     */
    public class HeadingHolder extends RecyclerView.ViewHolder {

        LinearLayout linTopTwoH1;
        TextView lblDate, lblTotalCharges, lblDescription;


        public HeadingHolder(View v) {
            super(v);

            linTopTwoH1 = (LinearLayout) v.findViewById(R.id.linTopTwoH1);
            lblDate = (TextView) v.findViewById(R.id.lblDate);
            lblDescription = (TextView) v.findViewById(R.id.lblDescription);
            lblTotalCharges = (TextView) v.findViewById(R.id.lblTotalCharges);
        }
    }

    /**
     * Single holder for row types 1 to 7 and unrecognised types; every section layout is looked up
     * once here, and onBindViewHolder decides for each row which one is visible.
     */
    public class StatementsHolder extends RecyclerView.ViewHolder {
        LinearLayout linTwoSections;
        RelativeLayout linRoot;
        AnyTextView lblDescriptionDummy, txtDueBalance, txtMessage, txtSectionMessage, txtDueBalanceTotal,
                lblBalanceDueTwo;
        ImageView imgArrow, imgArrowTemp;
        AnyTextView txtMemberName, lblBalanceDue1;
        AnyTextView txtStatementDate, txtDescription, txtAmount;
        LinearLayout linHeadingThreeH1;
        LinearLayout linThreeSections;
        LinearLayout linSectionWhite, linSectionGrey, linSectionMessage;

        public StatementsHolder(View v) {
            super(v);
            imgArrow = (ImageView) v.findViewById(R.id.imgArrow);
            imgArrowTemp = (ImageView) v.findViewById(R.id.imgArrowTemp);
            txtMemberName = (AnyTextView) v.findViewById(R.id.txtMemberName);
            txtStatementDate = (AnyTextView) v.findViewById(R.id.txtStatementDate);
            txtDescription = (AnyTextView) v.findViewById(R.id.txtDescription);
            // txtAmount is looked up under the id txtWelcomeNote, so the view with that id in the
            // monthly statements layout is where transaction amounts appear.
            txtAmount = (AnyTextView) v.findViewById(R.id.txtWelcomeNote);
            lblBalanceDue1 = (AnyTextView) v.findViewById(R.id.lblBalanceDue1);
            lblDescriptionDummy = (AnyTextView) v.findViewById(R.id.lblDescriptionDummy);
            txtDueBalance = (AnyTextView) v.findViewById(R.id.txtDueBalance);
            txtMessage = (AnyTextView) v.findViewById(R.id.txtMessage);
            txtSectionMessage = (AnyTextView) v.findViewById(R.id.txtSectionMessage);
            txtDueBalanceTotal = (AnyTextView) v.findViewById(R.id.txtDueBalanceTotal);
            lblBalanceDueTwo = (AnyTextView) v.findViewById(R.id.lblBalanceDueTwo);
            linTwoSections = (LinearLayout) v.findViewById(R.id.linTwoSections);
            linThreeSections = (LinearLayout) v.findViewById(R.id.linThreeSections);
            linSectionWhite = (LinearLayout) v.findViewById(R.id.linSectionWhite);
            linSectionGrey = (LinearLayout) v.findViewById(R.id.linSectionGrey);
            linSectionMessage = (LinearLayout) v.findViewById(R.id.linSectionMessage);
            linRoot = (RelativeLayout) v.findViewById(R.id.linRoot);
            // linHeadingThreeH1 is the bar used for message-total and grand-total rows, holding
            // lblBalanceDueTwo and txtDueBalanceTotal.
            linHeadingThreeH1 = (LinearLayout) v.findViewById(R.id.linHeadingThreeH1);
        }
    }
}
