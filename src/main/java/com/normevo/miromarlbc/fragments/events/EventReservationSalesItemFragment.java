/*
 * Shows one event attendee's sale items so the user can choose them, set quantities and add a
 * comment. The attendee arrives as JSON in the "event_attendee" argument and is parsed in
 * onCreate. initViews then splits its items into head count items, shown in an adapter list with
 * single selection, and optional items, built as rows in linParent with a quantity field.
 * Selection and quantity are changed on the same EventSaleItem objects that the attendee's own
 * list holds, so setPrices, which sums that list, reflects every edit. The tick in the top bar
 * writes the comment and items back to the attendee, goes back, and hands the attendee to the
 * target fragment.
 */
package com.normevo.miromarlbc.fragments.events;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.event.EventAttendee;
import com.normevo.miromarlbc.model.event.EventSaleItem;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.HeadCountBinder;

import java.util.ArrayList;

/**
 * Serves as its own click, touch and item-callback listener; the touch handler is attached to both
 * lists, the parent layout and the scroll view.
 */
public class EventReservationSalesItemFragment extends BaseFragment implements View.OnClickListener, OnItemClickCallback, View.OnTouchListener {
    @BindView(R.id.listMenu)
    ScrollListenerListView listHeadCount;
    @BindView(R.id.linBottom)
    LinearLayout linBottom;
    @BindView(R.id.linParent)
    LinearLayout linParent;
    @BindView(R.id.listOptionalItems)
    ScrollListenerListView listOptionalItems;
    @BindView(R.id.txtGuestType)
    TextView txtGuestType;
    @BindView(R.id.txtTotalCharges)
    TextView txtTotalCharges;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.txtTotalChargesAmount)
    TextView txtTotalChargesAmount;
    @BindView(R.id.edtFieldComments)
    AnyEditTextView edtFieldComments;
    @BindView(R.id.linHeadCountH2)
    LinearLayout linHeadCountH2;
    @BindView(R.id.linOptionalItems)
    LinearLayout linOptionalItems;
    @BindView(R.id.linPanelBottom)
    LinearLayout linPanelBottom;
    @BindView(R.id.txtLblComments)
    AnyTextView txtLblComments;
    @BindView(R.id.linSearchBottom)
    LinearLayout linSearchBottom;
    @BindView(R.id.txtHeadCounts)
    AnyTextView txtHeadCounts;
    @BindView(R.id.linHeadCount)
    LinearLayout linHeadCount;
    @BindView(R.id.txtLblOptionalItems)
    AnyTextView txtLblOptionalItems;
    /**
     * Wraps headCountItems through HeadCountBinder, so notifyDataSetChanged redraws selection
     * changes made on those objects.
     */
    private ArrayListAdapter<EventSaleItem> adapterHeadCount;
    private ArrayListAdapter<EventSaleItem> adapterMoreOptions;
    /**
     * Filled by populateSaleItemList with the attendee's own item objects, not copies made here.
     */
    private ArrayList<EventSaleItem> optionalItems = new ArrayList<>();
    ArrayList<EventSaleItem> headCountItems = new ArrayList<>();
    /**
     * Parsed in onCreate, edited in place by this screen and passed back whole on the tick.
     */
    private EventAttendee eventAttendee;
    View view;
    /**
     * Receives the edited attendee when the tick is pressed; the cast in onCreate throws
     * ClassCastException if the target fragment is any other type.
     */
    EventReservationScreen2Fragment callBackFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callBackFragment = (EventReservationScreen2Fragment) getTargetFragment();
        // Expects arguments carrying the attendee JSON under "event_attendee"; newInstance sets
        // none, so the caller must supply them.
        String json = getArguments().getString("event_attendee");
        setEventAttendee(gson.fromJson(json, EventAttendee.class));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        view = inflater.inflate(R.layout.fragment_event_reservation_sales_item, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so every bound view field is set before initViews uses it.
        initViews();
    }

    /**
     * Builds five entries, each taken from Configuration.getInstance().getMember().
     */
    private ArrayList<Member> loadDummyList() {
        ArrayList<Member> mListItems = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            mListItems.add(Configuration.getInstance().getMember());

        }

        return mListItems;
    }


    private void populateSaleItemList() {
        // Clears and refills lists that live as long as the fragment, so each call rebuilds them.
        headCountItems.clear();
        optionalItems.clear();
        // With a null attendee or a null item list both lists stay empty; otherwise each item goes
        // to exactly one list, e.g. [A head, B optional, C head] gives head [A, C] and optional
        // [B].
        if (eventAttendee != null && eventAttendee.getEventSaleItems()!=null) {
            for (EventSaleItem eventSaleItem : eventAttendee.getEventSaleItems()) {
                if (eventSaleItem.getIsHeadCountItem()) {
                    headCountItems.add(eventSaleItem);
                } else {
                    optionalItems.add(eventSaleItem);
                }
            }
        }
    }


    @Override
    protected void applyFragmentTheme() {

        themeManager.applySecondaryColor(linHeadCountH2);
        themeManager.applySecondaryColor(linOptionalItems);
        themeManager.applyH2ViewStyle(linPanelBottom);

        themeManager.applyH2TextStyle(txtHeadCounts);
        themeManager.applyPrimaryFontColor(txtTotalCharges);
        themeManager.applyPrimaryFontColor(txtTotalChargesAmount);
        themeManager.applyB1TextStyle(txtLblComments);
        themeManager.applyB1TextStyle(edtFieldComments);

        themeManager.applyH2TextStyle(txtLblOptionalItems);
        themeManager.applyPrimaryColor(listOptionalItems);
        themeManager.applyPrimaryFontColor(txtGuestType);
        // Tints the comment field's background shape with the palette's divider color.
        themeManager.setShapeBackgroundColorEditText(edtFieldComments.getBackground(),theme.getPalette().getDividerColor().getColorCode());

    }

    @Override
    public CustomTopBar getCustomTopBar() {

        return super.getCustomTopBar();
    }

    @Override
    public void setEditDoneListener(EditText editText, OnItemClickCallback itemClickCallback) {

        super.setEditDoneListener(editText, itemClickCallback);
    }


    private void initViews() {

        // Must run first, because the optional rows, the head count adapter and the total are all
        // built from the two lists it fills; eventAttendee must be non-null from here on.
        populateSaleItemList();
        edtFieldComments.setText(eventAttendee.getComments());
        txtGuestType.setText(eventAttendee.getIsChild()?"(Child)":"(Adult)");
        if (optionalItems != null && !optionalItems.isEmpty()) {
            // Each optional item becomes a row appended to linParent, not an entry in
            // listOptionalItems.
            addOptionalItems(optionalItems);
        }


        adapterHeadCount = new ArrayListAdapter<>(getActivity(), headCountItems, new HeadCountBinder(getActivity(), this));

        listHeadCount.setAdapter(adapterHeadCount);
        listOptionalItems.setAdapter(adapterMoreOptions);
        listOptionalItems.setOnTouchListener(this);
        listHeadCount.setOnTouchListener(this);
        linParent.setOnTouchListener(this);
        scrollView.setOnTouchListener(this);
        // Toggles the tapped optional item and recomputes the total.
        listOptionalItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventSaleItem eventSaleItemDetail = (EventSaleItem) adapterMoreOptions.getItem(position);
                eventSaleItemDetail.setSelected(!eventSaleItemDetail.isSelected());
                setPrices();
                adapterMoreOptions.notifyDataSetChanged();
            }
        });

        listHeadCount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventSaleItem eventSaleItemDetail = (EventSaleItem) adapterHeadCount.getItem(position);
                // With zero or one head count item a tap changes nothing. Otherwise the tapped
                // item's id decides: for items X, Y, Z, tapping Y selects Y and deselects X and Z,
                // then the total is recomputed.
                if ((headCountItems != null && headCountItems.size() > 1)) {
                    // Only one head count item can be selected at a time
                    if (headCountItems != null) {
                        for (EventSaleItem item : headCountItems) {
                            if (eventSaleItemDetail.getEventSalesItemId().equals(item.getEventSalesItemId())) {
                                //Select the current one if found
                                item.setSelected(true);
                            } else {
                                //Un select all else
                                item.setSelected(false);
                            }
                        }
                    }
                    setPrices();
                    adapterHeadCount.notifyDataSetChanged();

                }
            }
        });
        txtGuestType.setText(eventAttendee.getIsChild()?"(Child)":"(Adult)");
        // Shows the starting total from whatever items arrive already selected.
        setPrices();
    }

    private void addOptionalItems(ArrayList<EventSaleItem> optionalItems) {
        // Rows are appended in list order; validateOptionalItems relies on child i of linParent
        // being the row for optionalItems i.
        for (EventSaleItem eventSaleItem : optionalItems) {
            addOptionalItemRow(linParent, eventSaleItem);
        }
    }


    /**
     * Left empty; all listeners are set in initViews and addOptionalItemRow.
     */
    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(EventReservationSalesItemFragment.class.getSimpleName());
    }

    /**
     * Sets no arguments and no target fragment; both must be set before the fragment is created,
     * because onCreate reads them.
     */
    public static BaseFragment newInstance() {
        EventReservationSalesItemFragment eventReservationSalesItemFragment = new EventReservationSalesItemFragment();
        return eventReservationSalesItemFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);

        customTopBar.setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When optional items exist, the save stops if validation finds a selected item
                // with quantity 0. Otherwise both paths store the comment and replace the
                // attendee's items with head count items followed by optional items.
                if(optionalItems!=null && !optionalItems.isEmpty()) {
                    if (!validateOptionalItems(linParent, optionalItems)) {
                        return;
                    }
                    eventAttendee.setComments(getText(edtFieldComments));
                    ArrayList<EventSaleItem> eventSaleItems = new ArrayList<>();
                    eventSaleItems.addAll(headCountItems);
                    eventSaleItems.addAll(optionalItems);
                    eventAttendee.setEventSaleItems(eventSaleItems);
                    // Goes back first and then calls the target fragment with the same attendee
                    // object that was edited here.
                    getMainActivity().onBackPressed();
                    callBackFragment.onCallBacReceived(eventAttendee);
                }else{
                    eventAttendee.setComments(getText(edtFieldComments));
                    ArrayList<EventSaleItem> eventSaleItems = new ArrayList<>();
                    eventSaleItems.addAll(headCountItems);
                    eventSaleItems.addAll(optionalItems);
                    eventAttendee.setEventSaleItems(eventSaleItems);
                    getMainActivity().onBackPressed();
                    callBackFragment.onCallBacReceived(eventAttendee);
                }

            }
        });

        // The title is first name, a space, then last name, with a null part left out; first "Ann"
        // and last null gives "Ann ". A null attendee leaves the title unchanged.
        String firstName = "";
        if (eventAttendee != null) {
            if (eventAttendee.getFirstName()!=null){
                firstName=eventAttendee.getFirstName();
            }
            firstName+=" ";
            if (eventAttendee.getLastName()!=null){
                firstName+=eventAttendee.getLastName();
            }
            customTopBar.setTitle(firstName);
        }

    }

    private boolean validateOptionalItems(LinearLayout linParent, ArrayList<EventSaleItem> optionalItems) {
        // Stops at the first selected item whose quantity is 0. Quantity is not null here because
        // addOptionalItemRow stores 0 for a missing one.
        for (int i = 0; i < optionalItems.size(); i++) {
            EventSaleItem eventSaleItemDetail = optionalItems.get(i);
            if (eventSaleItemDetail.isSelected() && eventSaleItemDetail.getQuantity() == 0) {
                // Finds the count field through the row at the same index: the row's first child
                // as a LinearLayout, then R.id.txtCount inside it.
                AnyEditTextView txtAnyEditView = (AnyEditTextView) ((LinearLayout) ((LinearLayout) linParent.getChildAt(i)).getChildAt(0)).findViewById(R.id.txtCount);
                txtAnyEditView.requestFocus();
                showInfoDialog("Please enter minimum 1 quantity");
                return false;
            }
        }
        return true;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtShowSideMenu:
                showDialog();
                break;
            case R.id.txtName:
                // The tapped view's tag must hold its EventSaleItem.
                EventSaleItem eventSaleItemDetail = (EventSaleItem) view.getTag();
                eventSaleItemDetail.setSelected(!eventSaleItemDetail.isSelected());
                setPrices();
                adapterMoreOptions.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    /**
     * Recomputes the whole total on every call instead of adjusting it, so order of edits doesn't
     * matter.
     */
    private void setPrices() {

        txtTotalCharges.setText("Total:");
        double price=calculateSalesItemsPrices();
        txtTotalChargesAmount.setText(Utilities.getCurrencyWithAmountInt(price));
    }

    public void showDialog() {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog();
        confirmationDialog.show(getActivity().getSupportFragmentManager(), confirmationDialog.getClass().getSimpleName());

    }

    public EventAttendee getEventAttendee() {
        return eventAttendee;
    }

    public void setEventAttendee(EventAttendee eventAttendee) {
        this.eventAttendee = eventAttendee;
    }

    // Sums price minus discount of all selected sale items
    private double calculateSalesItemsPrices() {
        // The attendee's item list must be non-null here. Only selected items count; a null price
        // or discount adds or subtracts nothing. Head count items count once. Optional items are
        // multiplied by quantity, and a null or 0 quantity counts as 1: price 10, discount 2,
        // quantity 3 gives 30 − 6 = 24, while quantity 0 gives 8.
        double total = 0.0f;
        for (EventSaleItem item : eventAttendee.getEventSaleItems()) {
            if (item.isSelected()) {
                if (item.getIsHeadCountItem()) {
                    if(item.getPrice()!=null){
                        total = total + item.getPrice();
                    }

                    if(item.getDiscount()!=null){
                        total -= item.getDiscount();
                    }

                } else {
                    double quantity = 1;
                    if (item.getQuantity() != null && item.getQuantity() != 0) {
                        quantity = item.getQuantity();
                    }
                    if(item.getPrice()!=null) {
                        total = total + (item.getPrice() * quantity);
                    }
                    if(item.getDiscount()!=null){
                        total-=(item.getDiscount() * quantity);
                    }
                }
            }
        }
        return total;
    }

    @Override
    public void onItemClicked(Object item) {
        // The item must be the entered text as a String. Empty text and values below 1 each show a
        // dialog; other numbers do nothing. parseDouble throws NumberFormatException for text that
        // is not a number.
        String text = (String) item;
        if(!text.toString().equalsIgnoreCase("")) {

            if (Double.parseDouble(text.toString()) < 1) {
                showInfoDialog("Quantity can not be less than 1");
            }

        }else {
            showInfoDialog("Quantity can not be empty");
        }

    }

    private void addOptionalItemRow(LinearLayout linParent, final EventSaleItem eventSaleItem) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView = inflater.inflate(R.layout.list_item_more_options, null);
        AnyTextView txtName = (AnyTextView) addView.findViewById(R.id.txtName);
        AnyTextView txtPrice = (AnyTextView) addView.findViewById(R.id.txtPrice);
        final ImageView imgOptionalClick = (ImageView) addView.findViewById(R.id.imgOptionalClick);
        imgOptionalClick.setTag(eventSaleItem);
        final AnyEditTextView txtAnyEditView = (AnyEditTextView) addView.findViewById(R.id.txtCount);
        final LinearLayout linRoot = (LinearLayout) addView.findViewById(R.id.linRoot);
        linRoot.setTag(eventSaleItem);
        double count = eventSaleItem.getQuantity() == null ? 0 : eventSaleItem.getQuantity();
        // The price must be non-null, since it is unboxed into a double; the row shows the unit
        // price after discount, e.g. 12.5 − 2.5 shows 10.
        double price = eventSaleItem.getPrice();

        if(eventSaleItem.getDiscount()!=null){
            price-=eventSaleItem.getDiscount();
        }

        txtName.setText(eventSaleItem.getMenuItemName());
        txtPrice.setText(Utilities.getCurrencyWithAmountInt(price));
        // Shown as a whole number, so 2.7 shows "2". The text watcher is added later, so this
        // setText does not select the item.
        txtAnyEditView.setText(""+(int)count);
        eventSaleItem.setQuantity(count);
        txtAnyEditView.setTag(eventSaleItem);

        // Only selected items show the tick here; others keep the layout's own visibility.
        if (eventSaleItem.isSelected()) {
            imgOptionalClick.setVisibility(View.VISIBLE);
        }

        themeManager.applyBackgroundColor(linRoot);
        themeManager.applyB1TextStyle(txtName);
        themeManager.applyB1TextStyle(txtAnyEditView);
        themeManager.applyB1TextStyle(txtPrice);
        themeManager.applyIconsColorFilter(imgOptionalClick,theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());



        // Tapping the row toggles selection and the tick, then refreshes the total.
        linRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilities.hideKeyboard(getActivity());
                if (eventSaleItem.isSelected()) {
                    eventSaleItem.setSelected(false);
                    imgOptionalClick.setVisibility(View.INVISIBLE);
                } else {
                    eventSaleItem.setSelected(true);
                    imgOptionalClick.setVisibility(View.VISIBLE);
                }
                setPrices();

            }
        });


        txtAnyEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit, even clearing the field, marks the item selected and shows the tick.
                eventSaleItem.setSelected(true);
                imgOptionalClick.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or a value below 1 stores quantity 0 without refreshing the total,
                // which leaves the selected item to be stopped by validateOptionalItems on save;
                // "3" stores 3 and refreshes it.
                if (!s.toString().equalsIgnoreCase("")) {
                    if (Double.parseDouble(s.toString()) < 1) {
                        eventSaleItem.setQuantity((double) 0);
                        hideOtherViews(txtAnyEditView);
                    } else {
                        eventSaleItem.setQuantity(Double.parseDouble(s.toString()));
                        setPrices();

                    }
                } else {
                    eventSaleItem.setQuantity((double) 0);

                }
            }
        });

        linParent.addView(addView);
    }

    /**
     * Hides the keyboard and moves focus back to the given quantity field.
     */
    public void hideOtherViews(AnyEditTextView anyEditTextView) {
        Utilities.hideKeyboard(getActivity());
        anyEditTextView.requestFocus();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Utilities.hideKeyboard(getActivity());
        }
        // Returning false lets the touched view still handle the event, so scrolling and clicks
        // keep working.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard on destroy, pause and stop so it doesn't stay open after the screen
        // leaves.
        Utilities.hideKeyboard(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("Tag", "On Pause");
        Utilities.hideKeyboard(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        Utilities.hideKeyboard(getActivity());
    }
}
