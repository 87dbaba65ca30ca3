/*
 * Shows one monthly statement at a time for the member returned by getMember, and lets the user
 * step between months, open a transaction or the messages, and print or save the month as a PDF.
 * loadStatements fetches the month list into statements. showMonth then records selectedIndex,
 * relabels the three picker labels from the neighbouring entries and calls loadStatement, whose
 * callback stores the full statement and rebuilds the rows. The month buttons, the drop-down, the
 * print action and the refresh receiver all read selectedIndex and statements, so each of them
 * acts on the month last passed to showMonth.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.statement.Statement;
import com.normevo.miromarlbc.dao.statement.StatementManager;
import com.normevo.miromarlbc.dao.statement.StatementTransaction;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.utils.VerticalSpaceItemDecoration;
import com.normevo.miromarlbc.viewbinders.MonthlyStatementBinder;
import com.normevo.miromarlbc.viewbinders.recyclerviews.StatementsRecyclerBinder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The member's monthly statements, one month at a time. The statements come newest first;
 * txtPreviousDate steps to the older month and txtNextDate to the newer one, and txtCurrentDate
 * opens a list of every month. The top bar's right icon prints or downloads the month shown as a
 * PDF. A transaction row opens its details, and the messages row the statement's messages.
 */
public class MonthStatementFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Pattern for the centre label: the statement date, which arrives as MM/dd/yyyy, is shown as
     * the full month name and the four-digit year.
     */
    private static final String DISPLAY_MONTH_FORMAT = "MMMM yyyy";
    /**
     * Shorter pattern for the neighbouring-month labels; showMonth adds an arrow on the outer side
     * of each.
     */
    private static final String SHORT_MONTH_FORMAT = "MMM yyyy";

    @BindView(R.id.txtPreviousDate)
    AnyTextView txtPreviousDate;
    @BindView(R.id.txtCurrentDate)
    AnyTextView txtCurrentDate;
    @BindView(R.id.txtNextDate)
    AnyTextView txtNextDate;
    @BindView(R.id.listData)
    RecyclerView listData;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;
    @BindView(R.id.relParent)
    RelativeLayout relParent;
    @BindView(R.id.linPicker)
    LinearLayout linPicker;
    @BindView(R.id.txtPickerDate)
    AnyTextView txtPickerDate;

    /**
     * Does every network load on this screen; it is built in onCreate because it needs the
     * activity.
     */
    private StatementManager statementManager;
    /**
     * Months as the server returns them, index 0 newest. Each successful loadStatements replaces
     * the whole list, and until then it is empty, which the drop-down, print and refresh paths
     * check.
     */
    private ArrayList<Statement> statements = new ArrayList<>();
    /**
     * Position in statements of the month on screen; index + 1 is the older month and index - 1
     * the newer one.
     */
    private int selectedIndex = 0;
    /**
     * Full statement of the month last loaded, read by the messages row; null until the first
     * loadStatement succeeds.
     */
    private Statement statement;
    /**
     * Kept so a second tap on the picker can close the open drop-down and onDestroyView can
     * dismiss it.
     */
    private PopupWindow popUpMonths;
    View view;

    public static BaseFragment newInstance() {
        return new MonthStatementFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statementManager = new StatementManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_month_statement, container, false);
        // Fills the @BindView fields from this view; they are null before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listData.setLayoutManager(new LinearLayoutManager(getActivity()));
        listData.addItemDecoration(new VerticalSpaceItemDecoration(1));
        // The first load starts here. If a refresh broadcast arrives before the list does,
        // statements is still empty and the receiver simply calls loadStatements again.
        loadStatements();
        // Matched by the unregister in onDestroyView, so each view creation registers the receiver
        // once.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshBroadCastReceiver, new IntentFilter("com.miromarlbc.refresh"));
    }

    @Override
    public void onDestroyView() {
        // The popup is anchored to linPicker, which is about to be destroyed, so it is closed
        // first.
        if (popUpMonths != null) {
            popUpMonths.dismiss();
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshBroadCastReceiver);
        super.onDestroyView();
    }

    @Override
    protected void setEventListeners() {
        // All four labels route to onClick; txtCurrentDate and txtPickerDate both open the month
        // drop-down.
        txtPreviousDate.setOnClickListener(this);
        txtNextDate.setOnClickListener(this);
        txtCurrentDate.setOnClickListener(this);
        txtPickerDate.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applySecondaryColor(linPicker);
        themeManager.applySecondaryFontColor(txtPreviousDate);
        themeManager.applySecondaryFontColor(txtCurrentDate);
        themeManager.applySecondaryFontColor(txtNextDate);
        themeManager.applySecondaryFontColor(txtPickerDate);
    }

    /**
     * Called by MyAccountsFragment with its top bar: the right icon prints or downloads the month
     * shown.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Puts a print icon on the shared top bar; a tap before any month has loaded is ignored by
        // showPrintOptions.
        customTopBar.setRightMenuClickListener(R.drawable.ic_print_white_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrintOptions();
            }
        });
    }

    /**
     * The list of months, newest first; the newest is shown.
     */
    private void loadStatements() {
        // The loader is hidden at the top of the callback, whatever the outcome.
        showLoader();
        statementManager.loadStatements(getMember().getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // A valid response with a null payload counts as a failure and shows the server's
                // message.
                if (response.isValid() && response.getResponse() != null) {
                    // Replaces the list outright, so a reload never mixes old and new months.
                    statements = (ArrayList<Statement>) response.getResponse();
                    // With no months only the centre label changes. selectedIndex stays 0, and the
                    // drop-down and print paths return early on the empty list.
                    if (statements.isEmpty()) {
                        txtCurrentDate.setText("No statements");
                        return;
                    }
                    // Index 0 is the newest month, so it is shown first.
                    showMonth(0);
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    /**
     * Labels the picker for the month at index and loads that month's statement.
     */
    private void showMonth(int index) {
        // Set before the asynchronous load, so the month buttons already work from the new index
        // while the statement is still loading.
        selectedIndex = index;
        Statement month = statements.get(index);
        txtCurrentDate.setText(Utilities.getFormattedDate(month.getStatementDate(), "MM/dd/yyyy", DISPLAY_MONTH_FORMAT));
        // An older month exists only while index + 1 is in range. With 3 months at index 2, for
        // example, the left label is blanked and disabled.
        if (index + 1 < statements.size()) {
            txtPreviousDate.setText("< " + Utilities.getFormattedDate(statements.get(index + 1).getStatementDate(), "MM/dd/yyyy", SHORT_MONTH_FORMAT));
            txtPreviousDate.setEnabled(true);
        } else {
            txtPreviousDate.setText("");
            txtPreviousDate.setEnabled(false);
        }
        // A newer month exists only above index 0; at index 0 the right label is blanked and
        // disabled.
        if (index > 0) {
            txtNextDate.setText(Utilities.getFormattedDate(statements.get(index - 1).getStatementDate(), "MM/dd/yyyy", SHORT_MONTH_FORMAT) + " >");
            txtNextDate.setEnabled(true);
        } else {
            txtNextDate.setText("");
            txtNextDate.setEnabled(false);
        }
        // The list keeps showing the previous statement until this load returns.
        loadStatement(month.getStatementDate());
    }

    /**
     * Fetches the full statement for one date. On success showStatement rebuilds the list; on
     * failure the old rows stay and the server's message is shown.
     */
    private void loadStatement(String statementDate) {
        showLoader();
        statementManager.loadStatement(getMember().getMemberId(), statementDate, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid() && response.getResponse() != null) {
                    showStatement((Statement) response.getResponse());
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    /**
     * The statement's rows as the server laid them out (types 1 to 5), then a messages row (type
     * 6) when the statement has messages.
     */
    private void showStatement(Statement statement) {
        this.statement = statement;
        // A copy, so the messages row is added to a new list and not to the statement's own
        // transaction list.
        ArrayList<StatementTransaction> rows = new ArrayList<>(statement.getStatementTransactions());
        if (statement.getMessagesList() != null && !statement.getMessagesList().isEmpty()) {
            // The messages row is an empty StatementTransaction whose display type alone marks it
            // as the messages row.
            StatementTransaction messages = new StatementTransaction();
            messages.setRowDisplayType(StatementsRecyclerBinder.ROW_DISPLAY_TYPE_MESSAGE);
            rows.add(messages);
        }
        // Building a new adapter each time replaces the rows instead of merging them. This
        // fragment is passed in, and onClick handles the linThreeSections and txtSectionMessage
        // ids.
        listData.setAdapter(new StatementsRecyclerBinder(getActivity(), this, false, prefHelper, rows));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtPreviousDate:
                // The bounds are checked here as well as by disabling the labels, so a stray click
                // at either end is ignored.
                if (selectedIndex + 1 < statements.size()) {
                    showMonth(selectedIndex + 1);
                }
                break;
            case R.id.txtNextDate:
                if (selectedIndex > 0) {
                    showMonth(selectedIndex - 1);
                }
                break;
            case R.id.txtCurrentDate:
            case R.id.txtPickerDate:
                showMonths();
                break;
            case R.id.linThreeSections:
                // Rows carry their StatementTransaction as the view tag. Only rows of the
                // transaction display type open details; other rows that share this layout do
                // nothing.
                StatementTransaction transaction = (StatementTransaction) v.getTag();
                if (transaction != null && transaction.getRowDisplayType() == StatementsRecyclerBinder.ROW_DISPLAY_TYPE_TRANSACTION) {
                    loadStatementDetails(transaction);
                }
                break;
            case R.id.txtSectionMessage:
                // statement is null until a full statement has loaded, so an early tap does
                // nothing. The messages go to MessagesDetailsFragment as JSON under KEY_MESSAGES.
                if (statement != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_MESSAGES", gson.toJson(statement.getMessagesList()));
                    MessagesDetailsFragment messagesDetailsFragment = new MessagesDetailsFragment();
                    messagesDetailsFragment.setArguments(bundle);
                    replaceFragment(messagesDetailsFragment);
                }
                break;
        }
    }

    /**
     * Every month in a drop-down under the picker; picking one shows it.
     */
    private void showMonths() {
        // Nothing to pick before the months have loaded.
        if (statements.isEmpty()) {
            return;
        }
        // A second tap while the drop-down is open closes it instead of opening another.
        if (popUpMonths != null && popUpMonths.isShowing()) {
            popUpMonths.dismiss();
            return;
        }
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_up_window_more, null);
        // As wide as the picker, so the list lines up under it.
        popUpMonths = new PopupWindow(popupView, linPicker.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        ScrollListenerListView listMenu = (ScrollListenerListView) popupView.findViewById(R.id.listMenu);
        // The adapter is built on the same statements list, so a tapped position is a valid index
        // for showMonth.
        final ArrayListAdapter<Statement> adapter = new ArrayListAdapter<>(getActivity(), statements,
                new MonthlyStatementBinder(getActivity(), statements.get(selectedIndex).getStatementDate()));
        listMenu.setAdapter(adapter);
        listMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                popUpMonths.dismiss();
                showMonth(position);
            }
        });
        // A transparent background set together with setOutsideTouchable lets a touch outside the
        // window dismiss it.
        popUpMonths.setBackgroundDrawable(new ColorDrawable(0));
        popUpMonths.setOutsideTouchable(true);
        popUpMonths.showAsDropDown(linPicker);
    }

    /**
     * Fetches the detail layout for one transaction and opens TransactionDetailsFragment with it
     * and the row's properties, both as JSON. A null result gets a fixed error message.
     */
    private void loadStatementDetails(StatementTransaction statementTransaction) {
        showLoader();
        statementManager.loadStatementTransactionDetailView(statementTransaction, new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                hideLoader();
                if (result != null && result.isValid()) {
                    Bundle bundle = new Bundle();
                    // The payload is cast to StatementTransactionDetailView before it is
                    // serialised, so it must be of that type.
                    bundle.putString("KEY_STATEMENT_DETAIL", gson.toJson((StatementTransactionDetailView) result.getResponse()));
                    bundle.putString("KEY_STATEMENT_PROPERTIES", gson.toJson(statementTransaction.getStatementProperties()));
                    TransactionDetailsFragment fragment = new TransactionDetailsFragment();
                    fragment.setArguments(bundle);
                    replaceFragment(fragment);
                } else {
                    showInfoDialog(result != null ? result.getResponseMessage() : "Unable to load the transaction details");
                }
            }
        });
    }

    private void showPrintOptions() {
        // There is no month to print until the list has loaded.
        if (statements.isEmpty()) {
            return;
        }
        // Titled with the centre label; choosing item 0 (Print) prints, and item 1 (Download)
        // saves.
        new AlertDialog.Builder(getActivity())
                .setTitle(txtCurrentDate.getText())
                .setItems(new String[]{"Print", "Download"}, (dialog, which) -> loadStatementFile(which == 0))
                .show();
    }

    /**
     * Fetches the month's PDF and prints it, or saves it to the app's Downloads folder.
     */
    private void loadStatementFile(final boolean print) {
        // The month is taken when the user chooses, so the file name still matches the fetched
        // month even if the user switches months while it downloads.
        final Statement month = statements.get(selectedIndex);
        showLoader();
        // Asks for the PDF by member, statement date and account type.
        statementManager.loadStatementBytes(getMember().getMemberId(), month.getStatementDate(), month.getAccountTypeId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!response.isValid() || response.getResponse() == null) {
                    showInfoDialog(response.getResponseMessage());
                    return;
                }
                // The name is "Statement ", then the date reformatted as yyyy-MM, then ".pdf", so
                // each month gets its own file name.
                String fileName = "Statement " + Utilities.getFormattedDate(month.getStatementDate(), "MM/dd/yyyy", "yyyy-MM") + ".pdf";
                // The response payload is a String that createFileInCacheMemory writes as a cache
                // file; a null return is treated as failure.
                File file = Utilities.createFileInCacheMemory(getActivity(), fileName, (String) response.getResponse());
                if (file == null) {
                    showInfoDialog("Unable to open the statement");
                } else if (print) {
                    printFile(file);
                } else {
                    downloadFile(file);
                }
            }
        });
    }

    /**
     * Hands the cached PDF to the print framework unchanged: onLayout reports a single document
     * with no page count, and onWrite copies the file's bytes to the destination.
     */
    private void printFile(final File file) {
        try {
            PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
            printManager.print(file.getName(), new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                    // Passing true tells the framework the layout changed, so it goes on to call
                    // onWrite.
                    callback.onLayoutFinished(new PrintDocumentInfo.Builder(file.getName())
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
                    try {
                        // The whole file is copied whatever pages were requested, which is why all
                        // pages are reported as written.
                        copy(file, new FileOutputStream(destination.getFileDescriptor()));
                        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    } catch (Exception e) {
                        // A failed copy is reported to the print framework instead of being shown
                        // in a dialog.
                        callback.onWriteFailed(e.getMessage());
                    }
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
            showInfoDialog("Unable to print the statement");
        }
    }

    private void downloadFile(File file) {
        try {
            // The app's own Downloads directory on external storage. If it comes back null, the
            // exception that follows is caught below and the save-failed message is shown.
            File folder = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            folder.mkdirs();
            // Uses the cached file's name; FileOutputStream truncates, so saving the same month
            // again overwrites the earlier copy.
            File saved = new File(folder, file.getName());
            copy(file, new FileOutputStream(saved));
            showInfoDialog("Statement saved to " + saved.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            showInfoDialog("Unable to save the statement");
        }
    }

    /**
     * Copies in 8192-byte chunks until read returns -1. The try-with-resources closes both the
     * input and the caller's stream, on success and on failure.
     */
    private static void copy(File file, OutputStream out) throws java.io.IOException {
        try (InputStream in = new FileInputStream(file); OutputStream output = out) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
        }
    }

    /**
     * Reloads the month on screen, or the whole month list if none has loaded yet.
     */
    private BroadcastReceiver refreshBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!statements.isEmpty()) {
                showMonth(selectedIndex);
            } else {
                loadStatements();
            }
        }
    };
}
