/*
 * Shows the member's account screen as three tabs (recent activity, monthly statements, payment),
 * each displayed as a child fragment swapped into one frame. Views are bound when the layout is
 * inflated. onViewCreated then opens the tab in selectedIndex, wires the click and pull-to-refresh
 * listeners, and asks PaymentManager for payment properties, hiding the payment tab when the
 * payment option is 0. Pull-to-refresh and item clicks are passed on as local broadcasts rather
 * than handled here. The date format and the swipe-to-refresh switches are exposed for other code
 * to read or change.
 */
package com.normevo.miromarlbc.fragments.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.appconfigurations.AppConfigurationManager;
import com.normevo.miromarlbc.dao.payment.PaymentManager;
import com.normevo.miromarlbc.dao.statement.StatementManager;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.statements.MonthStatementFragment;
import com.normevo.miromarlbc.fragments.statements.PayStatementFragment;
import com.normevo.miromarlbc.fragments.statements.RecentStatementFragment;
import com.normevo.miromarlbc.model.payment.PaymentProperties;

import java.util.ArrayList;
import java.util.List;

public class MyAccountsFragment extends BaseFragment implements View.OnClickListener, OnItemClickCallback {
    StatementManager statementManager;
    View view;
    AppConfigurationManager appConfigurationManager;
    @BindView(R.id.relPayment)
    RelativeLayout relPayment;
    @BindView(R.id.swipeToRefresh)
    public SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.txtRecentTab)
    AnyTextView txtRecentTab;
    @BindView(R.id.txtStatementsTab)
    AnyTextView txtStatementsTab;
    @BindView(R.id.txtPayTab)
    AnyTextView txtPayTab;
    @BindView(R.id.linH1Bg)
    LinearLayout linH1Bg;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;
    /**
     * container for the child statement fragments
     */
    @BindView(R.id.frame_child_content)
    FrameLayout frameChildContent;
    @BindView(R.id.viewTab)
    View viewTab;
    @BindView(R.id.viewRecentTab)
    View viewRecentTab;
    @BindView(R.id.viewTxtStatementsTab)
    View viewTxtStatementsTab;
    @BindView(R.id.viewPaymentTab)
    View viewPaymentTab;
    /**
     * Holds the payment properties from the last valid response and stays null until one arrives.
     */
    public PaymentProperties paymentProperties;
    private PaymentManager paymentManager;
    /**
     * Last item passed to onItemClicked, kept in a public field next to the card broadcast.
     */
    public Object object;

    /**
     * this gets called from outside
     */
    public static BaseFragment newInstance() {
        return new MyAccountsFragment();
    }

    /**
     * Default date pattern; onCreate replaces it with the trimmed back-office format when the
     * settings provide one.
     */
    private String dateFormat = "MM/dd";
    /**
     * Tab last chosen by a click, where 0 is recent, 1 is statements and 2 is payment; onClick
     * compares against it to skip reopening the current tab.
     */
    private int selectedFragmentIndex = 1;

    /**
     * sets up the managers and takes the date format from the settings configuration
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the statements tab (index 1) the one opened by handleTabs in onViewCreated.
        this.selectedIndex = 1;
        statementManager = new StatementManager(getActivity());
        paymentManager = new PaymentManager(getActivity());
        appConfigurationManager = new AppConfigurationManager(getActivity());
        // Both null checks must pass before the trimmed format replaces "MM/dd"; if either value
        // is null, the default stays.
        if (prefHelper.getSettingsConfiguration() != null) {
            if (prefHelper.getSettingsConfiguration().getBackOfficeDateFormat() != null) {
                this.setDateFormat(prefHelper.getSettingsConfiguration().getBackOfficeTrimmedDate());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_accounts, container, false);
        // Binding here fills the view fields before onViewCreated uses them in handleTabs and in
        // the listeners.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab is opened before the listeners are set, so the first child fragment appears
        // without any click.
        handleTabs(selectedIndex);
        setEventListeners();
        // Starts the asynchronous payment lookup, so the payment tab can disappear after it has
        // already been drawn.
        getPaymentProperties();
        initViews();
    }

    /**
     * used for setting event Listeners
     */
    @Override
    protected void setEventListeners() {
        txtPayTab.setOnClickListener(this);
        txtRecentTab.setOnClickListener(this);
        txtStatementsTab.setOnClickListener(this);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once; any reloading is left to receivers of the refresh
                // broadcast.
                swipeToRefresh.setRefreshing(false);
                sendRefreshBroadCast();
            }
        });

    }

    /**
     * Re enables swipe to refresh
     */
    public void enableSwipeToRefresh() {
        swipeToRefresh.setEnabled(true);
    }

    /**
     * disables swipe to refresh
     */
    public void disableSwipeToRefresh() {
        swipeToRefresh.setEnabled(false);
    }

    @Override
    protected void applyFragmentTheme() {
        // The header background takes the secondary colour and each tab's underline takes the
        // accent colour; the tab labels get the H2 style as one group, then the secondary font
        // colour one by one.
        themeManager.applySecondaryColor(linH1Bg);
        themeManager.applyAccentColor(viewRecentTab);
        themeManager.applyAccentColor(viewPaymentTab);
        themeManager.applyAccentColor(viewTxtStatementsTab);
        ArrayList<Object> list = new ArrayList<>();
        list.add(txtRecentTab);
        list.add(txtPayTab);
        list.add(txtStatementsTab);
        themeManager.applyGroupH2TextStyle(list);
        themeManager.applySecondaryFontColor(txtRecentTab);
        themeManager.applySecondaryFontColor(txtPayTab);
        themeManager.applySecondaryFontColor(txtStatementsTab);
    }

    /**
     * Sets the custom top bar for this fragment and passes it on to the month statement fragment
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Any exception is printed and swallowed, so the top bar can be left partly set up, for
        // example with the icon hidden but no title.
        try {
            customTopBar.hideRightIcon();
            if (getMainActivity().getTitleText() != null) {
                customTopBar.setTitle(getMainActivity().getTitleText());
            }
            // Only a MonthStatementFragment child receives the top bar; while the recent or
            // payment tab is open, nothing is forwarded.
            BaseFragment baseFragment = getStatementFragments();
            if (baseFragment != null)
                baseFragment.setCustomTopBar(getCustomTopBar());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initViews() {
    }

    @Override
    public void onClick(View view) {
        // A tab click rebuilds the content only when it differs from selectedFragmentIndex; for
        // example, tapping statements while the index is 1 does nothing, while tapping pay sets 2
        // and loads PayStatementFragment.
        switch (view.getId()) {
            case R.id.txtStatementsTab: {
                if (selectedFragmentIndex != 1) {
                    selectedFragmentIndex = 1;
                    handleTabs(selectedFragmentIndex);
                }
            }
            break;
            case R.id.txtRecentTab: {
                if (selectedFragmentIndex != 0) {
                    selectedFragmentIndex = 0;
                    handleTabs(selectedFragmentIndex);
                }
            }
            break;

            case R.id.txtPayTab: {
                if (selectedFragmentIndex != 2) {
                    selectedFragmentIndex = 2;
                    handleTabs(selectedFragmentIndex);
                }
            }
            break;
            // Opens a ConfirmationDialog on the activity's fragment manager, tagged with the
            // dialog class's simple name.
            case R.id.txtShowSideMenu:showDialog();
                break;

        }
    }


    /**
     * Tab index last passed to handleTabs, including values outside 0 to 2.
     */
    private int selectedIndex;

    /**
     * this handles the tabs on this fragment
     */
    public void handleTabs(int id) {
        // Each case shows only the selected tab's underline view and swaps a new child fragment
        // into frameChildContent; any other id leaves the views and the content untouched.
        switch (id) {
            case 0:
                viewRecentTab.setVisibility(View.VISIBLE);
                viewTxtStatementsTab.setVisibility(View.GONE);
                viewPaymentTab.setVisibility(View.GONE);
                replaceFragment(RecentStatementFragment.newInstance(), frameChildContent.getId(), false);
                break;
            case 1:
                viewRecentTab.setVisibility(View.GONE);
                viewPaymentTab.setVisibility(View.GONE);
                viewTxtStatementsTab.setVisibility(View.VISIBLE);
                replaceFragment(MonthStatementFragment.newInstance(), frameChildContent.getId(), false);
                break;
            case 2:
                viewRecentTab.setVisibility(View.GONE);
                viewPaymentTab.setVisibility(View.VISIBLE);
                viewTxtStatementsTab.setVisibility(View.GONE);

                replaceFragment(PayStatementFragment.newInstance(), frameChildContent.getId(), false);
                break;
            default:
                break;
        }
        // Stored even in the default case, so getSelectedIndex can report an id that opened no
        // tab.
        selectedIndex = id;
    }

    private void getRecentActivity() {
        statementManager.loadRecentActivity(Configuration.getInstance().getMember().getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {

            }
        });
    }


    public void showDialog() {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog();
        confirmationDialog.show(getActivity().getSupportFragmentManager(), confirmationDialog.getClass().getSimpleName());
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * The loader is hidden on every response, valid or not; an invalid response leaves the payment
     * tab visible and paymentProperties null.
     */
    private void getPaymentProperties() {
        showLoader();
        paymentManager.loadPaymentProperties(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    // This local shadows the field; showHidePaymentTab stores it through
                    // setPaymentProperties.
                    PaymentProperties paymentProperties = (PaymentProperties) response.getResponse();
                    showHidePaymentTab(paymentProperties);
                }

            }
        });
    }

    private void showHidePaymentTab(PaymentProperties paymentProperties) {
        setPaymentProperties(paymentProperties);
        // Only a payment option of 0 hides the payment container, its tab label and viewTab; other
        // values leave them as they are, and nothing here shows them again.
        if (paymentProperties.getPaymentOption() == 0) {
            relPayment.setVisibility(View.GONE);
            txtPayTab.setVisibility(View.GONE);
            viewTab.setVisibility(View.GONE);
        }
    }

    public PaymentManager getPaymentManager() {
        return paymentManager;
    }

    public void setPaymentProperties(PaymentProperties paymentProperties) {
        this.paymentProperties = paymentProperties;
    }


    /**
     * Sends the broadcast to all subscribed activities
     */
    public void sendRefreshBroadCast() {
        // LocalBroadcastManager delivers the intent only to receivers registered in this app
        // process for this action string.
        Intent intent = new Intent("com.miromarlbc.refresh");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Sends the broadcast to all subscribed activities
     */
    public void sendCardBroadCast(Object object) {

        Intent intent = new Intent("com.miromarlbc.cards");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public void onItemClicked(Object object) {
        try {
            // The clicked item is stored in the object field before the card broadcast is sent; an
            // exception from either step is printed and swallowed.
            this.object=object;
            sendCardBroadCast(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Walks the child fragments in the manager's order and returns the first
     * MonthStatementFragment, or null when the list is null, empty or holds none.
     */
    public BaseFragment getStatementFragments() {
        List<Fragment> list = getChildFragmentManager().getFragments();
        if (list != null && !list.isEmpty()) {
            for (Fragment fragment : list) {
                if (fragment instanceof MonthStatementFragment)
                    return (BaseFragment) fragment;
            }
        }
        return null;
    }
}
