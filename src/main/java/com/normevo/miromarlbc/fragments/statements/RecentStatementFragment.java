/*
 * Shows a member's recent statement as a single RecyclerView list, loading everything
 * asynchronously through manager callbacks. After the view is created, statement properties are
 * fetched first; their callback then fetches the recent statement, and optionally the member
 * minimums, before the rows are built. Transactions, summary rows, minimum rows and a credit-book
 * heading are all inserted into one shared list, which StatementsRecyclerBinder renders by each
 * row's display type. Row clicks open either a transaction detail screen or the credit-book
 * screen, and a local broadcast reloads the statement.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.appconfigurations.AppConfigurationManager;
import com.normevo.miromarlbc.dao.statement.MemberCreditBook;
import com.normevo.miromarlbc.dao.statement.Statement;
import com.normevo.miromarlbc.dao.statement.StatementManager;
import com.normevo.miromarlbc.dao.statement.StatementTransaction;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.statements.creditbook.MemberCreditBookFragment;
import com.normevo.miromarlbc.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.miromarlbc.model.MinimumService;
import com.normevo.miromarlbc.model.payment.MinimumProperties;
import com.normevo.miromarlbc.model.payment.StatementProperties;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.utils.VerticalSpaceItemDecoration;
import com.normevo.miromarlbc.viewbinders.recyclerviews.StatementsRecyclerBinder;

import java.util.ArrayList;

public class RecentStatementFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle key under which getCreditBooks passes the JSON list of credit books to
     * MemberCreditBookFragment.
     */
    public static final String KEY_CREDITBOOKS = "KEY_CREDITBOOKS";
    /**
     * Context value passed to the configuration manager when statement properties are requested.
     */
    private final static Integer RECENT_ACTIVITY_CONTEXT = 2;

    @BindView(R.id.viewScroll)
    ImageView viewScroll;
    @BindView(R.id.listData)
    RecyclerView listData;
    private ArrayListAdapter<StatementTransaction> adapter;
    private StatementsRecyclerBinder adapterStatements;
    /**
     * Latest statement from loadRecentActivity, kept so that a later properties load or minimums
     * load can rebuild the list without fetching it again.
     */
    private Statement statement;
    /**
     * Null until the properties callback arrives; showStatements and handleMinimum read it through
     * getStatementProperties.
     */
    private StatementProperties statementProperties;
    /**
     * Row list for the adapter, rebuilt by each showStatements call; the add helpers append to it,
     * so they must run after it is assigned there.
     */
    private ArrayList<StatementTransaction> statementTransactions;
    private ArrayList<MemberCreditBook> memberCreditBooks;
    /**
     * Created in onCreate, so it is ready before onViewCreated starts any load.
     */
    StatementManager statementManager;
    private AppConfigurationManager appConfigurationManager;
    View view;

    public static BaseFragment newInstance() {
        return new RecentStatementFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statementManager = new StatementManager(getActivity());
        appConfigurationManager = new AppConfigurationManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field as well as returned; ButterKnife fills listData and viewScroll from this
        // view.
        view = inflater.inflate(R.layout.fragment_recent_statement, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Starts the whole load chain: the properties callback calls getRecentStatement, or
        // redraws if a statement is already held.
        loadStatementProperties();
        setEventListeners();
        // Paired with the unregister call in onDestroyView, so refresh broadcasts only arrive
        // while the view exists.
        registerBroadCastReceiver();
    }

    @Override
    protected void applyFragmentTheme() {
        ArrayList<ViewGroup> listViewGroups = new ArrayList<>();
        themeManager.applyGroupH2View(listViewGroups);

        ArrayList<Object> textViewGroups = new ArrayList<>();
        themeManager.applyGroupH2TextStyle(textViewGroups);

    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterBroadCastReceiver();
    }

    /**
     * Fetches the recent statement for the current member. Minimums are fetched in a second call
     * only when properties are loaded and enable the member minimum panel; otherwise the statement
     * is drawn at once. If the minimums call fails, the statement is still drawn without them, and
     * an empty minimums list leaves any minimums the statement already has untouched.
     */
    private void getRecentStatement() {
        showLoader();
        statementManager.loadRecentActivity(Configuration.getInstance().getMember().getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    // Stored before the nested call so the inner callback can read it through
                    // getStatement.
                    setStatement((Statement) response.getResponse());
                    if (statementProperties != null && getStatementProperties().getMinimumProperties().isShowMemberMinimumPanel()) {
                        statementManager.loadRecentMinimums(Configuration.getInstance().getMember().getMemberId(), new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                hideLoader();
                                if (response.isValid()) {
                                    if (getStatement() != null) {
                                        ArrayList<MinimumService> minimums = (ArrayList<MinimumService>) response.getResponse();
                                        if (minimums != null && !minimums.isEmpty()) {
                                            getStatement().setMinimums(minimums);
                                        }
                                        showStatements(getStatement());
                                    }
                                } else if (getStatement() != null) {
                                    showStatements(getStatement());
                                }
                            }
                        });
                    } else {
                        if (getStatement() != null) {
                            showStatements(getStatement());
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the row list in display order: summary and heading rows around the transactions, then
     * minimum rows, then the credit-book heading. The list is bound to the recycler only when the
     * statement has at least one transaction, so minimum and credit-book rows appear only then.
     * Any exception is printed and the list is left as it was.
     */
    private void showStatements(Statement statement) {
        try {
            if (getStatementProperties() != null && statement != null) {
                String balanceForward = Utilities.getCurrencyWithAmount(Double.toString(statement.getBalanceForward()));
                // Copying keeps the inserted header and summary rows out of the statement's own
                // list, so a second call on the same statement does not stack duplicate headers.
                statementTransactions = statement.getStatementTransactions() != null ? new ArrayList<>(statement.getStatementTransactions()) : null;
                if (statementTransactions != null && statementTransactions.size() > 0) {
                    loadAdditionalTransactions(statementTransactions);
                }
                if (statement.getMinimums() != null && statement.getMinimums().size() > 0) {
                    handleMinimum(statement.getMinimums());
                }
                if (getStatementProperties().isShowCreditBook()) {
                    // The empty value still passes the null check in addMinimumSectionHeader, so
                    // this heading row is added.
                    addMinimumSectionHeader("Credit Book Details", "");
                }
                if (statementTransactions != null && statementTransactions.size() > 0) {
                    initRecyclerView(statementTransactions);

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each insert at index 0 pushes the previous ones down, so the final order is balance forward,
     * the title, the column headings, the original transactions, then amount due at the end. For
     * example, 3 transactions become 7 rows. Amounts are read from the statement field, not from
     * the list passed in.
     */
    private void loadAdditionalTransactions(ArrayList<StatementTransaction> transactionsList) {
        try {
            StatementTransaction headerStatementTransaction = new StatementTransaction();
            headerStatementTransaction.setRowDisplayType(StatementsRecyclerBinder.ROW_DISPLAY_TYPE_THREE_HEADINGS);
            headerStatementTransaction.setTransDesc1("Date");
            headerStatementTransaction.setTransDesc2("Description");
            headerStatementTransaction.setTransDesc3("Total Charges");
            transactionsList.add(0, headerStatementTransaction);

            /***
             * Recent charges
             */
            StatementTransaction titleStatementTransaction = new StatementTransaction();
            titleStatementTransaction.setRowDisplayType(StatementsRecyclerBinder.ROW_DISPLAY_TYPE_ONE_HEADINGS);
            titleStatementTransaction.setTransDesc1("RECENT CHARGES");
            transactionsList.add(0, titleStatementTransaction);

            /***
             * Previous balance
             */

            StatementTransaction balanceForwardStatementTransaction = new StatementTransaction();
            balanceForwardStatementTransaction.setTotalAmount(statement.getBalanceForward());
            balanceForwardStatementTransaction.setRowDisplayType(StatementsRecyclerBinder.ROW_DISPLAY_TYPE_RECENT_VALUE);
            transactionsList.add(0, balanceForwardStatementTransaction);


            /***
             * Total amount due
             */
            StatementTransaction dueAmountStatementTransaction = new StatementTransaction();
            dueAmountStatementTransaction.setTotalAmount(statement.getAmountDue());
            dueAmountStatementTransaction.setRowDisplayType(StatementsRecyclerBinder.ROW_DISPLAY_TYPE_BALANCE_DUE);
            transactionsList.add(dueAmountStatementTransaction);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecyclerView(ArrayList<StatementTransaction> transactionsList) {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listData.setLayoutManager(mLayoutManager);
        // Checking the count keeps repeated refreshes from stacking extra spacing decorations on
        // the same recycler.
        if (listData.getItemDecorationCount() == 0) {
            listData.addItemDecoration(new VerticalSpaceItemDecoration(1));
        }
        // The fragment is passed as the click listener, so row clicks come back to onClick.
        adapterStatements = new StatementsRecyclerBinder(getActivity(), this, true, prefHelper, transactionsList);
        listData.setAdapter(adapterStatements);
    }


    public Statement getStatement() {
        return statement;
    }

    public void setStatement(Statement statement) {
        this.statement = statement;
    }

    /**
     * Appends one label row, then for each minimum only the rows its flags enable. Name uses the
     * two-section heading type and the others use the minimum row type. Dates are converted from
     * MM/dd/yyyy to the back-office date format, and amounts go through doubleValue and
     * Double.toString before currency formatting.
     */
    private void handleMinimum(ArrayList<MinimumService> minimumServices) {
        if (minimumServices != null && minimumServices.size() > 0) {

            MinimumProperties minimumProperties = getStatementProperties().getMinimumProperties();
            if (minimumProperties.isShowMemberMinimumPanel()) {
                addMinimumUILabel("Member Minimum");
                for (MinimumService ms : minimumServices) {
                    if (minimumProperties.isShowMinimumName()) {
                        addMinimumSectionHeader("Name", ms.getName());
                    }
                    if (minimumProperties.isShowMinimumType()) {
                        addMinimumSection("Type", ms.getType());
                    }
                    if (minimumProperties.isShowMinimumStartPeriod()) {
                        addMinimumSection("Start Period", Utilities.getFormattedDate(ms.getStartDate(), "MM/dd/yyyy", prefHelper.getSettingsConfiguration().getBackOfficeDateFormat()));
                    }
                    if (minimumProperties.isShowMinimumEndPeriod()) {
                        addMinimumSection("End Period", Utilities.getFormattedDate(ms.getEndDate(), "MM/dd/yyyy", prefHelper.getSettingsConfiguration().getBackOfficeDateFormat()));
                    }
                    if (minimumProperties.isShowSpentMinimumAmount()) {
                        addMinimumSection("Spend Amount", Utilities.getCurrencyWithAmount(Double.toString(ms.getUsed().doubleValue())));
                    }
                    if (minimumProperties.isShowUnspentMinimumAmount()) {
                        addMinimumSection("Unspent Amount", Utilities.getCurrencyWithAmount(Double.toString(ms.getRemaining().doubleValue())));
                    }
                    if (minimumProperties.isShowTotalMinimumAmount()) {
                        addMinimumSection("Total Amount", Utilities.getCurrencyWithAmount(Double.toString(ms.getObligation().doubleValue())));
                    }
                }
            }

        }
    }

    /**
     * Adds a two-part heading row; a null value adds nothing. The outer list must be non-null,
     * otherwise the add throws and the exception is only printed.
     */
    private void addMinimumSectionHeader(String key, String value) {
        if (value == null) {
            return;
        }
        try {
            StatementTransaction minimumTransaction = new StatementTransaction();
            minimumTransaction.setRowDisplayType(StatementsRecyclerBinder.ROW_DISPLAY_TYPE_TWO_SECTIONS_HEADING);
            minimumTransaction.setTransDesc1(key);
            minimumTransaction.setTransDesc2(value);
            statementTransactions.add(minimumTransaction);
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Adds a one-line heading row with the same null rule as the other add helpers.
     */
    private void addMinimumUILabel(String value) {
        if (value == null) {
            return;
        }
        try {
            StatementTransaction minimumTransaction = new StatementTransaction();
            minimumTransaction.setRowDisplayType(StatementsRecyclerBinder.ROW_DISPLAY_TYPE_ONE_HEADINGS);
            minimumTransaction.setTransDesc1(value);
            statementTransactions.add(minimumTransaction);
        } catch (Exception exe) {
            try {
                exe.printStackTrace();
            } catch (Exception exe1) {
                exe1.printStackTrace();
            }
        }
    }

    /**
     * Adds a key and value row of the minimum type; a null value, such as a missing minimum type,
     * skips the row.
     */
    private void addMinimumSection(String key, String value) {
        if (value == null) {
            return;
        }
        try {
            StatementTransaction minimumTransaction = new StatementTransaction();
            minimumTransaction.setRowDisplayType(StatementsRecyclerBinder.ROW_DISPLAY_TYPE_MINIMUM);
            minimumTransaction.setTransDesc1(key);
            minimumTransaction.setTransDesc2(value);
            statementTransactions.add(minimumTransaction);
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    private void initViews() {

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
    }

    @Override
    public void onClick(View v) {
        // Rows carry their StatementTransaction as the view tag. Tagged rows of other display
        // types do nothing.
        switch (v.getId()) {
            case R.id.linThreeSections:
                StatementTransaction trans = (StatementTransaction) v.getTag();
                if (trans != null) {
                    if (trans.getRowDisplayType() == StatementsRecyclerBinder.ROW_DISPLAY_TYPE_TRANSACTION) {
                        loadStatementDetails(trans);
                    }
                    return;
                }
                // a row without a tag falls through to the credit books
            case R.id.linTopThreeH1:

                // When no issuing source is configured, a single space is sent instead; the
                // issuedTo argument is always a single space.
                if (getStatementProperties().getCreditIssuedFrom() != null && !getStatementProperties().getCreditIssuedFrom().isEmpty()) {
                    getCreditBooks(getMember().getMemberId(), true, getStatementProperties().getCreditIssuedFrom(), " ");
                } else {
                    getCreditBooks(getMember().getMemberId(), true, " ", " ");
                }
                return;
        }
    }

    /**
     * Attaches the current properties to the transaction before the request, then on success
     * passes both the detail view and the properties as JSON strings in the bundle of
     * TransactionDetailsFragment. On failure it shows the server message, or a fixed text when no
     * response came back.
     */
    private void loadStatementDetails(StatementTransaction statementTransaction) {
        showLoader();
        statementTransaction.setStatementProperties(getStatementProperties());
        statementManager.loadStatementTransactionDetailView(statementTransaction, new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                hideLoader();
                if (result != null && result.isValid()) {
                    StatementTransactionDetailView transactionDetailView = (StatementTransactionDetailView) result.getResponse();
                    Bundle bundle = new Bundle();
                    String statementPref = gson.toJson(transactionDetailView);
                    bundle.putString("KEY_STATEMENT_DETAIL", statementPref);
                    StatementProperties statementProperties = getStatementProperties();
                    bundle.putString("KEY_STATEMENT_PROPERTIES", gson.toJson(statementProperties));
                    TransactionDetailsFragment transactionDetailsFragment = new TransactionDetailsFragment();
                    transactionDetailsFragment.setArguments(bundle);
                    replaceFragment(transactionDetailsFragment);

                } else {
                    showInfoDialog(result != null ? result.getResponseMessage() : "Unable to load the transaction details");
                }
            }
        });
    }

    /**
     * Lazily starts a load when nothing is cached, but the load is asynchronous, so this still
     * returns null until its callback sets the field.
     */
    private StatementProperties getStatementProperties() {
        if (statementProperties == null) {
            loadStatementProperties();
        }
        return statementProperties;
    }

    /**
     * On success the callback stores the properties, then redraws the held statement or, if none
     * is held yet, fetches it. An invalid result leaves the field null, and nothing is shown.
     */
    private void loadStatementProperties() {
        showLoader();
        appConfigurationManager.getStatementProperties(RECENT_ACTIVITY_CONTEXT, new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                hideLoader();
                if (result.isValid()) {
                    statementProperties = (StatementProperties) result.getResponse();
                    if (getStatement() != null) {
                        showStatements(getStatement());
                    } else {
                        getRecentStatement();
                    }
                }
            }
        });
    }

    private void registerBroadCastReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshBroadCastReceiver,
                new IntentFilter("com.miromarlbc.refresh"));
    }

    private void unRegisterBroadCastReceiver() {
        // The receiver field is set when the fragment is constructed, so it is non-null whenever
        // this runs.
        if (refreshBroadCastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshBroadCastReceiver);
        }
    }

    /**
     * A local broadcast with the refresh action reloads the statement, which rebuilds the whole
     * list.
     */
    private BroadcastReceiver refreshBroadCastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            getRecentStatement();
        }

    };

    public ArrayList<MemberCreditBook> getMemberCreditBooks() {
        return memberCreditBooks;
    }

    public void setMemberCreditBooks(ArrayList<MemberCreditBook> memberCreditBooks) {
        this.memberCreditBooks = memberCreditBooks;
    }

    /**
     * Navigates to the credit-book screen only when the call succeeds and returns at least one
     * book; otherwise it just hides the loader. The list is stored in memberCreditBooks before it
     * is serialized into the arguments.
     */
    private void getCreditBooks(int memberId, boolean active, String issuedFrom, String issuedTo) {
        showLoader();
        statementManager.loadCreditBooks(memberId, active, issuedFrom, issuedTo, new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                hideLoader();
                if (result.isValid()) {
                    setMemberCreditBooks((ArrayList<MemberCreditBook>) result.getResponse());
                    if (getMemberCreditBooks() != null && getMemberCreditBooks().size() > 0) {
                        Bundle args = new Bundle();
                        args.putString(KEY_CREDITBOOKS, gson.toJson(getMemberCreditBooks()));
                        MemberCreditBookFragment creditBookFragment = new MemberCreditBookFragment();
                        creditBookFragment.setArguments(args);
                        replaceFragment(creditBookFragment);

                    }
                }
            }
        });
    }
}
