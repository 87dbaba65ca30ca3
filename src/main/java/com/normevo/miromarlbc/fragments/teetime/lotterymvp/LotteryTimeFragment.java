/*
 * Shows one input row per alternate lottery tee time and lets the user fill each row from a
 * scrolling time picker. Setup runs in this order: onCreate takes the target fragment as the
 * result callback and registers on the event bus, then onViewCreated builds the picker, parses the
 * JSON arguments and creates the presenter, which answers through showLotteryTimings. Tapping a
 * row remembers it in globalTextView and asks the presenter for allowed times, which arrive in
 * showTimingsPicker. Picker selections write into that field, and its TextWatcher copies the text
 * into the tagged model. Done checks the mandatory rows, then hands the same list to the callback
 * and posts it on the event bus.
 */
package com.normevo.miromarlbc.fragments.teetime.lotterymvp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.estimote.sdk.repackaged.gson_v2_3_1.com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.miromarlbc.callbacks.CallBackLotteryTimings;
import com.normevo.miromarlbc.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.miromarlbc.customviews.nextgenpicker.NextGenPickerDefault;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.teetime.LotteryTime;
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.buddy.abstractchat.AbstractChatPOpsImpl;
import com.normevo.miromarlbc.theme.ThemeColor;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LotteryTimeFragment extends BaseFragment implements LotteryVOperations,View.OnClickListener, CallbackNextGenPicker {

    LotteryPImpl presenter;
    private CallBackLotteryTimings callBackLotteryTimings;
    /**
     * Each row's value field is tagged with one element of this list, so edits write straight into
     * these objects, and Done returns this same list rather than a copy.
     */
    private ArrayList<LotteryTimeModel> lotteryTimings;
    private TimeSlotTeeTime timeSlotTeeTime;
    private LotteryTime  lotteryTime = null;
    private NextGenPickerDefault nextGenPicker;
    /**
     * The value field tapped most recently. Picker callbacks write into it and change its arrow,
     * so it stays null until a row is tapped.
     */
    private TextView globalTextView;
    private int selectedTimeIndex;
    /**
     * Underline background loaded in applyFragmentTheme and tinted for every value field that
     * showLotteryTimings builds.
     */
    private Drawable drawable;
    /**
     * Picker state: NONE means no picker is open, so a tap on a field opens one. showTimingsPicker
     * sets PICKER, and onHidePicker resets it to NONE.
     */
    private static final int PICKER_TYPE_NONE = 0;
    private static final int PICKER_TYPE_PICKER = 1;
    private Unbinder mUnbinder;
    /**
     * Last list of allowed times received from the presenter, kept by showTimingsPicker.
     */
    private ArrayList<String> lotteryFilteredTimings;
    @BindView(R.id.linParent)
    RelativeLayout linParent;
    @BindView(R.id.linEmptyView)
    LinearLayout linEmptyView;
    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;
    @BindView(R.id.txtLblMemberType)
    TextView txtLblMemberType;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    @BindView(R.id.btnDone)
    Button btnDone;
    TeeSheetNewTheme teeSheetNewTheme;
    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A target of another type makes this cast throw. With no target the callback stays null,
        // and Done only posts the result on the event bus.
        if (getTargetFragment() != null) {
            callBackLotteryTimings = (CallBackLotteryTimings) getTargetFragment();
        }
        // Subscribes onMessageEvent. The matching unregister call is in onDestroyView.
        registerEventBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_lottery_time, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nextGenPicker = new NextGenPickerDefault(getActivity(),this,pickerGeneral);
        // The picker lives inside pickerGeneral, and its first child gets the tee sheet background
        // color.
        pickerGeneral.addView(nextGenPicker);
        teeSheetNewTheme = new TeeSheetNewTheme();
        themeManager.applyBackgroundCustomColor(nextGenPicker.getChildAt(0),teeSheetNewTheme.getSheetBackgroundColor());
        // Arguments are parsed before the presenter is created, so initPresenters can pass the
        // parsed list and lottery time to it.
        getArgumentsData();
        initPresenters();
    }

    @Override
    protected void setEventListeners() {
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Done does nothing unless a lottery time was parsed and the list is
                    // non-empty.
                    if (getLotteryTime()!=null){
                        if (lotteryTimings!=null&&!lotteryTimings.isEmpty()){
                            // Counts mandatory rows that hold a time. setTime stores null for
                            // empty text, so cleared rows are not counted. Example: if the
                            // required number is 2 and only one mandatory row is filled, 2 > 1 and
                            // the message is shown.
                            int count=0;
                            for (LotteryTimeModel lotteryTimeModel:lotteryTimings){
                                if (lotteryTimeModel.isMandatory() && lotteryTimeModel.getTime()!=null){
                                    count++;
                                }
                            }
                            if (getLotteryTime().getMandatoryNumberOfAlternateTimes()>count){
                                showMessage(getString(R.string.str_all_mandatory_timings));
                            }else{
                                // Closes this screen first, then delivers the list to the target
                                // fragment and posts it for other listeners.
                                onBackPressed();
                                if (callBackLotteryTimings!=null){
                                    callBackLotteryTimings.onLotteryTimingsReceived(lotteryTimings);
                                }
                                sendAsBroadCast(lotteryTimings);
                            }

                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    showMessage(getActivity().getString(R.string.str_some_thing_wrong));
                }

            }
        });
    }

    @Override
    protected void applyFragmentTheme() {
        // Half-transparent black overlay behind the whole layout.
        themeManager.applyBackgroundCustomColor(view,"#80000000");
        drawable = Utilities.getDrawableForViews(getActivity(), R.drawable.ic_under_line_field);
        themeManager.applyIconsColorFilter(imgDelete,Constants.TEE_SHEET_TOP_BAR_COLOR);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static BaseFragment newInstance() {
        BaseFragment f = new LotteryTimeFragment();
        return f;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterBus();
    }

    @Override
    public void onClick(View v) {
        // Only the side-menu id opens the confirmation dialog, and clicks on any other id are
        // ignored.
        int id = v.getId();
        switch (id) {
            case R.id.txtShowSideMenu:
                showDialog();
                break;
        }

    }

    public void showDialog() {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog();
        confirmationDialog.show(getActivity().getSupportFragmentManager(), confirmationDialog.getClass().getSimpleName());
    }

    @Override
    public void showLotteryTimings(ArrayList<LotteryTimeModel> lotteryTimings) {
        // A null or empty list leaves the rows already shown untouched.
        if (lotteryTimings!=null&&!lotteryTimings.isEmpty()){
            this.lotteryTimings = lotteryTimings;
            // Clears rows from an earlier call so a repeat call rebuilds the list instead of
            // adding to it.
            if (linEmptyView.getChildCount()>0){
                linEmptyView.removeAllViews();
            }
            for (LotteryTimeModel lotteryTimeModel:lotteryTimings){
                final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view = inflater.inflate(R.layout.list_item_lottery_time, null);
                linEmptyView.addView(view);
                LinearLayout linContainerInner = (LinearLayout)view.findViewById(R.id.linContainerInner);
                final LinearLayout linContainerValue = (LinearLayout)view.findViewById(R.id.linContainerValue);
                final TextView txtLblMemberType = (TextView)view.findViewById(R.id.txtLblMemberType);
                final TextView txtValue = (TextView)view.findViewById(R.id.txtValue);
                final ImageView imgClear = (ImageView)view.findViewById(R.id.imgClear);
                themeManager.applyIconsColorFilter(imgClear,getTeeSheetNewTheme().getTeeSheetTopBarColor());
                txtValue.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
                themeManager.applyHintColor(txtValue,new ThemeColor(getTeeSheetNewTheme().getTeeSheetTopBarColor()));
                themeManager.applyHintColor(txtLblMemberType,new ThemeColor(getTeeSheetNewTheme().getTeeSheetTopBarColor()));
                // The value field and its container carry the model, and the clear icon carries
                // its value field, so handlers reach their data without searching the list.
                linContainerValue.setTag(lotteryTimeModel);
                txtValue.setTag(lotteryTimeModel);
                imgClear.setTag(txtValue);

                // The label and hint come from getHintText, for example "Alt2*" for a mandatory
                // row with hint "Alt" and index 1.
                txtLblMemberType.setText(getHintText(lotteryTimeModel));
                txtValue.setHint(getHintText(lotteryTimeModel));
                showDownArrow(txtValue);
                // The watcher is attached before setText below, so the initial time also runs
                // setTime and shows the clear icon only for rows that already have a time.
                txtValue.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Both branches call setTime, which decides by the text itself whether to
                        // store the time or null.
                        if (s.length() > 0) {
                            setTime(txtValue, imgClear);
                        } else {
                            setTime(txtValue, imgClear);
                        }
                    }
                });
                txtValue.setText(lotteryTimeModel.getTime());



                txtValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no picker open, the tap remembers this field and asks the presenter
                        // for times, which come back through showTimingsPicker. While a picker is
                        // open, the tap only hides it.
                        if (nextGenPicker.getType()==PICKER_TYPE_NONE){
                            globalTextView = (TextView) view;
                            presenter.getFilteredTimes();
                        }else{
                            nextGenPicker.hidePicker();
                        }
                    }
                });
                imgClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textView = (TextView) view.getTag();
                        // Clearing the text also fires the watcher, so setTime runs for both that
                        // change and the explicit call.
                        textView.setText("");
                        setTime(textView,imgClear);

                    }
                });

            }
        }
    }
    private void setTime(TextView textView,ImageView imgClear) {

        // A field without a model tag is left alone. Otherwise non-empty text is stored as the
        // time, and empty text stores null and hides the clear icon.
        LotteryTimeModel lotteryTimeModel = (LotteryTimeModel) textView.getTag();
        if (lotteryTimeModel!=null){
            if (!getText(textView).equalsIgnoreCase("")){
                lotteryTimeModel.setTime(getText(textView));
                imgClear.setVisibility(View.VISIBLE);
            }else{
                lotteryTimeModel.setTime(null);
                imgClear.setVisibility(View.INVISIBLE);
            }
        }
    }
    private void showLabel(TextView textView) {
        textView.setVisibility(View.VISIBLE);
    }
    private void hideLabel(TextView textView) {
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * The 0-based index is shown 1-based, and a trailing asterisk marks mandatory rows. Any
     * exception, such as a null model, yields an empty label.
     */
    private String getHintText(LotteryTimeModel lotteryTimeModel){
        try{
            if (lotteryTimeModel.isMandatory()){
                return lotteryTimeModel.getHint()+(lotteryTimeModel.getIndex()+1)+"*";
            }
            return lotteryTimeModel.getHint()+(lotteryTimeModel.getIndex()+1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
    @Override
    public void getArgumentsData() {
        // All three values arrive as JSON strings under these keys and are decoded with the shared
        // Gson instance.
        String lotteryTime = getArguments().getString("key_lottery_time");
        String timeSlotTeeTime = getArguments().getString("key_time_slot_tee_time");

        if (getArguments().containsKey("key_lottery_timings")){
            String jsonLotteryTimings = getArguments().getString("key_lottery_timings");

            if (jsonLotteryTimings!=null){
                lotteryTimings = new ArrayList<>();
                // A TypeToken supplies the generic List type that Gson needs to build
                // LotteryTimeModel elements.
                Type type = new TypeToken<List<LotteryTimeModel>>(){}.getType();
                lotteryTimings = gson.fromJson(jsonLotteryTimings,type);
            }
        }
        if (lotteryTime!=null){
            setLotteryTime(gson.fromJson(lotteryTime,LotteryTime.class));
        }
        if (lotteryTime!=null){
            setTimeSlotTeeTime(gson.fromJson(timeSlotTeeTime,TimeSlotTeeTime.class));
        }
    }

    @Override
    public void initPresenters() {
        presenter = new LotteryPImpl(getActivity(),this);
        // The presenter is asked for rows only when a lottery time was parsed. Without one the
        // screen stays empty.
        if (getLotteryTime()!=null){
            presenter.getLotteryTimings(lotteryTimings,getLotteryTime(),timeSlotTeeTime);
        }

    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    public LotteryTime getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(LotteryTime lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    @Override
    public void onValueChangedListener(int index, String displayText, int valueIndex) {
        // Picker scrolls and taps both route through setTimeValue, so either one updates the field
        // and, through its watcher, the model.
        setTimeValue(displayText,index);
    }

    @Override
    public void onClickListener(int index, String displayText, int valueIndex) {
        setTimeValue(displayText,index);
    }
    private void setTimeValue(String displayText, int index) {
        selectedTimeIndex = index;
        // A null display text leaves the field's current text unchanged.
        if (displayText!=null){
            globalTextView.setText(displayText);
        }
    }

    @Override
    public void onShowPicker(int id) {
        showUpArrow(globalTextView);
    }

    @Override
    public void onHidePicker(int id) {
        showDownArrow(globalTextView);
        // Resetting the type lets the next tap on a field open the picker again.
        nextGenPicker.setType(PICKER_TYPE_NONE);
    }

    @Override
    public void showTimingsPicker(ArrayList<String> filteredTimings) {
        setLotteryFilteredTimings(filteredTimings);
        nextGenPicker.setType(PICKER_TYPE_PICKER);
        String[] filteredTimingsArray = new String[filteredTimings.size()];
        int selectedIndex = 0;
        int counter=0;
        // preselect the entry matching the time currently shown in the field
        for (String time:filteredTimings){
            if (getText(globalTextView).equals(time)){
                selectedIndex = counter;
            }
            filteredTimingsArray[counter]=time;
            counter++;
        }
        nextGenPicker.setValuesWithIndex(filteredTimingsArray,selectedIndex);
        nextGenPicker.showPicker();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides an open picker when the screen pauses. onHidePicker then restores the arrow and
        // resets the type.
        nextGenPicker.hidePicker();
    }
    @Override
    protected void showDownArrow(TextView textView) {
        super.showDownArrow(textView);
        Drawable drawable = Utilities.getDrawableForViews(getActivity(), R.drawable.ic_down_arrow_white);
        themeManager.getColoredDrawable(drawable,getTeeSheetNewTheme().getTeeSheetTopBarColor());
        // The arrow goes in the third position, which is the right-hand compound drawable.
        setViewDrawablesLTRB(textView,null, null,drawable,null);
    }

    @Override
    protected void showUpArrow(TextView textView) {
        super.showUpArrow(textView);
        Drawable drawable = Utilities.getDrawableForViews(getActivity(), R.drawable.ic_up_arrow_white);
        setViewDrawablesLTRB(textView,null, null,drawable,null);
    }


    public ArrayList<String> getLotteryFilteredTimings() {
        return lotteryFilteredTimings;
    }

    public void setLotteryFilteredTimings(ArrayList<String> lotteryFilteredTimings) {
        this.lotteryFilteredTimings = lotteryFilteredTimings;
    }

    public CallBackLotteryTimings getCallBackLotteryTimings() {
        return callBackLotteryTimings;
    }

    public void setCallBackLotteryTimings(CallBackLotteryTimings callBackLotteryTimings) {
        this.callBackLotteryTimings = callBackLotteryTimings;
    }

    public TimeSlotTeeTime getTimeSlotTeeTime() {
        return timeSlotTeeTime;
    }

    public void setTimeSlotTeeTime(TimeSlotTeeTime timeSlotTeeTime) {
        this.timeSlotTeeTime = timeSlotTeeTime;
    }

    @Override
    public void sendAsBroadCast(ArrayList<LotteryTimeModel> lotteryTimings) {
        try{
            // Serializes the list to JSON and posts it on the default EventBus as a lottery
            // alternate timings event. Failures are only logged.
            WebSocketEvent webSocketEvent = new WebSocketEvent(com.normevo.websockets.utils.Constants.MESSAGE_TYPES.LOTTERY_ALTERNATE_TIMINGS,gson.toJson(lotteryTimings));
            EventBus.getDefault().post(webSocketEvent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Runs on the main thread. A NAVIGATE_BACK event closes this screen, while other types and
     * events without a message are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent webSocketEvent) {
        try {
            if (webSocketEvent!=null && webSocketEvent.getMessage()!=null){
                // Logs each incoming message at error level under the chat presenter's class name
                // as tag.
                Log.e(AbstractChatPOpsImpl.class.getSimpleName(), webSocketEvent.getMessage());
            }
            if (webSocketEvent.getMessage() != null) {

                switch (webSocketEvent.getMessageType()) {

                    case NAVIGATE_BACK:
                        onBackPressed();
                        break;
                    default:
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TeeSheetNewTheme getTeeSheetNewTheme() {
        return teeSheetNewTheme;
    }

    public void setTeeSheetNewTheme(TeeSheetNewTheme teeSheetNewTheme) {
        this.teeSheetNewTheme = teeSheetNewTheme;
    }
}
