/*
 * Collects a new credit card and its billing address, checks the entries, and sends them to the
 * payment service. Card types and countries are fetched when the view is created and cached in
 * lists. If a tap finds a list still empty, it fetches again and opens the picker once the data
 * arrives. Each picker is a drop-down popup built by showPopUp, and each pick is written both to a
 * selection field and to the visible text. Save runs validateFields and then createCard, whose
 * result goes to the target fragment before the screen closes. resetFields restores the starting
 * state.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.customviews.SwitchPlus;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.lookup.Country;
import com.normevo.miromarlbc.dao.lookup.LookUpManager;
import com.normevo.miromarlbc.dao.lookup.State;
import com.normevo.miromarlbc.dao.payment.PaymentManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.CreditCardType;
import com.normevo.miromarlbc.model.payment.MemberCreditCard;
import com.normevo.miromarlbc.model.payment.PaymentInstrument;
import com.normevo.miromarlbc.model.payment.PaymentProperties;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.CardTypesBinder;
import com.normevo.miromarlbc.viewbinders.CountriesBinder;
import com.normevo.miromarlbc.viewbinders.PaymentDatesBinder;
import com.normevo.miromarlbc.viewbinders.StatesBinder;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Adds a credit card with its billing address. The card can be kept for future payments and, when
 * the club allows it, pay statements automatically. The new card goes back to the target fragment
 * (an OnItemClickCallback) as a PaymentInstrument.
 */
public class AddNewCreditCardFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    @BindView(R.id.txtLblCardType)
    AnyTextView txtLblCardType;
    @BindView(R.id.txtCardType)
    AnyTextView txtCardType;
    @BindView(R.id.txtLblCardNumber)
    AnyTextView txtLblCardNumber;
    @BindView(R.id.txtCardNumber)
    AnyEditTextView txtCardNumber;
    @BindView(R.id.txtLblCardExpiration)
    AnyTextView txtLblCardExpiration;
    @BindView(R.id.txtCardExpiration)
    AnyTextView txtCardExpiration;
    @BindView(R.id.txtLblSecurityUpdate)
    AnyTextView txtLblSecurityUpdate;
    @BindView(R.id.txtSecurityCode)
    AnyEditTextView txtSecurityCode;
    @BindView(R.id.txtLblCardHolderName)
    AnyTextView txtLblCardHolderName;
    @BindView(R.id.txtCardHolderName)
    AnyEditTextView txtCardHolderName;
    @BindView(R.id.txtLblBillingAddress)
    AnyTextView txtLblBillingAddress;
    @BindView(R.id.txtBillingAddress1)
    AnyEditTextView txtBillingAddress1;
    @BindView(R.id.txtBillingAddress2)
    AnyEditTextView txtBillingAddress2;
    @BindView(R.id.txtCountry)
    AnyTextView txtCountry;
    @BindView(R.id.txtCity)
    AnyEditTextView txtCity;
    @BindView(R.id.txtState)
    AnyTextView txtState;
    @BindView(R.id.txtZipCode)
    AnyEditTextView txtZipCode;
    @BindView(R.id.txtImage)
    AnyTextView txtImage;
    @BindView(R.id.txtSave)
    Button txtSave;
    @BindView(R.id.txtReset)
    Button txtReset;
    @BindView(R.id.imgSaveForFuture)
    SwitchPlus imgSaveForFuture;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.linAutoPay)
    LinearLayout linAutoPay;

    /**
     * Bundle key under which newInstance stores the payment properties as JSON and onCreate reads
     * them back.
     */
    private static final String KEY_PAYMENT_PROPERTIES = "KEY_PAYMENT_PROPERTIES";

    /**
     * Found with findViewById in onCreateView rather than bound. It sits inside linAutoPay, so its
     * state only counts in createCard while that row is visible.
     */
    private CheckBox chkAutoPay;
    /**
     * The target fragment that receives the created PaymentInstrument. When no target was set this
     * is null, and the card is still created but no one is handed the result.
     */
    private OnItemClickCallback callback;
    private PaymentManager paymentManager;
    private PaymentProperties paymentProperties;
    /**
     * Starts empty, and an empty list is how onClick knows the types have not arrived yet and must
     * be fetched. The countries list below works the same way.
     */
    private ArrayList<CreditCardType> cardTypes = new ArrayList<>();
    private ArrayList<Country> countries = new ArrayList<>();
    /**
     * Current picks from the popups. cardType is required by validateFields, while country only
     * decides which states are offered.
     */
    private CreditCardType cardType;
    private Country country;
    private State state;
    /**
     * Only the latest popup is held, because each showPopUp call replaces it.
     */
    private PopupWindow popUpWindow;
    View view;

    /**
     * The club's payment properties decide whether the security code is required and whether
     * auto-pay is offered.
     */
    public static AddNewCreditCardFragment newInstance(PaymentProperties paymentProperties) {
        AddNewCreditCardFragment fragment = new AddNewCreditCardFragment();
        Bundle bundle = new Bundle();
        // The properties travel as a JSON string so they fit in the Bundle, and onCreate parses
        // them back into a PaymentProperties.
        bundle.putString(KEY_PAYMENT_PROPERTIES, new com.google.gson.Gson().toJson(paymentProperties));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the target fragment does not implement
        // OnItemClickCallback.
        callback = (OnItemClickCallback) getTargetFragment();
        paymentManager = new PaymentManager(getActivity());
        // Without arguments, paymentProperties stays null. Every later check treats null as:
        // security code optional and auto-pay hidden.
        if (getArguments() != null) {
            paymentProperties = gson.fromJson(getArguments().getString(KEY_PAYMENT_PROPERTIES), PaymentProperties.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_new_credit_card, container, false);
        ButterKnife.bind(this, view);
        chkAutoPay = (CheckBox) view.findViewById(R.id.chkAutoPay);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The card holder field starts with the member's display name, and resetFields puts it
        // back.
        txtCardHolderName.setText(getMember().getDisplayName());
        // The asterisk marks the field as required, matching the same condition in validateFields.
        boolean securityCodeRequired = paymentProperties != null && paymentProperties.getEnableSecurityCode();
        txtLblSecurityUpdate.setText(securityCodeRequired ? "Security Code*" : "Security Code");
        // Hiding this row also turns auto-pay off, since createCard checks the row's visibility.
        linAutoPay.setVisibility(paymentProperties != null && paymentProperties.isEnableAutoPay() ? View.VISIBLE : View.GONE);
        // Passing false fills the lists without opening a popup, so a later tap finds the data
        // ready if these calls have returned.
        loadCardTypes(false);
        loadCountries(false);
    }

    @Override
    protected void setEventListeners() {
        txtCardType.setOnClickListener(this);
        txtCardExpiration.setOnClickListener(this);
        txtCountry.setOnClickListener(this);
        txtState.setOnClickListener(this);
        txtSave.setOnClickListener(this);
        txtReset.setOnClickListener(this);
        // Touching the scroll area closes any open popup and the keyboard; see onTouch.
        scrollView.setOnTouchListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applySecondaryFontColor(txtCardType);
        themeManager.applySecondaryFontColor(txtCardExpiration);
        themeManager.applySecondaryFontColor(txtCountry);
        themeManager.applySecondaryFontColor(txtState);
        themeManager.applyEditTextBackground(txtCardNumber);
        themeManager.applyEditTextBackground(txtSecurityCode);
        themeManager.applyEditTextBackground(txtCardHolderName);
        themeManager.applyEditTextBackground(txtBillingAddress1);
        themeManager.applyEditTextBackground(txtBillingAddress2);
        themeManager.applyEditTextBackground(txtCity);
        themeManager.applyEditTextBackground(txtZipCode);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(AddNewCreditCardFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Dismissing the popup first keeps it from outliving the views it drops from.
        hideOtherViews();
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Add New Credit Card");
    }

    /**
     * Fetches card types. With showPopUp true, the picker opens as soon as they arrive, which is
     * the path a tap takes when the list is still empty. On an invalid or empty response the list
     * is left unchanged, so the next tap tries again.
     */
    private void loadCardTypes(final boolean showPopUp) {
        showLoader();
        paymentManager.loadCreditCardTypes(new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                hideLoader();
                if (result.isValid() && result.getResponse() != null) {
                    // Unchecked cast: the response payload is taken to be the list of card types.
                    cardTypes = (ArrayList<CreditCardType>) result.getResponse();
                    if (showPopUp) {
                        showCardTypes();
                    }
                }
            }
        });
    }

    /**
     * Works like loadCardTypes but shows no loader while the countries load.
     */
    private void loadCountries(final boolean showPopUp) {
        new LookUpManager(getActivity()).getCountries(new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                if (result.isValid() && result.getResponse() != null) {
                    countries = (ArrayList<Country>) result.getResponse();
                    if (showPopUp) {
                        showCountries();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // While a popup is open, any of these taps only closes it and the user must tap again to
        // act. This way two popups are never open together, and Save cannot fire beneath an open
        // list.
        if (popUpWindow != null && popUpWindow.isShowing()) {
            popUpWindow.dismiss();
            return;
        }
        switch (v.getId()) {
            case R.id.txtCardType:
                if (cardTypes.isEmpty()) {
                    loadCardTypes(true);
                } else {
                    showCardTypes();
                }
                break;
            case R.id.txtCardExpiration:
                showExpirations();
                break;
            case R.id.txtCountry:
                if (countries.isEmpty()) {
                    loadCountries(true);
                } else {
                    showCountries();
                }
                break;
            case R.id.txtState:
                // The state picker opens only after a country that has states has been picked.
                // Otherwise the tap does nothing and the state stays empty, which validateFields
                // allows.
                if (country != null && country.getStates() != null && !country.getStates().isEmpty()) {
                    showStates(country.getStates());
                }
                break;
            case R.id.txtReset:
                resetFields();
                break;
            case R.id.txtSave:
                // Nothing is sent unless every check passes. validateFields shows the first
                // failure itself.
                if (validateFields()) {
                    createCard();
                }
                break;
        }
    }

    private void showCardTypes() {
        showPopUp(txtCardType, cardTypes, new CardTypesBinder(getActivity(), this), new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object item) {
                // The picked object is kept so createCard can send its id, while the field shows
                // its name.
                cardType = (CreditCardType) item;
                txtCardType.setText(cardType.getCreditCardTypeName());
            }
        });
    }

    /**
     * Every month from this one to ten years ahead, as MM/yyyy.
     */
    private void showExpirations() {
        ArrayList<String> months = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // 120 months is ten years. Calendar.MONTH is zero-based, hence the +1, and %02d pads the
        // month. Starting in month 11 of year Y, the list reads 11/Y, 12/Y, 01/Y+1 and so on,
        // ending at 10/Y+10.
        for (int i = 0; i < 120; i++) {
            months.add(String.format(Locale.US, "%02d/%d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)));
            calendar.add(Calendar.MONTH, 1);
        }
        showPopUp(txtCardExpiration, months, new PaymentDatesBinder(getActivity(), this), new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object item) {
                txtCardExpiration.setText((String) item);
            }
        });
    }

    private void showCountries() {
        showPopUp(txtCountry, countries, new CountriesBinder(getActivity(), this), new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object item) {
                country = (Country) item;
                txtCountry.setText(country.getCountryName());
                // Changing country clears the state, since the old state came from the previous
                // country's list.
                state = null;
                txtState.setText("");
            }
        });
    }

    private void showStates(List<State> states) {
        showPopUp(txtState, states, new StatesBinder(getActivity(), this), new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object item) {
                state = (State) item;
                txtState.setText(state.getStateName());
            }
        });
    }

    /**
     * A drop-down list under anchor; the picked item goes to onPicked.
     */
    private <T> void showPopUp(View anchor, List<T> items, ViewBinder<T> binder, final OnItemClickCallback onPicked) {
        View popUpView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_up_window_more, null);
        // The popup is as wide as the field it drops from and as tall as its list.
        popUpWindow = new PopupWindow(popUpView, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        ScrollListenerListView listMenu = (ScrollListenerListView) popUpView.findViewById(R.id.listMenu);
        final ArrayListAdapter<T> adapter = new ArrayListAdapter<>(getActivity(), items, binder);
        listMenu.setAdapter(adapter);
        themeManager.applyListDividerColor(listMenu);
        listMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes first. Then the item at the tapped position goes to onPicked,
                // which stores it and updates the field.
                popUpWindow.dismiss();
                onPicked.onItemClicked(adapter.getItem(position));
            }
        });
        // Transparent background. Because the popup is neither outside-touchable nor focusable,
        // outside taps do not close it and it takes no key focus. It is closed instead by the
        // onClick guard, onTouch and hideOtherViews.
        popUpWindow.setBackgroundDrawable(new ColorDrawable(0));
        popUpWindow.setOutsideTouchable(false);
        popUpWindow.setFocusable(false);
        popUpWindow.showAsDropDown(anchor);
    }

    /**
     * Checks run in screen order and stop at the first failure. Typed fields show it as a field
     * error, and picked values show it in a dialog. Returns true only when all pass. Country,
     * state and the second address line are never checked.
     */
    private boolean validateFields() {
        if (cardType == null) {
            showInfoDialog("Please select a card type");
            return false;
        }
        String number = txtCardNumber.getText().toString().trim();
        // Length is counted on the trimmed text, inner spaces included. A 16-digit number typed in
        // four groups is 19 characters and passes, while 12 characters fail.
        if (number.length() < 13 || number.length() > 19) {
            txtCardNumber.setError("Please enter a valid card number");
            return false;
        }
        if (txtCardExpiration.getText().toString().trim().isEmpty()) {
            showInfoDialog("Please select the card's expiration");
            return false;
        }
        // The security code is required only when the properties enable it; with null properties
        // it is optional.
        if (paymentProperties != null && paymentProperties.getEnableSecurityCode() && txtSecurityCode.getText().toString().trim().isEmpty()) {
            txtSecurityCode.setError("Security Code is required");
            return false;
        }
        if (txtCardHolderName.getText().toString().trim().isEmpty()) {
            txtCardHolderName.setError("Please enter card holder name");
            return false;
        }
        if (txtBillingAddress1.getText().toString().trim().isEmpty()) {
            txtBillingAddress1.setError("Please enter the billing address");
            return false;
        }
        if (txtCity.getText().toString().trim().isEmpty()) {
            txtCity.setError("Please enter the city");
            return false;
        }
        if (txtZipCode.getText().toString().trim().isEmpty()) {
            txtZipCode.setError("Please enter the zip code");
            return false;
        }
        return true;
    }

    /**
     * Builds the request from the current fields. It runs only after validateFields, so cardType
     * is non-null here.
     */
    private void createCard() {
        MemberCreditCard memberCreditCard = new MemberCreditCard();
        memberCreditCard.setMemberId(Configuration.getInstance().getMember().getMemberId());
        // Scope 1 when the card is to be kept for later use, 2 otherwise.
        memberCreditCard.setScope(imgSaveForFuture.isChecked() ? 1 : 2);
        // Auto-pay is sent as true only if the row is shown and its box is ticked, so a box ticked
        // while hidden has no effect.
        memberCreditCard.setAutoPay(linAutoPay.getVisibility() == View.VISIBLE && chkAutoPay.isChecked());
        memberCreditCard.getCard().setCardType(cardType.getCreditCardTypeId());
        memberCreditCard.getCard().setCardNumber(txtCardNumber.getText().toString().trim());
        memberCreditCard.getCard().setExpiration(txtCardExpiration.getText().toString().trim());
        memberCreditCard.getCard().setSecurityCode(txtSecurityCode.getText().toString().trim());
        memberCreditCard.getCard().setCardHolderName(txtCardHolderName.getText().toString().trim());
        memberCreditCard.getCard().setAddress1(txtBillingAddress1.getText().toString().trim());
        memberCreditCard.getCard().setAddress2(txtBillingAddress2.getText().toString().trim());
        memberCreditCard.getCard().setCity(txtCity.getText().toString().trim());
        // State and country are sent as the displayed text, not ids, and are not trimmed. They are
        // empty strings if nothing was picked.
        memberCreditCard.getCard().setState(txtState.getText().toString());
        memberCreditCard.getCard().setCountry(txtCountry.getText().toString());
        memberCreditCard.getCard().setZipCode(txtZipCode.getText().toString().trim());

        // The switch is read now, so the same value is set on the returned instrument even if the
        // switch changes while the request runs.
        final boolean saveForFuture = imgSaveForFuture.isChecked();
        showLoader();
        paymentManager.createCreditCard(memberCreditCard, new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                hideLoader();
                // On success, the target gets the instrument (when both exist), the server's
                // message is shown, and the screen goes back. On failure, only the message is
                // shown and the entries stay for another try.
                if (result.isValid()) {
                    PaymentInstrument paymentInstrument = (PaymentInstrument) result.getResponse();
                    if (callback != null && paymentInstrument != null) {
                        paymentInstrument.setSaveForFutureUsage(saveForFuture);
                        callback.onItemClicked(paymentInstrument);
                    }
                    showInfoDialog(result.getResponseMessage());
                    onBackPressed();
                } else {
                    showInfoDialog(result.getResponseMessage());
                }
            }
        });
    }

    /**
     * Clears the picks and every field with its error, and puts the member's name back as card
     * holder. It turns save-for-future on and auto-pay off. Cached card types and countries are
     * kept, so the pickers reopen without a new fetch.
     */
    private void resetFields() {
        cardType = null;
        country = null;
        state = null;
        txtCardType.setText("");
        txtCardNumber.setText("");
        txtCardNumber.setError(null);
        txtCardExpiration.setText("");
        txtSecurityCode.setText("");
        txtSecurityCode.setError(null);
        txtCardHolderName.setText(getMember().getDisplayName());
        txtCardHolderName.setError(null);
        txtBillingAddress1.setText("");
        txtBillingAddress1.setError(null);
        txtBillingAddress2.setText("");
        txtCountry.setText("");
        txtCity.setText("");
        txtCity.setError(null);
        txtState.setText("");
        txtZipCode.setText("");
        txtZipCode.setError(null);
        imgSaveForFuture.setChecked(true);
        chkAutoPay.setChecked(false);
    }

    /**
     * Shared by onDestroyView and onTouch. It closes the latest popup if there is one and hides
     * the soft keyboard.
     */
    private void hideOtherViews() {
        if (popUpWindow != null) {
            popUpWindow.dismiss();
        }
        Utilities.hideKeyboard(getActivity());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the start of a touch closes things. Returning false lets the scroll view still
        // receive the gesture and scroll.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideOtherViews();
        }
        return false;
    }
}
