/*
 * Collects bank account details for an ACH/EFT account, sends them through PaymentManager and
 * hands the created PaymentInstrument back to the fragment that opened this one. Account types
 * load asynchronously once the view exists. The first type received is shown in txtCardType and
 * selected, and tapping txtCardType opens a drop-down popup of the loaded types, or loads them
 * first when none are held. Save validates the fields, builds a MemberACHAccount and, on a valid
 * response, notifies the target fragment's OnItemClickCallback before going back. Click handlers,
 * the popup and network callbacks share the popup-showing flag, the selected type and the
 * save-for-future flag.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.customviews.SwitchPlus;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.payment.PaymentManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.BankAccountType;
import com.normevo.miromarlbc.model.payment.MemberACHAccount;
import com.normevo.miromarlbc.model.payment.PaymentInstrument;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.BankAccountTypesBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment is used to create a new ACH/EFT bank account for the member
 */


public class CreateNewACHEFTFragment extends BaseFragment implements View.OnClickListener,View.OnTouchListener
{
    //region Local Variables

    @BindView(R.id.txtCardType)
    AnyTextView txtCardType;

    @BindView(R.id.txtBankName)
    AnyEditTextView txtBankName;

    @BindView(R.id.txtCardHolderName)
    AnyEditTextView txtCardHolderName;

    @BindView(R.id.txtRoutingNumber)
    AnyEditTextView txtRoutingNumber;

    @BindView(R.id.txtAccountNumber)
    AnyEditTextView txtAccountNumber;

    @BindView(R.id.txtImage)
    AnyTextView txtImage;

    @BindView(R.id.imgSaveForFuture)
    SwitchPlus imgSaveForFuture;

    @BindView(R.id.txtSave)
    AnyButtonView txtSave;

    @BindView(R.id.txtReset)
    AnyButtonView txtReset;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Receives the created payment instrument and is cast from the target fragment in onCreate. It
     * is null when no target was set, and then the result is not delivered.
     */
    private OnItemClickCallback callback;
    /**
     * True from the moment the popup opens until its dismiss listener runs. This lets a second tap
     * on txtCardType close the popup instead of opening another.
     */
    private boolean popUpCreditCardShowing=false;
    /**
     * Rebuilt each time the popup is shown, and the popup's item-click handler looks up the tapped
     * type through it.
     */
    private ArrayListAdapter<BankAccountType> adaptCreditCardsTypes;
    /**
     * Starts as an empty list in onCreate, and within this class it is replaced only by a
     * non-empty server list, so an empty list means no types have loaded.
     */
    private ArrayList<BankAccountType> accountTypes;
    /**
     * Null until types load or the user picks one, and validateFields refuses to save while it is
     * null.
     */
    private BankAccountType bankAccountType=null;
    PaymentManager paymentManager;
    /**
     * Starts true. createAccount maps true to scope 1 and false to scope 2.
     */
    private boolean saveForFutureUsage=true;
    private boolean cardSelected=false;
    View view;
    /**
     * Holds the most recently created popup, since each opening builds a new PopupWindow.
     */
    private PopupWindow popUpCreditCard;

    //endregion

    //region Lifecycle Override Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A target fragment that does not implement OnItemClickCallback makes this cast throw
        // ClassCastException, while no target at all leaves callback null.
        callback=(OnItemClickCallback)getTargetFragment();
        paymentManager=new PaymentManager(getActivity());
        accountTypes=new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view=inflater.inflate(R.layout.fragment_add_new_ach_eft_credit_card,container,false);
        // Binding must come before onViewCreated, which reads txtCardHolderName and starts the
        // type load that later writes txtCardType.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the types without opening the popup. The request is asynchronous, so the holder
        // name below is set before any type arrives.
        getBankTypes(false);
        // Pre-fills the holder name with the display name returned by getMember(), which the user
        // can still edit.
        txtCardHolderName.setText(getMember().getDisplayName());
        initViews();
    }

    private void getBankTypes(final boolean isShowPopUp)
    {
        // The loader stays up until the response arrives. It is hidden on valid and invalid
        // results alike, and an invalid result changes no state.
        showLoader();
        paymentManager.loadBankAccountTypes(new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                hideLoader();
                if(result.isValid()){
                    // The response is assumed to be an ArrayList of BankAccountType, and any other
                    // type fails this cast with ClassCastException.
                    ArrayList<BankAccountType> list=(ArrayList<BankAccountType>)result.getResponse();
                    handleBankTypes(list);
                    // Only a load started by tapping txtCardType while no types are held opens the
                    // popup afterwards, with the arrow flipped up.
                    if (isShowPopUp) {
                    setPopUpCreditCardShowing(true);
                    setViewDrawablesLTRB(txtCardType, null, null, getDrawable(R.drawable.ic_up_arrow_white), null);
                    showCreditCardTypes(getAccountTypes(),txtCardType);
                    }
                }
            }
        });
    }


    /**
     * A null or empty list is ignored, which keeps any earlier selection. Otherwise the first type
     * becomes both the displayed and the selected type; for example, a list [A, B] shows and
     * selects A.
     */
    private void handleBankTypes(ArrayList<BankAccountType> bankAccountTypes) {
        if(bankAccountTypes!=null&&bankAccountTypes.size()>0){
            txtCardType.setText(bankAccountTypes.get(0).getBankAccountTypeName());
            setBankAccountType(bankAccountTypes.get(0));
            setAccountTypes(bankAccountTypes);
        }
    }

    private void initViews(){
        Drawable downDrawable = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow_white), theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
        Drawable upDrawable = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow_white), theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
    }

    @Override
    protected void setEventListeners() {
        txtCardType.setOnClickListener(this);
        imgSaveForFuture.setOnClickListener(this);
        txtSave.setOnClickListener(this);
        txtReset.setOnClickListener(this);
        scrollView.setOnTouchListener(this);
    }

    //endregion

    @Override
    protected void applyFragmentTheme() {
        themeManager.setShapeBackgroundColor(txtCardType.getBackground(),theme.getPalette().getSecondaryColor().getColorCode());
        themeManager.applySecondaryFontColor(txtCardType);
        themeManager.applyBackgroundFontColor(txtBankName);
        themeManager.applyBackgroundFontColor(txtCardHolderName);
        themeManager.applyBackgroundFontColor(txtRoutingNumber);
        themeManager.applyBackgroundFontColor(txtAccountNumber);
        themeManager.applyEditTextBackground(txtBankName);
        themeManager.applyEditTextBackground(txtCardHolderName);
        themeManager.applyEditTextBackground(txtRoutingNumber);
        themeManager.applyEditTextBackground(txtAccountNumber);
    }

    //region LifeCycle Method Overrides

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(CreateNewACHEFTFragment.class.getSimpleName());
    }

    /**
     * Takes no arguments. Results reach a caller only if it sets this fragment's target fragment
     * before onCreate runs.
     */
    public static BaseFragment newInstance()
    {
       BaseFragment baseFragment=new CreateNewACHEFTFragment();
        return baseFragment;
    }

    @Override
    public void onDestroyView() {
        // Dismissing the popup and hiding the keyboard before the view goes leaves no popup
        // anchored to a discarded view.
        hideOtherViews();
        super.onDestroyView();
    }

    //endregion

    //region Override Methods

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Create New ACH EFT");
    }

    //endregion

    //region OnClick Method

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id, and ids not listed are ignored.
        switch (v.getId())
        {
            case R.id.imgSaveForFuture:
                handleSaveSwitch();
                break;

            case R.id.txtCardType:
                // A tap while the popup is open only dismisses it. The dismiss listener then
                // clears the flag and restores the down arrow.
                if (popUpCreditCard!=null&&isPopUpCreditCardShowing()){
                    popUpCreditCard.dismiss();
                    return;
                }
                // With types already held the popup opens at once. Otherwise getBankTypes(true)
                // loads them and opens it when the response is valid.
                if ((getAccountTypes()!=null&&getAccountTypes().size()>0)) {
                    setPopUpCreditCardShowing(true);
                    Drawable upDrawable = getDrawable(R.drawable.ic_up_arrow_white);
                    setViewDrawablesLTRB(txtCardType, null, null, upDrawable, null);
                    showCreditCardTypes(getAccountTypes(),txtCardType);

                }else
                    getBankTypes(true);
                break;
            case R.id.txtReset:
                resetFields();
                break;
            case R.id.txtSave:
                // Nothing is sent unless every check in validateFields passes.
                if (!validateFields())
                    return;
                createAccount();
                break;
        }
    }

    //endregion

    private boolean validateFields()
    {
        // Checks run in a fixed order and stop at the first failure, so only that field gets an
        // error. Lengths are taken from the trimmed text: a routing number of 8 characters fails
        // and 9 passes, and an account number of 4 characters fails while 5 or more passes.
        if (txtBankName.getText().toString().trim().equalsIgnoreCase("")){
            txtBankName.setError("Please enter bank name");
            return false;
        }
        if (txtCardHolderName.getText().toString().trim().equalsIgnoreCase("")){
            txtCardHolderName.setError("Please enter card holder name");
            return false;
        }
        if (txtRoutingNumber.getText().toString().trim().equalsIgnoreCase("")){
            txtRoutingNumber.setError("Please enter routing number");
            return false;
        }else if (txtRoutingNumber.getText().toString().trim().length()<9||txtRoutingNumber.getText().toString().trim().length()>9){
            txtRoutingNumber.setError("Bank Routing Number must be 9 digit");
            return false;
        }

        if (txtAccountNumber.getText().toString().trim().equalsIgnoreCase("")){
            txtAccountNumber.setError("Please enter account number");
            return false;
        }else  if (txtAccountNumber.getText().toString().trim().length()<5){
            txtAccountNumber.setError("Bank Account Number must be 5 digit or greater");
                    return false;
        }
        // The account type is checked last and reported in a dialog, since it has no edit field to
        // hold an error.
        if (getBankAccountType()==null){
            showInfoDialog("Please select account type");
            return false;
        }
        return true;
    }

    private void createAccount()
    {
        // Copies the trimmed field values and the selected type's id into a new MemberACHAccount.
        // The member id comes from the Configuration singleton rather than from getMember().
        MemberACHAccount memberACHAccount=new MemberACHAccount();
        memberACHAccount.setMemberId(Configuration.getInstance().getMember().getMemberId());
        memberACHAccount.setScope(isSaveForFutureUsage()?1:2);
        memberACHAccount.getAccount().setAccountType(getBankAccountType().getBankAccountTypeId());
        memberACHAccount.getAccount().setBankName(txtBankName.getText().toString().trim());
        memberACHAccount.getAccount().setAccountName(txtCardHolderName.getText().toString().trim());
        memberACHAccount.getAccount().setRoutingNumber(txtRoutingNumber.getText().toString().trim());
        memberACHAccount.getAccount().setAccountNumber(txtAccountNumber.getText().toString().trim());

        showLoader();
        paymentManager.createACHAccount(memberACHAccount, new OnFetchData() {
            @Override
            public void receivedData(Response result) {
                hideLoader();
                if (result.isValid()){
                    PaymentInstrument paymentInstrument=(PaymentInstrument)result.getResponse();
                    // The instrument goes to the callback only when both exist, and it carries the
                    // current save-for-future flag.
                    if (callback!=null&&paymentInstrument!=null) {
                        paymentInstrument.setSaveForFutureUsage(isSaveForFutureUsage());
                        callback.onItemClicked(paymentInstrument);
                    }
                    // On success the server message is shown and then the fragment goes back. On
                    // failure the message is shown and all entered values stay for another try.
                    showInfoDialog(result.getResponseMessage());
                    onBackPressed();
                }else{
                    showInfoDialog(result.getResponseMessage());
                }
            }
        });
    }

    /**
     * Builds a new popup as wide as the anchor view, with a height that fits its list. It fills
     * the list with the given types through a fresh adapter and shows the popup below the anchor.
     */
    private void showCreditCardTypes(List<BankAccountType> array,View view) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View popUpMain = inflater.inflate(R.layout.pop_up_window_more, null);
        popUpCreditCard = new PopupWindow(popUpMain, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linTopPopUpH = popUpMain.findViewById(R.id.linTopPopUpH1);

        themeManager.setShapeBackgroundColorEditText(linTopPopUpH.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        ScrollListenerListView listMenu = popUpMain.findViewById(R.id.listMenu);

        themeManager.applyListDividerColor(listMenu);
        themeManager.applyBackgroundColor(linTopPopUpH);


        adaptCreditCardsTypes = new ArrayListAdapter(getActivity(), array,new BankAccountTypesBinder(getActivity(),this));
        listMenu.setAdapter(adaptCreditCardsTypes);
        listMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first fires the dismiss listener, which resets the flag and arrow,
                // before the tapped type is stored and displayed.
                popUpCreditCard.dismiss();
                BankAccountType item=adaptCreditCardsTypes.getItem(position);
                setBankAccountType(item);
                txtCardType.setText(item.getBankAccountTypeName());
            }
        });
        // The popup gets a transparent background. With outside touches and focus off, the code
        // here closes it on a tap on txtCardType, an item pick, a touch on the scroll view, or
        // view destruction.
        popUpCreditCard.setBackgroundDrawable(new ColorDrawable(0));
        popUpCreditCard.setOutsideTouchable(false);
        popUpCreditCard.setFocusable(false);
        popUpCreditCard.update();
        popUpCreditCard.showAsDropDown(view);
        // Resetting the flag and arrow here, rather than at each dismiss call, keeps them in step
        // however the popup is closed.
        popUpCreditCard.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setPopUpCreditCardShowing(false);
                Drawable upDrawable = getDrawable(R.drawable.ic_down_arrow_white);
                setViewDrawablesLTRB(txtCardType, null, null, upDrawable, null);
            }
        });
    }

    //region Getters Methods

    public boolean isPopUpCreditCardShowing() {
        return popUpCreditCardShowing;
    }

    //endregion

    //region Setters and Getters Methods

    public void setPopUpCreditCardShowing(boolean popUpCreditCardShowing) {
        this.popUpCreditCardShowing = popUpCreditCardShowing;
    }

    public ArrayList<BankAccountType> getAccountTypes() {
        return accountTypes;
    }

    public void setAccountTypes(ArrayList<BankAccountType> cardTypes) {
        this.accountTypes = cardTypes;
    }

    //endregion

    public BankAccountType getBankAccountType() {
        return bankAccountType;
    }

    public void setBankAccountType(BankAccountType bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    /**
     * Flips saveForFutureUsage and sets the switch's checked state to the new value; for example,
     * true becomes false and the switch is unchecked.
     */
    private void handleSaveSwitch()
    {
        if(isSaveForFutureUsage())
        {
            setSaveForFutureUsage(!isSaveForFutureUsage());
            imgSaveForFuture.setChecked(false);
        }
        else{
            setSaveForFutureUsage(!isSaveForFutureUsage());
            Drawable drawable=getDrawable(R.drawable.ic_switch_on);
            imgSaveForFuture.setChecked(true);
        }
    }

    public boolean isSaveForFutureUsage() {
        return saveForFutureUsage;
    }

    public void setSaveForFutureUsage(boolean saveForFutureUsage) {
        this.saveForFutureUsage = saveForFutureUsage;
    }

    public boolean isCardSelected() {
        return cardSelected;
    }

    public void setCardSelected(boolean cardSelected) {
        this.cardSelected = cardSelected;
    }

    /**
     * Reloads the types, which reselects the first one once they arrive, and clears the four
     * fields and their errors. The holder name is left empty rather than refilled.
     */
    private void resetFields(){
        getBankTypes(false);
        txtAccountNumber.setText("");
        txtAccountNumber.setError(null);
        txtCardHolderName.setText("");
        txtCardHolderName.setError(null);
        txtRoutingNumber.setText("");
        txtRoutingNumber.setError(null);
        txtBankName.setText("");
        txtBankName.setError(null);
        // Forcing the flag to false and then toggling always ends with saving for future turned on
        // and the switch checked, whatever the earlier state.
        this.setSaveForFutureUsage(false);
        handleSaveSwitch();

    }


    private void hideOtherViews()
    {
        if(popUpCreditCard!=null){
            popUpCreditCard.dismiss();
        }
        Utilities.hideKeyboard(getActivity());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
           hideOtherViews();
        }
        return false;
    }
}
