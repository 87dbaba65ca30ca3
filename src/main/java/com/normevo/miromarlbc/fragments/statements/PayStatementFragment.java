/*
 * Lets a member pay outstanding charges. It loads payment properties, saved cards and bank
 * accounts, and due payments through PaymentManager, then renders one editable amount row per due
 * payment and keeps a running total in the footer. The user picks an instrument from a drop-down
 * popup and, for bank accounts only, a payment date from a second popup; picking an instrument
 * toggles the date and security code fields. Make payment validates the form, confirms the total,
 * builds a PaymentGroup from the typed amounts and requests a surcharge before moving to the
 * surcharge details screen. Two local broadcasts either reload the due payments or pass in an
 * instrument held by the parent MyAccountsFragment.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnClickListener;
import com.normevo.miromarlbc.callbacks.OnDrawerOpen;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ExpandedListview;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.payment.PaymentManager;
import com.normevo.miromarlbc.dao.statement.SurchargesWrapper;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.dialogs.GenericConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.user.MyAccountsFragment;
import com.normevo.miromarlbc.model.payment.Payment;
import com.normevo.miromarlbc.model.payment.PaymentGroup;
import com.normevo.miromarlbc.model.payment.PaymentInstrument;
import com.normevo.miromarlbc.model.payment.PaymentProperties;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.DuePaymentsBinder;
import com.normevo.miromarlbc.viewbinders.PaymentCardsBinder;
import com.normevo.miromarlbc.viewbinders.PaymentDatesBinder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click, touch, item-click and drawer-open listener. Popup and keyboard dismissal
 * therefore all go through hideOtherViews, and instrument selections go through
 * handleClickCreditCards.
 */
public class PayStatementFragment extends BaseFragment implements View.OnClickListener, OnItemClickCallback, View.OnTouchListener, OnDrawerOpen {

    /**
     * Root view inflated in onCreateView, with this fragment as its touch listener.
     */
    View view;

    @BindView(R.id.txtMakePayment)
    AnyButtonView txtMakePayment;

    @BindView(R.id.linParent)
    LinearLayout linParent;

    @BindView(R.id.txtLblTotalAmount)
    AnyTextView txtLblTotalAmount;

    @BindView(R.id.txtAmountReceived)
    AnyTextView txtAmountReceived;

    @BindView(R.id.linParentList)
    LinearLayout linParentList;
    @BindView(R.id.txtLblAmountDue)
    AnyTextView txtLblAmountDue;
    @BindView(R.id.txtLblPaymentAmt)
    AnyTextView txtLblPaymentAmt;
    @BindView(R.id.txtLblReceiveType)
    AnyTextView txtLblReceiveType;

    @BindView(R.id.listDuePayments)
    ExpandedListview listDuePayments;
    @BindView(R.id.txtInfo)
    AnyTextView txtInfo;

    @BindView(R.id.txtPaymentDate)
    AnyTextView txtPaymentDate;
    @BindView(R.id.txtSecurityCode)
    AnyEditTextView txtSecurityCode;
    @BindView(R.id.linPaymentInfoH1)
    LinearLayout linPaymentInfoH1;
    @BindView(R.id.txtCurrentDate)
    AnyTextView txtCurrentDate;
    @BindView(R.id.linDetailsH1Bg)
    LinearLayout linDetailsH1Bg;
    @BindView(R.id.linPaymentDetailsH1Bg)
    LinearLayout linPaymentDetailsH1Bg;

    /**
     * Payment dates already converted to PAYMENT_DATE_FORMAT for display; handlePaymentProperties
     * replaces the whole list.
     */
    private ArrayList<String> datesList;
    private ArrayList<PaymentInstrument> paymentInstruments;
    /**
     * Adapter over the duePayments list that existed when initViews ran.
     */
    private ArrayListAdapter adapterDuePayments;
    private ArrayListAdapter<String> adapterPaymentDates;
    /**
     * Rebuilt each time showCreditCards opens the instrument popup. It wraps that call's combined
     * list, not paymentInstrumentsCC or paymentInstrumentsACH directly.
     */
    private ArrayListAdapter<PaymentInstrument> adapterPaymentCards;
    PaymentManager paymentManager;
    /**
     * Due payments shown as rows. Each Payment's edit-text amount holds what the user typed and
     * feeds both totalAmount and the submitted PaymentGroup.
     */
    private ArrayList<Payment> duePayments;
    /**
     * Display format for dates. Values arrive and are sent back as "MM/dd/yyyy", and
     * Utilities.getFormattedDate converts between the two formats in both directions.
     */
    private final String PAYMENT_DATE_FORMAT = "MMM dd, yyyy";
    /**
     * Sum of the positive typed amounts, recomputed by showTotalAmountsInFooter. validate requires
     * it to be above zero, and the confirmation dialog shows it.
     */
    double totalAmount = 0.0;
    /**
     * Filled by handleCreditCards, which puts type id 2 in the ACH list and every other type id in
     * this list.
     */
    private ArrayList<PaymentInstrument> paymentInstrumentsCC;
    private ArrayList<PaymentInstrument> paymentInstrumentsACH;

    /**
     * True while the instrument popup is open. It is set on open and cleared by the popup's
     * dismiss listener, so repeated txtInfo taps toggle the popup.
     */
    private boolean visaPopShowing = false;

    /**
     * Copied from the loaded properties' credit card merchant EFT flag.
     */
    private boolean ccMerchantEFT = false;

    public static BaseFragment newInstance() {
        return new PayStatementFragment();
    }

    /**
     * Each popup is recreated every time it opens, and dismissPopups dismisses both together.
     */
    private PopupWindow popUpSelectDate;
    private PopupWindow popUpSelectCard;
    /**
     * Open/closed flag for the date popup, handled the same way as visaPopShowing.
     */
    private boolean datesPopUpShown = false;

    /**
     * Properties loaded by getPaymentProperties. Every properties check in this class reads this
     * field, except the txtInfo label in initViews.
     */
    private PaymentProperties payementProperties;
    /**
     * Properties handed over by the parent MyAccountsFragment in onCreate; only initViews reads
     * them, to choose the txtInfo label.
     */
    private PaymentProperties paymentProperties;


    /**
     * Requires the parent fragment to be a MyAccountsFragment, or the cast throws
     * ClassCastException. All lists start empty here, so the first loadPayments fetches cards and
     * due payments. The lists outlive onDestroyView, so a rebuilt view refetches cards only when
     * either list is empty and due payments only when their list is empty. Registering as the
     * drawer callback makes opening the drawer close the popups and the keyboard.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        paymentProperties = ((MyAccountsFragment) getParentFragment()).paymentProperties;
        paymentManager = new PaymentManager(getActivity());
        paymentInstruments = new ArrayList<>();
        paymentInstrumentsCC = new ArrayList<>();
        paymentInstrumentsACH = new ArrayList<>();
        datesList = new ArrayList<>();
        duePayments = new ArrayList<>();
        getMainActivity().callBackOnDrawerOpen = this;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pay_statement, container, false);
        // Each press on the root view reaches onTouch, which closes the popups and the keyboard.
        view.setOnTouchListener(this);
        // Binding must come after inflation and before onViewCreated reads any @BindView field.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Creates the due payments adapter and sets txtInfo's prompt from the parent's payment option.
     * Option 3 asks for a card or bank account, 1 for a card, 2 for a bank account, and 0 clears
     * the text. Any other value, or null properties, keeps the layout's text.
     */
    private void initViews() {

        adapterDuePayments = new ArrayListAdapter(getActivity(), duePayments, new DuePaymentsBinder(getActivity(), this, this));
        listDuePayments.setAdapter(adapterDuePayments);
        // The down arrow is tinted with the theme's primary font color and placed as the right
        // drawable, showing the drop-down as closed.
        setViewDrawablesLTRB(txtInfo, null, null, themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()), null);
        if (paymentProperties != null) {

            switch (paymentProperties.getPaymentOption()) {

                case 3:

                    txtInfo.setText("Select Credit Card/Bank Account");

                    break;


                case 1:
                    txtInfo.setText("Select Credit Card");
                    break;
                case 2:
                    txtInfo.setText("Select Bank Account");
                    break;
                case 0:
                    txtInfo.setText("");
                    break;
            }
        }

    }

    /**
     * Views are bound by this point, so setup, data loading and receiver registration happen here.
     * onDestroyView unregisters the receivers, matching each registration to one view lifetime.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        loadPayments();
        registerBroadCastReceiver();
        registerBroadCastForPaymentCard();

    }

    /**
     * Fetches only what is missing. Properties are loaded when payementProperties is null,
     * instruments when either the card or the bank list is empty, and due payments when that list
     * is empty. Otherwise the loaded due payments are rendered again, which resets their typed
     * amounts to zero or to the prefill.
     */
    private void loadPayments() {
        if(getPayementProperties()==null){
            getPaymentProperties();
        }
        if ((getPaymentInstrumentsCC() != null && getPaymentInstrumentsCC().size() < 1) || (getPaymentInstrumentsACH() != null && getPaymentInstrumentsACH().size() < 1)) {
            getPaymentCards();
        }

        if (getDuePayments() != null && getDuePayments().size() < 1) {
            getDuePayment();
        } else {
            handleDuePayments(getDuePayments());
        }
    }

    /**
     * Shows the loader while the request runs and hides it on any response. An invalid response
     * leaves payementProperties null, so later checks that need it return early or skip their
     * work.
     */
    private void getPaymentProperties() {
        showLoader();
        paymentManager.loadPaymentProperties(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    PaymentProperties properties= (PaymentProperties) response.getResponse();
                    handlePaymentProperties(properties);
                }
            }
        });
    }

    /**
     * Stores the properties and converts each payment date from "MM/dd/yyyy" to
     * PAYMENT_DATE_FORMAT into a fresh datesList. It then sets the security code hint, where the
     * star marks the code as required, matching the check in validate. An exception is only
     * printed, and whatever was already set before it stays.
     */
    private void handlePaymentProperties(PaymentProperties response) {

        try {
            if (response != null) {
                setPaymentProperties(response);
                ArrayList<String> dates = response.getPaymentDates();
                datesList = new ArrayList<>();
                if (dates != null && dates.size() > 0) {
                    for (String date : dates) {
                        datesList.add(Utilities.getFormattedDate(date, "MM/dd/yyyy", PAYMENT_DATE_FORMAT));
                    }
                    // Shows the first date only when no instrument is chosen yet or a bank account
                    // (type id 2) is chosen. This covers the case where handleClickCreditCards has
                    // already chosen a card and written today's date.
                    if (getPaymentInstrument() == null || getPaymentInstrument().getTypeId() == 2) {
                        txtPaymentDate.setText(datesList.get(0));
                    }
                }

                ccMerchantEFT = response.isCreditCardMerchantEFT();

                if(response.getEnableSecurityCode()){
                    txtSecurityCode.setHint("Security Code*");
                }else{
                    txtSecurityCode.setHint("Security Code");
                }

            } else {
                // Reached when the response is valid but its body is null.
                showToast("Please try again");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Writes payementProperties, not paymentProperties.
     */
    private void setPaymentProperties(PaymentProperties response) {
        this.payementProperties = response;
    }


    /**
     * Hooks click handling for the two drop-down fields and the pay button. Touch handling on
     * linParent makes taps on the content close popups.
     */
    @Override
    protected void setEventListeners() {
        txtInfo.setOnClickListener(this);
        txtPaymentDate.setOnClickListener(this);
        txtMakePayment.setOnClickListener(this);
        linParent.setOnTouchListener(this);
    }

    /**
     * Tints the header bands, the labels and the two drop-down fields from the current theme.
     */
    @Override
    protected void applyFragmentTheme() {
        themeManager.applyH2ViewStyle(linDetailsH1Bg);
        themeManager.applyH2ViewStyle(linPaymentInfoH1);

        themeManager.applyPrimaryFontColor(txtLblReceiveType);
        themeManager.applyPrimaryFontColor(txtLblAmountDue);
        themeManager.applyPrimaryFontColor(txtLblPaymentAmt);
        themeManager.applyPrimaryFontColor(txtLblTotalAmount);
        themeManager.applyPrimaryFontColor(txtAmountReceived);
        themeManager.applyPrimaryFontColor(txtInfo);
        themeManager.applyPrimaryFontColor(txtPaymentDate);

        themeManager.setShapeBackgroundColor(txtInfo.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());
        themeManager.setShapeBackgroundColor(txtPaymentDate.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());

        Drawable patternDrawable = getDrawable(R.drawable.ic_menu_upcoming_events);
        themeManager.getColoredDrawable(patternDrawable, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        setViewDrawablesLTRB(txtPaymentDate, null, null, patternDrawable, null);

        // Runs after the secondary color calls above, so whatever these calls set on the same
        // background drawables is applied last.
        themeManager.applyPrimaryFontColor(txtInfo);
        themeManager.setShapeBackgroundColor(txtInfo.getBackground(), theme.getPalette().getPrimaryColor().getColorCode());
        themeManager.setShapeBackgroundColorEditText(txtInfo.getBackground(), theme.getPalette().getDividerColor().getColorCode());
        themeManager.applyPrimaryFontColor(txtPaymentDate);
        themeManager.setShapeBackgroundColor(txtPaymentDate.getBackground(), theme.getPalette().getPrimaryColor().getColorCode());
        themeManager.setShapeBackgroundColorEditText(txtPaymentDate.getBackground(), theme.getPalette().getDividerColor().getColorCode());

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bottom menu state is keyed by this class's simple name.
        handleBottomMenu(PayStatementFragment.class.getSimpleName());
    }

    /**
     * Popups and the keyboard are closed before the view is torn down, because the popups are
     * anchored to its views. Both receivers are then unregistered so broadcasts stop reaching
     * views of a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        hideOtherViews();
        super.onDestroyView();
        unRegisterBroadCastReceiver();
        unRegisterBroadCastForPaymentCard();
    }

    /**
     * Dismissing a popup fires its dismiss listener, which resets its open flag and restores the
     * field's icon.
     */
    private void dismissPopups() {
        if (popUpSelectDate != null) {
            popUpSelectDate.dismiss();

        }
        if (popUpSelectCard != null) {
            popUpSelectCard.dismiss();

        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // This screen shows no right icon in the top bar.
        customTopBar.hideRightIcon();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtInfo:

                // A second tap on txtInfo while its popup is open closes it. Otherwise a new popup
                // is built from the current lists, so changes made since the last open are shown.
                if (popUpSelectCard != null && isVisaPopShowing()) {
                    popUpSelectCard.dismiss();
                } else {
                    setVisaPopShowing(true);
                    // The up arrow marks the open state until the dismiss listener puts the down
                    // arrow back.
                    Drawable patternDrawable = getDrawable(R.drawable.ic_up_arrow);
                    setViewDrawablesLTRB(txtInfo, null, null, patternDrawable, null);
                    themeManager.getColoredDrawable(patternDrawable, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                    showCreditCards(getPaymentInstrumentsACH(), getPaymentInstrumentsCC(), txtInfo);
                }

                break;
            case R.id.txtPaymentDate:
                // Same toggle pattern as txtInfo, using datesPopUpShown.
                if (popUpSelectDate != null && isDatesPopUpShown()) {
                    popUpSelectDate.dismiss();
                } else {
                    setDatesPopUpShown(true);
                    Drawable patternDrawable = getDrawable(R.drawable.ic_menu_upcoming_events);
                    themeManager.getColoredDrawable(patternDrawable, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                    setViewDrawablesLTRB(txtPaymentDate, null, null, patternDrawable, null);
                    showDatesList(getDatesList(), txtPaymentDate);
                }
                break;
            case R.id.txtMakePayment:
                makePayment();
                break;
        }

    }

    /**
     * Shows a ConfirmationDialog without arguments or a callback.
     */
    public void showDialog() {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog();
        confirmationDialog.show(getActivity().getSupportFragmentManager(), confirmationDialog.getClass().getSimpleName());
    }

    /**
     * Builds a non-account entry for the instrument popup, flagged with setSection(true). The item
     * listener in showCreditCards acts on its type id instead of treating it as a payable
     * instrument.
     */
    private PaymentInstrument getNewPaymentInstrument(String title, int typeId) {
        PaymentInstrument tmpInstrument = new PaymentInstrument();
        tmpInstrument.setTypeId(typeId);
        tmpInstrument.setInstrumentName(title);
        tmpInstrument.setSection(true);
        return tmpInstrument;
    }

    /**
     * Builds the popup list in order: the card header and cards, the bank header and bank
     * accounts, then any add-new entries allowed by payementProperties. For example, option 3 with
     * add-new enabled, two cards and one bank account gives 7 rows: header, 2 cards, header, 1
     * account, add card, add ACH. An empty list gets no header. The popup matches the anchor's
     * width and drops down below it.
     */
    private void showCreditCards(List<PaymentInstrument> achPaymentInstruments, List<PaymentInstrument> cCPaymentInstruments, View anchorView) {

        // Negative type ids mark section headers (-1, -2) and "add new" entries (-3, -4)
        ArrayList<PaymentInstrument> paymentFragmentList = new ArrayList<>();
        if (cCPaymentInstruments != null && cCPaymentInstruments.size() > 0) {
            paymentFragmentList.add(getNewPaymentInstrument("Credit Cards List", -1));
            paymentFragmentList.addAll(cCPaymentInstruments);
        }
        if (achPaymentInstruments != null && achPaymentInstruments.size() > 0) {
            paymentFragmentList.add(getNewPaymentInstrument("ACH EFT Account List", -2));
            paymentFragmentList.addAll(achPaymentInstruments);
        }
        // Without loaded properties, no add-new entries are offered.
        if (getPayementProperties() != null) {
            int option = getPayementProperties().getPaymentOption();
            if (getPayementProperties().getAddNewAccount()) {
                if (option == 3) {
                    paymentFragmentList.add(getNewPaymentInstrument("Add New Credit Card", -3));
                    paymentFragmentList.add(getNewPaymentInstrument("Add New ACH EFT", -4));
                } else if (option == 1) {
                    paymentFragmentList.add(getNewPaymentInstrument("Add New Credit Card", -3));

                } else if (option == 2) {
                    paymentFragmentList.add(getNewPaymentInstrument("Add New ACH EFT", -4));
                }
            }

        }

        // Popup content is inflated without a parent because it belongs to the PopupWindow, not to
        // the fragment's view hierarchy.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.pop_up_window_cards, null);
        popUpSelectCard = new PopupWindow(popupView, anchorView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        ScrollListenerListView listMenu = (ScrollListenerListView) popupView.findViewById(R.id.listMenu);

        AnyTextView txtAddNewCard = (AnyTextView) popupView.findViewById(R.id.txtAddNewCard);
        adapterPaymentCards = new ArrayListAdapter(getActivity(), paymentFragmentList, new PaymentCardsBinder(getActivity(), this));

        // The standalone add-card button always opens the card form with this fragment as its
        // target, whatever the payment option.
        txtAddNewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopups();
                AddNewCreditCardFragment addNewCreditCardFragment = AddNewCreditCardFragment.newInstance(payementProperties);
                addNewCreditCardFragment.setTargetFragment(PayStatementFragment.this, 0);
                replaceFragment(addNewCreditCardFragment);

            }
        });

        listMenu.setAdapter(adapterPaymentCards);
        themeManager.applyListDividerColor(listMenu);
        listMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The popup is dismissed before the type check, so tapping a header closes it and
                // does nothing else.
                popUpSelectCard.dismiss();
                PaymentInstrument tmpInstrument = (PaymentInstrument) adapterPaymentCards.getItem(i);
                if (tmpInstrument.getTypeId() == -1) {
                    return;
                } else if (tmpInstrument.getTypeId() == -2) {
                    return;
                } else if (tmpInstrument.getTypeId() == -3) {
                    dismissPopups();
                    AddNewCreditCardFragment addNewCreditCardFragment = AddNewCreditCardFragment.newInstance(payementProperties);
                    // Add-new forms get the topmost ancestor from getRootParentFragment as their
                    // target fragment, unlike txtAddNewCard above, which targets this fragment.
                    addNewCreditCardFragment.setTargetFragment(PayStatementFragment.getRootParentFragment(PayStatementFragment.this), 0);
                    replaceFragment(addNewCreditCardFragment);

                } else if (tmpInstrument.getTypeId() == -4) {
                    dismissPopups();
                    CreateNewACHEFTFragment createNewACHEFTFragment = new CreateNewACHEFTFragment();
                    createNewACHEFTFragment.setTargetFragment(PayStatementFragment.getRootParentFragment(PayStatementFragment.this), 0);
                    replaceFragment(createNewACHEFTFragment);
                } else {
                    // Any type id outside the four negative markers is a real instrument and
                    // becomes the selection.
                    handleClickCreditCards(tmpInstrument);

                }
            }
        });
        // Set background drawable
        popUpSelectCard.setBackgroundDrawable(new ColorDrawable(0));

        // Set clickable outside popup window
        popUpSelectCard.setOutsideTouchable(false);
        // The popup is neither focusable nor closed by outside touches. It stays open until an
        // item is picked, txtInfo is tapped again, or hideOtherViews runs from a touch, the drawer
        // or view destruction.
        popUpSelectCard.setFocusable(false);

        popUpSelectCard.update();
        popUpSelectCard.showAsDropDown(anchorView);
        // Set a dismiss listener for popup window
        popUpSelectCard.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setVisaPopShowing(false);
                Drawable patternDrawable = getDrawable(R.drawable.ic_down_arrow);
                setViewDrawablesLTRB(txtInfo, null, null, patternDrawable, null);
            }
        });
    }

    /**
     * Follows getParentFragment until it returns null and returns the last fragment reached; a
     * fragment with no parent returns itself. For a chain child, middle, top, the call returns
     * top.
     */
    public static Fragment getRootParentFragment(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        if (parent == null) {
            return fragment;
        } else {
            return getRootParentFragment(parent);
        }
    }

    /**
     * Applies a selected instrument to the form. Type id 2, a bank account, shows and enables the
     * date field with the first available payment date and hides the security code. Any other type
     * hides and disables the date field, fills it with today's date, and shows the security code
     * with a hint marking whether it is required. In both cases the instrument becomes
     * paymentInstrument and its name appears in txtInfo.
     */
    private void handleClickCreditCards(PaymentInstrument paymentInstrument) {
        if (paymentInstrument.getTypeId() == 2) {

            Drawable patternDrawable = getDrawable(R.drawable.ic_down_arrow);
            setViewDrawablesLTRB(txtPaymentDate, null, null, patternDrawable, null);
            txtPaymentDate.setVisibility(View.VISIBLE);
            txtPaymentDate.setEnabled(true);
            // If properties are not loaded or list no dates, the field keeps its previous text.
            if (getPayementProperties() != null) {
                if (getPayementProperties().getPaymentDates() != null && getPayementProperties().getPaymentDates().size() > 0) {
                    txtPaymentDate.setText(Utilities.getFormattedDate(getPayementProperties().getPaymentDates().get(0), "MM/dd/yyyy", PAYMENT_DATE_FORMAT));
                }
            }

            setPaymentInstrument(paymentInstrument);
            txtInfo.setText(paymentInstrument.getInstrumentName());
            txtSecurityCode.setVisibility(View.GONE);

        } else {


            // Closes a date popup that would otherwise stay open over a field that is now hidden.
            if(popUpSelectDate!=null && popUpSelectDate.isShowing()){
                popUpSelectDate.dismiss();
            }
            setViewDrawablesLTRB(txtPaymentDate, null, null, null, null);
            txtPaymentDate.setVisibility(View.GONE);
            txtPaymentDate.setEnabled(false);
            // Today's date is written in display format because makePayment parses txtPaymentDate
            // for every payment's date, card payments included.
            txtPaymentDate.setText(Utilities.getFormattedDate(new Date(), PAYMENT_DATE_FORMAT));
            txtInfo.setText(paymentInstrument.getInstrumentName());
            txtSecurityCode.setVisibility(View.VISIBLE);
            if(getPayementProperties()!=null) {

                if (getPayementProperties().getEnableSecurityCode()) {
                    txtSecurityCode.setHint("Security Code*");
                } else {
                    txtSecurityCode.setHint("Security Code");
                }
            }
            setPaymentInstrument(paymentInstrument);
        }

    }

    public boolean isVisaPopShowing() {
        return visaPopShowing;
    }

    public void setVisaPopShowing(boolean visaPopShowing) {
        this.visaPopShowing = visaPopShowing;
    }

    /**
     * Builds the date popup from the already formatted strings. Picking one copies it unchanged
     * into txtPaymentDate, which makePayment parses with PAYMENT_DATE_FORMAT, so the list entries
     * must stay in that format.
     */
    private void showDatesList(List<String> values, View anchorView) {


        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

// Inflate the custom layout/view
        View popupView = inflater.inflate(R.layout.pop_up_window_more, null);

// Initialize a new instance of popup window
        popUpSelectDate = new PopupWindow(popupView, anchorView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        ScrollListenerListView listMenu = (ScrollListenerListView) popupView.findViewById(R.id.listMenu);
        LinearLayout linTopPopUpH1 = (LinearLayout) popupView.findViewById(R.id.linTopPopUpH1);
        // Colors the popup's header band with the theme's shape background.
        themeManager.setShapeBackgroundColor(linTopPopUpH1.getBackground());
        adapterPaymentDates = new ArrayListAdapter(getActivity(), values, new PaymentDatesBinder(getActivity(), this));
        listMenu.setAdapter(adapterPaymentDates);
        listMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popUpSelectDate.dismiss();
                txtPaymentDate.setText((String) adapterPaymentDates.getItem(i));
            }
        });
        // Set background drawable
        popUpSelectDate.setBackgroundDrawable(new ColorDrawable(0));
        // Set background drawable
        popUpSelectDate.setBackgroundDrawable(new ColorDrawable(0));

        // Set clickable outside popup window
        popUpSelectDate.setOutsideTouchable(false);
        // Same non-focusable setup as the instrument popup, so a second tap on txtPaymentDate or a
        // hideOtherViews call closes it.
        popUpSelectDate.setFocusable(false);


        popUpSelectDate.update();
        popUpSelectDate.showAsDropDown(anchorView);
        // Set a dismiss listener for popup window
        popUpSelectDate.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDatesPopUpShown(false);
                Drawable patternDrawable = getDrawable(R.drawable.ic_menu_upcoming_events);
                setViewDrawablesLTRB(txtPaymentDate, null, null, patternDrawable, null);
            }
        });

    }

    /**
     * Loads the member's saved instruments without showing the loader. An invalid response is
     * ignored and the lists stay as they were.
     */
    private void getPaymentCards() {

        paymentManager.loadPaymentInstruments(Configuration.getInstance().getMember().getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    ArrayList<PaymentInstrument> cards = (ArrayList<PaymentInstrument>) response.getResponse();
                    handleCreditCards(cards);
                }
            }
        });
    }

    /**
     * Replaces duePayments with the fetched list and renders it. It runs on first load and on each
     * refresh broadcast.
     */
    private void getDuePayment() {
        paymentManager.loadDuePayments(Configuration.getInstance().getMember().getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    ArrayList<Payment> duePayments = (ArrayList<Payment>) response.getResponse();
                    setDuePayments(duePayments);
                    handleDuePayments(getDuePayments());
                }
            }
        });
    }

    /**
     * Clears every typed amount, rebuilds one row per payment in linParentList, and then updates
     * the footer total. An empty or null list leaves the existing rows and total untouched.
     */
    private void handleDuePayments(ArrayList<Payment> duePayments) {
        try {
            if (duePayments != null && duePayments.size() > 0) {
                for (Payment payment : duePayments) {
                    // The reset comes before addRow so that only prefilled amounts count; addRow
                    // stores the prefilled value itself.
                    payment.setEdtTextAmount(0.0);
                }
                // Without this clear, every reload would append another full set of rows.
                linParentList.removeAllViews();
                addChargesScreen(duePayments);
                updateTotalPayments(duePayments);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Skips empty lists, so the last total shown stays on screen.
     */
    private void updateTotalPayments(ArrayList<Payment> duePayments) {
        if (duePayments != null && duePayments.size() > 0) {
            showTotalAmountsInFooter(duePayments);
        }
    }

    private void addChargesScreen(ArrayList<Payment> invoices) {

        for (Payment charge : invoices) {
            addRow(linParentList, charge);

        }
    }

    /**
     * Inflates a row and fills the receivable type, amount due and unit, optionally prefilling the
     * payment field. It then ties the field to its Payment through the view tag, so edits update
     * that Payment and the footer.
     */
    private void addRow(LinearLayout linParentList, Payment payment) {

        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.list_item_due_payments, null);
            linParentList.addView(view);

            TextView txtReceiveType = (TextView) view.findViewById(R.id.txtReceiveType);
            TextView txtAmountDue = (TextView) view.findViewById(R.id.txtAmountDue);
            TextView txtUnit = (TextView) view.findViewById(R.id.txtUnit);
            AnyEditTextView txtPaymentAmt = (AnyEditTextView) view.findViewById(R.id.txtPaymentAmt);
            View viewDivider = view.findViewById(R.id.viewDivider);
            // Needs a non-null receivable type and amount; a null here is caught below and
            // reported as a load failure.
            txtReceiveType.setText(payment.getReceivableType().getName());
            txtAmountDue.setText(Utilities.getCurrencyWithAmount(payment.getAmount().toString()));
            txtUnit.setText(Configuration.getInstance().getClient().getUnit());

            themeManager.applyDividerColor(viewDivider);

            if (getPayementProperties() != null) {

                // Prefill applies only when properties allow it and the amount is positive; for
                // example, 120.5 becomes the text "120.5" and a typed amount of 120.5. Zero or
                // negative dues start blank.
                if (getPayementProperties().getAmountDuePrefilled()) {
                    if (payment.getAmount() > 0) {
                        txtPaymentAmt.setText(getAmount(payment));
                        // The watcher is attached further down, so this setText does not update
                        // the Payment; the amount is stored here directly instead.
                        payment.setEdtTextAmount(Double.parseDouble(getAmount(payment)));
                    } else {
                        txtPaymentAmt.setText("");
                    }

                } else {
                    txtPaymentAmt.setText("");
                }

            } else {
                txtPaymentAmt.setText("");
            }

            // The tag lets the watcher find the Payment that belongs to this row.
            txtPaymentAmt.setTag(payment);
            txtPaymentAmt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                }

                @Override
                public void afterTextChanged(Editable editable) {

                    try {
                        Payment obj = (Payment) txtPaymentAmt.getTag();
                        // Blank text counts as 0.0. Text that is not a number, such as "-" or ".",
                        // makes parseDouble throw. The catch then skips the update, so the Payment
                        // keeps its last amount and the footer is not recomputed.
                        if (!editable.toString().equalsIgnoreCase("")) {
                            obj.setEdtTextAmount(Double.parseDouble(editable.toString()));
                        } else {
                            obj.setEdtTextAmount(0.0);
                        }
                        // Every change recomputes the whole footer total across all rows.
                        updateTotalPayments(getDuePayments());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });
        } catch (Exception ex) {
            // A failure while building this row shows a dialog; rows already added stay on screen.
            ex.printStackTrace();
            showInfoDialog("Unable to load payments");
        }


    }

    /**
     * Returns the due amount as text only when it is strictly positive, because Math.signum
     * returns 1.0 only for positive values. Zero, negatives and NaN give "0.0". For example, 42.0
     * gives "42.0" and -3.0 gives "0.0".
     */
    private String getAmount(Payment payment) {
        double amount = payment.getAmount();
        if (Math.signum(amount) == 1.0) {
            return Double.toString(payment.getAmount());
        }
        return Double.toString(0.0);
    }

    /**
     * Sums only positive typed amounts, so amounts of 50.0, 0.0 and -5.0 total 50.0. makePayment
     * still copies each row's typed amount unchanged into the group.
     */
    private void showTotalAmountsInFooter(ArrayList<Payment> dues) {
        totalAmount = 0.0;
        for (Payment payment : dues) {
            Log.e("Amount: ", "" + payment.getEdtTextAmount());
            if (payment.getEdtTextAmount() > 0.0) {
                totalAmount = totalAmount + (payment.getEdtTextAmount());
            }
        }
        txtAmountReceived.setText(Utilities.getCurrencyWithAmount(totalAmount));

    }

    /**
     * Rebuilds both lists from the response, putting type id 2 in the ACH list and every other
     * type in the CC list. It then preselects an instrument: the default card, otherwise the first
     * card. Only when there are no cards does it pick the default bank account, otherwise the
     * first one. For cards A and B (default) plus account C, B is chosen.
     */
    private void handleCreditCards(ArrayList<PaymentInstrument> list) {
        // New lists replace the old ones, so a second response does not duplicate entries. A null
        // or empty response leaves both lists empty and the selection unchanged.
        paymentInstrumentsCC = new ArrayList<>();
        paymentInstrumentsACH = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (PaymentInstrument paymentInstrument : list) {
                if (paymentInstrument.getTypeId() == 2) {
                    paymentInstrumentsACH.add(paymentInstrument);
                } else {
                    paymentInstrumentsCC.add(paymentInstrument);
                }
            }

            if (!paymentInstrumentsCC.isEmpty()) {
                paymentInstrument = paymentInstrumentsCC.get(0);
                for (PaymentInstrument cCPaymentInstrument : paymentInstrumentsCC) {
                    if (cCPaymentInstrument.isDefaultAccount()) {
                        paymentInstrument = cCPaymentInstrument;
                        break;
                    }
                }
                handleClickCreditCards(paymentInstrument);
            } else if (!paymentInstrumentsACH.isEmpty()) {
                paymentInstrument = paymentInstrumentsACH.get(0);
                for (PaymentInstrument achPaymentInstrument : paymentInstrumentsACH) {
                    if (achPaymentInstrument.isDefaultAccount()) {
                        paymentInstrument = achPaymentInstrument;
                        break;
                    }
                }
                handleClickCreditCards(paymentInstrument);
            }
        }

    }

    public boolean isDatesPopUpShown() {
        return datesPopUpShown;
    }

    public void setDatesPopUpShown(boolean datesPopUpShown) {
        this.datesPopUpShown = datesPopUpShown;
    }

    public ArrayList<String> getDatesList() {
        return datesList;
    }

    public void setDatesList(ArrayList<String> datesList) {
        this.datesList = datesList;
    }

    public ArrayList<PaymentInstrument> getPaymentInstruments() {
        return paymentInstruments;
    }

    public void setPaymentInstruments(ArrayList<PaymentInstrument> paymentInstruments) {
        this.paymentInstruments = paymentInstruments;
    }

    public PaymentProperties getPayementProperties() {
        return payementProperties;
    }

    public void setPayementProperties(PaymentProperties payementProperties) {
        this.payementProperties = payementProperties;
    }

    public ArrayList<Payment> getDuePayments() {
        return duePayments;
    }

    public void setDuePayments(ArrayList<Payment> duePayments) {
        this.duePayments = duePayments;
    }

    /**
     * Receives objects from the binders and from the cards broadcast. An instrument flagged
     * save-for-future is appended to the matching list (type id 2 to ACH, others to CC), so it
     * appears the next time showCreditCards builds the popup. Any instrument, saved or not,
     * becomes the selection. The footer is recomputed on every call, whatever the object.
     */
    @Override
    public void onItemClicked(Object obj) {
        if (obj instanceof PaymentInstrument) {
            if (obj != null) {
                PaymentInstrument paymentInstrument = (PaymentInstrument) obj;
                if (paymentInstrument.isSaveForFutureUsage()) {
                    Log.e(PayStatementFragment.class.getSimpleName(), "" + paymentInstrument.getTypeId());
                    if (paymentInstrument.getTypeId() != 2) {
                        getPaymentInstrumentsCC().add(paymentInstrument);
                    } else {
                        getPaymentInstrumentsACH().add(paymentInstrument);
                    }
                    adapterPaymentCards.notifyDataSetChanged();
                }
                handleClickCreditCards((PaymentInstrument) obj);

            }
        }
        updateTotalPayments(getDuePayments());
    }

    public PaymentInstrument getPaymentInstrument() {
        return paymentInstrument;
    }

    public void setPaymentInstrument(PaymentInstrument instrument) {
        this.paymentInstrument = instrument;
    }

    /**
     * The selected instrument, set through handleClickCreditCards and read by validate,
     * makePayment and the surcharge step. It stays null until handleCreditCards or a user pick
     * sets it.
     */
    PaymentInstrument paymentInstrument = null;

    public ArrayList<PaymentInstrument> getPaymentInstrumentsCC() {
        return paymentInstrumentsCC;
    }

    public void setPaymentInstrumentsCC(ArrayList<PaymentInstrument> paymentInstrumentsCC) {
        this.paymentInstrumentsCC = paymentInstrumentsCC;
    }

    public ArrayList<PaymentInstrument> getPaymentInstrumentsACH() {
        return paymentInstrumentsACH;
    }

    public void setPaymentInstrumentsACH(ArrayList<PaymentInstrument> paymentInstrumentsACH) {
        this.paymentInstrumentsACH = paymentInstrumentsACH;
    }

    /**
     * Checks in order and stops at the first failure. Properties must be loaded (this fails
     * silently), an instrument must be selected, and the total must be positive. Last, a security
     * code is needed when properties require one. Bank accounts (type id 2) never need a security
     * code.
     */
    private boolean validate() {

        if (getPayementProperties() == null) {
            return false;
        }
        if (getPaymentInstrument() == null) {
            showInfoDialog("You need to add an account(Credit Card/Bank Account).");
            return false;
        }
        if (totalAmount <= 0.0) {
            showInfoDialog("Please enter some amount.");
            return false;
        }

        if(getPayementProperties().getEnableSecurityCode()){
            if(getText(txtSecurityCode)==null || getText(txtSecurityCode).isEmpty()){
                if(paymentInstrument.getTypeId()!=2){
                    txtSecurityCode.requestFocus();
                    showInfoDialog("Security Code is required");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only input that passes validate reaches the confirmation dialog. Cancel and the close cross
     * do nothing, so the form stays as it is.
     */
    private void makePayment() {
        try {
            if (validate()) {

                GenericConfirmationDialog dialog = new GenericConfirmationDialog();

                Bundle args = new Bundle();
                args.putString("title", "");
                // The amount shown is totalAmount at the moment of the tap.
                args.putString("info", "Are you sure?\nYou want to proceed with amount " + Utilities.getCurrencyWithAmount(totalAmount));
                args.putString("cancel_info", "Cancel");
                args.putString("okay_info", "Ok");

                dialog.setArguments(args);
                dialog.setCallBack(new OnClickListener() {
                    @Override
                    public void onOkayPressed() {
                        // The group is built when Ok is pressed, from the rows' current typed
                        // amounts, the current date text and the current instrument.
                        PaymentGroup paymentGroup = new PaymentGroup();
                        ArrayList<Payment> payments = new ArrayList<>();
                        for (Payment due : getDuePayments()) {
                            // Each row is paid with the amount typed in it, including rows left at
                            // 0.0. The due payments themselves keep their amounts, since loadPayments
                            // reuses them when the view is rebuilt.
                            Payment payment = new Payment();
                            payment.setReceivableType(due.getReceivableType());
                            payment.setAmount(due.getEdtTextAmount());
                            payments.add(payment);
                            // Converts the date text from PAYMENT_DATE_FORMAT back to
                            // "MM/dd/yyyy", the format the dates were loaded in.
                            payment.setPaymentDate(Utilities.getFormattedDate(txtPaymentDate.getText().toString(), PAYMENT_DATE_FORMAT, "MM/dd/yyyy"));
                            payment.setMemberId(Configuration.getInstance().getMember().getMemberId());
                            payment.setPaymentSource(Payment.AR_PAYMENT_SOURCE_APP);
                        }
                        paymentGroup.setPayments(payments);
                        paymentGroup.setPaymentInstrument(paymentInstrument);

                        showLoader();
                        // Only the surcharge is requested here. Success opens
                        // SurchargeDetailsFragment with the group, the surcharges and the selected
                        // instrument. An invalid or empty response shows the response message.
                        paymentManager.getSurcharge(paymentGroup, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                hideLoader();
                                if (response.isValid() && response.getResponse() != null) {
                                    SurchargesWrapper surchargesWrapper = (SurchargesWrapper) response.getResponse();
                                    replaceFragment(SurchargeDetailsFragment.newInstance(paymentGroup, surchargesWrapper, getPaymentInstrument()));
                                } else {
                                    showInfoDialog(response.getResponseMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancelledPressed() {

                    }

                    @Override
                    public void onCrossClicked() {

                    }
                });
                dialog.show(getMainActivity().getSupportFragmentManager(), dialog.getClass().getSimpleName());
            }

        } catch (Exception ex) {
            // Any exception while validating or building the dialog is reported with one generic
            // message.
            ex.printStackTrace();
            showInfoDialog("Unable to make payments");
        }
    }


    /**
     * Accepts its arguments and does nothing.
     */
    public void showDialog(String title, String message, boolean isSuccessful) {

    }

    /**
     * Only the press starts closing popups and the keyboard. Returning false leaves the event
     * unconsumed, so the touched view still handles it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideOtherViews();
        }

        return false;
    }

    /**
     * Shared by touches, the drawer callback and onDestroyView to close both popups and the soft
     * keyboard.
     */
    private void hideOtherViews() {
        dismissPopups();
        Utilities.hideKeyboard(getActivity());
    }

    @Override
    public void onDrawerOpen() {
        hideOtherViews();
    }

    /**
     * Registered with LocalBroadcastManager, so only in-process broadcasts with the action
     * "com.miromarlbc.refresh" arrive.
     */
    private void registerBroadCastReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshBroadCastReceiver, new IntentFilter("com.miromarlbc.refresh"));
    }

    /**
     * On refresh, clears the security code and reloads due payments, which resets every typed
     * amount. Instruments and properties are kept.
     */
    private BroadcastReceiver refreshBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                txtSecurityCode.setText("");
                getDuePayment();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Pairs with registerBroadCastReceiver; the receiver field is assigned when the fragment is
     * constructed.
     */
    private void unRegisterBroadCastReceiver() {
        if (refreshBroadCastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshBroadCastReceiver);
        }
    }

    /**
     * A registration failure is only printed.
     */
    private void registerBroadCastForPaymentCard(){
        try {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cardsBroadCastReceiver, new IntentFilter("com.miromarlbc.cards"));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Uses no data from the intent. The instrument is read from the parent MyAccountsFragment's
     * object field and handled as a pick through onItemClicked. A null object is ignored, and an
     * exception such as a wrong parent type is caught and printed.
     */
    private BroadcastReceiver cardsBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                if(((MyAccountsFragment)getParentFragment()).object!=null){

                    onItemClicked(((MyAccountsFragment)getParentFragment()).object);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }
    };

    /**
     * Mirrors registerBroadCastForPaymentCard; failures are only printed.
     */
    private void unRegisterBroadCastForPaymentCard(){
        try {

            if (cardsBroadCastReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cardsBroadCastReceiver);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
