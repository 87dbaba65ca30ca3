/*
 * Builds a scrolling list of a statement transaction's details from JSON arguments. onCreate takes
 * a date format from settings when one is configured. onViewCreated parses the detail model and
 * the statement properties with gson, then handleUi appends summary rows and then each section's
 * heading and rows to linTransactionDetailsRoot. Each row builder inflates a layout, appends it,
 * reads it back as the last child, and fills and themes its text views by position or by id. The
 * top bar title comes from the parsed model, so it is only set once parsing has run.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.miromarlbc.fragments.statements.transactiondetails.StatementTransactionSection;
import com.normevo.miromarlbc.fragments.statements.transactiondetails.StatementTransactionSectionRow;
import com.normevo.miromarlbc.model.payment.StatementProperties;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

public class TransactionDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bound by ButterKnife in onCreateView and null until then; every heading and row view is
     * appended here in call order, so the order of the add methods is the order on screen.
     */
    @BindView(R.id.linTransactionDetailsRoot)
    LinearLayout linTransactionDetailsRoot;

    private StatementTransactionDetailView statementTransactionDetailView;
    private StatementProperties statementProperties;
    /**
     * Defaults to "MM/dd" and is replaced in onCreate when settings supply a format; in this class
     * it is read only through the getter.
     */
    private String dateFormat = "MM/dd";

    /**
     * Returns a fragment with no argument bundle; before its view is created the caller must
     * attach arguments holding KEY_STATEMENT_DETAIL and KEY_STATEMENT_PROPERTIES, because
     * onViewCreated reads getArguments() without a null check.
     */
    public static BaseFragment newInstance() {
        return new TransactionDetailsFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard tests getBackOfficeDateFormat, but the value stored is
        // getBackOfficeTrimmedDate from the same settings object.
        if (prefHelper.getSettingsConfiguration() != null && prefHelper.getSettingsConfiguration().getBackOfficeDateFormat() != null) {
            setDateFormat(prefHelper.getSettingsConfiguration().getBackOfficeTrimmedDate());
        }
    }

    /**
     * Holds the inflated layout from onCreateView.
     */
    View view;

    @Override
    protected void applyFragmentTheme() {
    }


    @Override
    protected void setEventListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses attachToRoot false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_transaction_details, container, false);
        // Binding must happen here, before onViewCreated, because handleUi writes into
        // linTransactionDetailsRoot.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get data from bundle
        String json = getArguments().getString("KEY_STATEMENT_DETAIL");
        String jsonProperties = getArguments().getString("KEY_STATEMENT_PROPERTIES");
        // Gson returns null for a null JSON string, and handleUi dereferences this model right
        // away, so the detail JSON must be present.
        setStatementTransactionDetailView(gson.fromJson(json, StatementTransactionDetailView.class));
        // The properties may end up null; addSection treats a null value as "always use the
        // quantity layout" for cell type 3.
        setStatementProperties(gson.fromJson(jsonProperties, StatementProperties.class));
        // Handle UI
        handleUi(statementTransactionDetailView);

    }

    /**
     * Summary rows go in first and the sections follow, because each add call appends to the end
     * of the root layout.
     */
    private void handleUi(StatementTransactionDetailView statementTransactionDetailView) {

        addCellType1(statementTransactionDetailView.getSummary());
        addSection(statementTransactionDetailView.getStatementTransactionSections());


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Can run before onViewCreated has parsed the model; in that case the title and right icon are
     * left as they are.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);

        if (customTopBar != null && statementTransactionDetailView != null) {
            customTopBar.hideRightIcon();
            customTopBar.setTitle(statementTransactionDetailView.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }


    }

    /**
     * A null or empty list adds nothing. Within each section the heading is added first, then the
     * rows in list order, each sent to a builder by its cell type.
     */
    private void addSection(ArrayList<StatementTransactionSection> statementTransactionSections) {
        if (statementTransactionSections != null && statementTransactionSections.size() > 0) {
            for (StatementTransactionSection statementTransactionSection : statementTransactionSections) {
                // getActivity() must be non-null here, so this only works while the fragment is
                // attached.
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent, so the root's layout_ attributes from the XML are not
                // applied as layout params.
                View v = inflater.inflate(R.layout.layout_section, null);
                // A section without a heading discards the inflated view, and only its rows are
                // shown.
                if (statementTransactionSection.getSectionHeading() != null) {
                    linTransactionDetailsRoot.addView(v);
                    // Reads back the view just added, which is v itself; the cast assumes the
                    // section layout's root is a LinearLayout with the heading TextView as child
                    // 0.
                    LinearLayout linLayout = (LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount() - 1);
                    TextView txtsection = (TextView) linLayout.getChildAt(0);
                    txtsection.setText(statementTransactionSection.getSectionHeading());
                    themeManager.applyH2ViewStyle(linLayout);
                    themeManager.applyH2TextStyle(txtsection);
                    Utilities.applyMarquee(txtsection);
                }
                if (statementTransactionSection.getStatementTransactionSectionRows() != null && statementTransactionSection.getStatementTransactionSectionRows().size() > 0) {
                    for (StatementTransactionSectionRow statementTransactionSectionRow : statementTransactionSection.getStatementTransactionSectionRows()) {
                        // Logs every row's cell type at error level.
                        Log.e("Cell Type: ", "" + statementTransactionSectionRow.getCellType());
                        switch (statementTransactionSectionRow.getCellType()) {
                            case 1:
                                addCellType1(statementTransactionSectionRow);
                                break;
                            case 2:
                                addCellType2(statementTransactionSectionRow);
                                break;
                            case 3:
                                // Picks the quantity layout unless the properties say not to show
                                // a quantity of one. Example: properties present,
                                // isShowQuantityForOneItem false and quantity 1 gives addCellType5
                                // (description and amount only); quantity 2 or null, or null
                                // properties, gives addCellType3. When properties are non-null,
                                // getStatementTransactionProperties() must not be null.
                                if (getStatementProperties() == null || getStatementProperties().getStatementTransactionProperties().isShowQuantityForOneItem() || statementTransactionSectionRow.getQuantity() == null || statementTransactionSectionRow.getQuantity() >= 2) {
                                    addCellType3(statementTransactionSectionRow);
                                } else {
                                    addCellType5(statementTransactionSectionRow);
                                }
                                break;
                            case 4:
                                addCellType4(statementTransactionSectionRow);
                                break;
                            case 5:
                                addCellType5(statementTransactionSectionRow);
                                break;
                            case 6:
                                addCellType6(statementTransactionSectionRow);
                                break;
                            case 7:
                                addCellTypeThreeColumns(statementTransactionSectionRow);
                                break;
                            // Rows with any other cell type render nothing.
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }


    /**
     * Cell type 4 shows only the description; the layout root must be a LinearLayout whose child 0
     * is a TextView.
     */
    private void addCellType4(StatementTransactionSectionRow statementTransactionSectionRow) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.layout_section_cell_type_four, null);
        linTransactionDetailsRoot.addView(v);
        LinearLayout linLayout = (LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount() - 1);
        TextView txtDescription = (TextView) linLayout.getChildAt(0);
        txtDescription.setText(statementTransactionSectionRow.getDescription());
        themeManager.applyB1TextStyle(txtDescription);
    }

    /**
     * Renders the summary list with one summary-layout view per row, showing subtitle and
     * description in secondary colours. This is a different layout from the single-row
     * addCellType1 overload used for section rows of type 1.
     */
    private void addCellType1(ArrayList<StatementTransactionSectionRow> lstStatementTransactionSectionRow) {
        if (lstStatementTransactionSectionRow != null && lstStatementTransactionSectionRow.size() > 0) {
            for (StatementTransactionSectionRow statementTransactionSectionRow : lstStatementTransactionSectionRow) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.layout_section_summary, null);
                linTransactionDetailsRoot.addView(v);
                LinearLayout linLayout = (LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount() - 1);
                TextView txtSubTitle = (TextView) linLayout.getChildAt(0);
                TextView txtDescription = (TextView) linLayout.getChildAt(1);
                txtSubTitle.setText(statementTransactionSectionRow.getSubTitle());
                txtDescription.setText(statementTransactionSectionRow.getDescription());
                themeManager.applyH2TextStyle(txtSubTitle);
                themeManager.applyH2TextStyle(txtDescription);
                themeManager.applySecondaryFontColor(txtDescription);
                themeManager.applySecondaryFontColor(txtSubTitle);
                themeManager.applySecondaryColor(linLayout);
                Utilities.applyMarquee(txtDescription);
            }
        }
    }

    /**
     * Cell type 2 shows a description and an amount in primary colours. The amount is passed to
     * the currency formatter as Double.toString output; for example, 12.5 becomes "12.5" and 10
     * becomes "10.0".
     */
    private void addCellType2(StatementTransactionSectionRow statementTransactionSectionRow) {
        if (statementTransactionSectionRow != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.layout_section_total_charges, null);
            linTransactionDetailsRoot.addView(v);

            LinearLayout linLayout = (LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount() - 1);
            // findViewById also matches the view it is called on, so linROot may be the inflated
            // root or a descendant; the primary background colour goes there.
            LinearLayout linRoot = (LinearLayout) linLayout.findViewById(R.id.linROot);
            // The layout must have a LinearLayout as child 0, holding the title at index 0 and the
            // amount at index 1.
            LinearLayout linInterior = (LinearLayout) linLayout.getChildAt(0);
            TextView txtTitle = (TextView) linInterior.getChildAt(0);
            TextView txtAmount = (TextView) linInterior.getChildAt(1);

            txtTitle.setText(statementTransactionSectionRow.getDescription());
            txtAmount.setText(Utilities.getCurrencyWithAmount(Double.toString(statementTransactionSectionRow.getAmount())));

            themeManager.applyPrimaryFontColor(txtTitle);
            themeManager.applyPrimaryFontColor(txtAmount);
            themeManager.applyPrimaryColor(linRoot);
        }
    }

    /**
     * Section cell type 1 uses the same child structure as type 2 but the check-details layout,
     * and adds a marquee to the title.
     */
    private void addCellType1(StatementTransactionSectionRow statementTransactionSectionRow) {
        if (statementTransactionSectionRow != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.layout_section_check_details, null);
            linTransactionDetailsRoot.addView(v);
            LinearLayout linLayout = (LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount() - 1);
            LinearLayout linRoot = (LinearLayout) linLayout.findViewById(R.id.linROot);
            LinearLayout linInterior = (LinearLayout) linLayout.getChildAt(0);
            TextView txtTitle = (TextView) linInterior.getChildAt(0);
            TextView txtAmount = (TextView) linInterior.getChildAt(1);

            txtTitle.setText(statementTransactionSectionRow.getDescription());
            txtAmount.setText(Utilities.getCurrencyWithAmount(Double.toString(statementTransactionSectionRow.getAmount())));

            themeManager.applyPrimaryFontColor(txtTitle);
            themeManager.applyPrimaryFontColor(txtAmount);
            themeManager.applyPrimaryColor(linRoot);
            Utilities.applyMarquee(txtTitle);
        }
    }

    /**
     * Cell type 3 uses a RelativeLayout root and finds its views by id rather than by position.
     */
    private void addCellType3(StatementTransactionSectionRow statementTransactionSectionRow) {
        if (statementTransactionSectionRow != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.layout_section_total_two_lines, null);
            linTransactionDetailsRoot.addView(v);
            RelativeLayout relLayout = (RelativeLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount() - 1);
            TextView txtSubTitle = (TextView) relLayout.findViewById(R.id.txtSubTitle);
            TextView txtDescription = (TextView) relLayout.findViewById(R.id.txtDescription);
            TextView txtAmount = (TextView) relLayout.findViewById(R.id.txtAmount);
            View viewDivider = (View) relLayout.findViewById(R.id.viewDivider);


            // The row's subtitle goes into the view with id txtDescription, and its description
            // goes into txtSubTitle.
            txtDescription.setText(statementTransactionSectionRow.getSubTitle());
            txtSubTitle.setText(statementTransactionSectionRow.getDescription());
            txtAmount.setText(Utilities.getCurrencyWithAmount(Double.toString(statementTransactionSectionRow.getAmount())));


            themeManager.applyB1TextStyle(txtSubTitle);
            themeManager.applyB1TextStyle(txtDescription);
            themeManager.applyB1TextStyle(txtAmount);
            themeManager.applyDividerColor(viewDivider);
        }
    }

    /**
     * Cell type 7 shows subtitle, description and formatted amount, with the amount placed in the
     * view whose id is txtWelcomeNote.
     */
    private void addCellTypeThreeColumns(StatementTransactionSectionRow statementTransactionSectionRow) {
        if (statementTransactionSectionRow != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.layout_section_cell_type_three, null);
            linTransactionDetailsRoot.addView(v);
            LinearLayout linLayout = (LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount() - 1);
            TextView txtSubTitle = (TextView) linLayout.findViewById(R.id.txtSubTitle);
            TextView txtDescription = (TextView) linLayout.findViewById(R.id.txtDescription);
            TextView txtAmount = (TextView) linLayout.findViewById(R.id.txtWelcomeNote);
            View viewDivider = (View) linLayout.findViewById(R.id.viewDivider);


            txtSubTitle.setText(statementTransactionSectionRow.getSubTitle());
            txtDescription.setText(statementTransactionSectionRow.getDescription());
            txtAmount.setText(Utilities.getCurrencyWithAmount(Double.toString(statementTransactionSectionRow.getAmount())));


            themeManager.applyB1TextStyle(txtSubTitle);
            themeManager.applyB1TextStyle(txtDescription);
            themeManager.applyB1TextStyle(txtAmount);
            themeManager.applyDividerColor(viewDivider);
        }
    }

    /**
     * Cell type 6 shares the two-column layout with type 5 but shows subtitle and description,
     * with no amount.
     */
    private void addCellType6(StatementTransactionSectionRow statementTransactionSectionRow) {
        if (statementTransactionSectionRow != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.layout_section_two_columns, null);
            linTransactionDetailsRoot.addView(v);
            LinearLayout linRoot = (LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount() - 1);
            LinearLayout linLayout = (LinearLayout) linRoot.getChildAt(0);
            TextView txtSubTitle = (TextView) linLayout.getChildAt(0);
            TextView txtDescription = (TextView) linLayout.getChildAt(1);


            txtSubTitle.setText(statementTransactionSectionRow.getSubTitle());
            txtDescription.setText(statementTransactionSectionRow.getDescription());


            themeManager.applyB1TextStyle(txtSubTitle);
            themeManager.applyB1TextStyle(txtDescription);

        }
    }

    /**
     * Cell type 5 shows the description and the formatted amount. It also handles type 3 rows with
     * a quantity of one when the properties hide that quantity.
     */
    private void addCellType5(StatementTransactionSectionRow statementTransactionSectionRow) {
        if (statementTransactionSectionRow != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.layout_section_two_columns, null);
            linTransactionDetailsRoot.addView(v);
            LinearLayout linRoot = (LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount() - 1);
            LinearLayout linLayout = (LinearLayout) linRoot.getChildAt(0);
            TextView txtDescription1 = (TextView) linLayout.getChildAt(0);
            TextView txtDescription2 = (TextView) linLayout.getChildAt(1);


            txtDescription1.setText(statementTransactionSectionRow.getDescription());
            txtDescription2.setText(Utilities.getCurrencyWithAmount(Double.toString(statementTransactionSectionRow.getAmount())));


            themeManager.applyB1TextStyle(txtDescription1);
            themeManager.applyB1TextStyle(txtDescription2);
        }
    }

    public StatementTransactionDetailView getStatementTransactionDetailView() {
        return statementTransactionDetailView;
    }

    /**
     * setCustomTopBar reads this field for the title.
     */
    public void setStatementTransactionDetailView(StatementTransactionDetailView statementTransactionDetailView) {
        this.statementTransactionDetailView = statementTransactionDetailView;
    }

    public LinearLayout getLinTransactionDetailsRoot() {
        return linTransactionDetailsRoot;
    }

    public void setLinTransactionDetailsRoot(LinearLayout linTransactionDetailsRoot) {
        this.linTransactionDetailsRoot = linTransactionDetailsRoot;
    }

    public StatementProperties getStatementProperties() {
        return statementProperties;
    }

    /**
     * May be null; addSection checks for null before reading the transaction properties.
     */
    public void setStatementProperties(StatementProperties statementProperties) {
        this.statementProperties = statementProperties;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    /**
     * Set from settings in onCreate.
     */
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }
}
