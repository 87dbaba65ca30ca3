/*
 * Dialog that shows one editable row per alternate lottery time and returns the chosen list.
 * onViewCreated parses the JSON arguments, then creates the presenter, which calls back into
 * showLotteryTimings to build the rows. Tapping a row makes it the active row, asks the presenter
 * for unused timings and opens the activity's shared NextGenPicker; picker callbacks write into
 * the active row, and its TextWatcher copies the text into the row's model. The top-bar tick
 * checks that every mandatory row has a time, then passes the list to the target fragment and
 * posts it on EventBus.
 */
package com.normevo.miromarlbc.fragments.teetime.lotterymvp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.estimote.sdk.repackaged.gson_v2_3_1.com.google.gson.Gson;
import com.estimote.sdk.repackaged.gson_v2_3_1.com.google.gson.reflect.TypeToken;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.CallBackLotteryTimings;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.miromarlbc.customviews.nextgenpicker.NextGenPicker;
import com.normevo.miromarlbc.dao.teetime.LotteryTime;
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LotteryTimeDialog extends BaseDialog implements LotteryVOperations,View.OnClickListener,CallbackNextGenPicker {
    @BindView(R.id.linParent)
    LinearLayout linParent;
    @BindView(R.id.linEmptyView)
    LinearLayout linEmptyView;

    View view;
    private CallBackLotteryTimings callBackLotteryTimings;
    LotteryPImpl presenter;
    private LotteryTime lotteryTime=null;
    private TimeSlotTeeTime timeSlotTeeTime;
    private ArrayList<LotteryTimeModel> lotteryTimings;
    private ArrayList<String> lotteryFilteredTimings;
    Gson gson= new Gson();
    private Drawable drawable;
    /**
     * Holds the picker's type argument rather than a list position, because setTimeValue is called
     * with the type.
     */
    private int selectedTimeIndex;
    /**
     * The row whose picker is open; picker callbacks and the arrow icons act on it, so it must be
     * set before the picker opens.
     */
    private TextView globalTextView;
    /**
     * Stored as the shared picker's type and used as an open/closed flag: NONE means no picker is
     * open for this dialog.
     */
    private static final int  PICKER_TYPE_NONE=0;
    private static final int  PICKER_TYPE_PICKER=1;


    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;

    private  NextGenPicker nextGenPicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target fragment must implement CallBackLotteryTimings or the cast throws; without a
        // target, results are only posted on EventBus.
        if(getTargetFragment()!=null)
            callBackLotteryTimings=(CallBackLotteryTimings)getTargetFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_lottery_time,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The picker belongs to the main activity and is shared, so this dialog registers itself
        // as its callback and must unregister in onDestroyView.
        nextGenPicker= BaseApplication.mainActivity.nextGenPicker;
        nextGenPicker.setCallBack(this);
        applyFragmentTheme();
        // Arguments must be parsed before the presenter starts, because initPresenters reads the
        // parsed LotteryTime and saved timings.
        getArgumentsData();
        initPresenters();
    }

    protected void applyFragmentTheme(){
        drawable= Utilities.getDrawableForViews(getActivity(), R.drawable.ic_under_line_field);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Detaches from the shared picker so it no longer calls into this dialog after its views
        // are gone.
        nextGenPicker.setCallBack(null);
        super.onDestroyView();
    }

    public void setCustomTopBar(CustomTopBar customTopBar) {
        customTopBar.setTitle("Alternate Timings");
        customTopBar.setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if(getLotteryTime()!=null){
                        if(lotteryTimings!=null && !lotteryTimings.isEmpty()){
                            // Counts mandatory rows that hold a time: with 2 required and only row
                            // 1 filled, count is 1, and the list is not sent.
                            int count=0;
                            for (LotteryTimeModel model:lotteryTimings){
                                if(model.isMandatory() && model.getTime()!=null){
                                    count++;
                                }
                            }

                            if(getLotteryTime().getMandatoryNumberOfAlternateTimes()>count){
                                showMessage(getString(R.string.str_all_mandatory_timings));
                            }else{
                                if(callBackLotteryTimings!=null) {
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.txtShowSideMenu:
                showDialog();
                break;
            default:
                break;
        }
    }

    public void showDialog(){
        ConfirmationDialog confirmationDialog = new ConfirmationDialog();
        confirmationDialog.show(getActivity().getSupportFragmentManager(),confirmationDialog.getClass().getSimpleName());
    }


    @Override
    public void showLotteryTimings(final ArrayList<LotteryTimeModel> lotteryTimings) {
        if(lotteryTimings!=null && !lotteryTimings.isEmpty()){
            this.lotteryTimings=lotteryTimings;

            // Removes rows from an earlier call so they are not added twice.
            if(linEmptyView.getChildCount() > 0)
                linEmptyView.removeAllViews();

            for(final LotteryTimeModel lotteryTimeModel:lotteryTimings){

                LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View mView=mLayoutInflater.inflate(R.layout.list_item_lottery_time,null);

                linEmptyView.addView(mView);

                LinearLayout linContainerInner=(LinearLayout)mView.findViewById(R.id.linContainerInner);
                LinearLayout linContainerValue=(LinearLayout)mView.findViewById(R.id.linContainerValue);
                final TextView txtLblMemberType=(TextView) mView.findViewById(R.id.txtLblMemberType);
                final TextView txtValue=(TextView) mView.findViewById(R.id.txtValue);
                final ImageView imgClear=(ImageView) mView.findViewById(R.id.imgClear);

                themeManager.applyIconsColorFilter(imgClear,theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

                txtValue.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));

                // The model travels on the views' tags: setTime reads it back from txtValue, and
                // imgClear carries txtValue so its click handler can find the row to clear.
                linContainerValue.setTag(lotteryTimeModel);
                txtValue.setTag(lotteryTimeModel);
                imgClear.setTag(txtValue);

                themeManager.applyHintColor(txtValue);

                txtLblMemberType.setText(getHintText(lotteryTimeModel));
                txtValue.setHint(getHintText(lotteryTimeModel));
                showDownArrow(txtValue);

                txtValue.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Both branches call setTime, so every text change, picked or cleared,
                        // updates the model and the clear icon.
                        if(editable.length()>0){
                            setTime(txtValue,imgClear);
                        }else{
                            setTime(txtValue,imgClear);
                        }

                    }
                });

                // Set after the watcher is attached so it fires at once: a saved time shows the
                // clear icon, and a null time leaves the model empty with the icon hidden.
                txtValue.setText(lotteryTimeModel.getTime());
                txtValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Acts as a toggle: opens the picker for this row when none is open,
                        // otherwise closes the open one, and onHidePicker then resets the type.
                        if(nextGenPicker.getType()==PICKER_TYPE_NONE){
                            globalTextView=(TextView)view;
                            presenter.getFilteredTimes();
                        }else{
                            nextGenPicker.hidePicker();
                        }

                    }
                });

                imgClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView mTextView = (TextView) view.getTag();
                        // Emptying the text makes setTime set the model's time to null, so the row
                        // counts as unfilled for the tick check and its old time returns to the
                        // picker list.
                        mTextView.setText("");
                        setTime(mTextView,imgClear);
                    }
                });


            }


        }

    }

    private void setTime(TextView textView, ImageView imgClear) {

        LotteryTimeModel lotteryTimeModel=(LotteryTimeModel)textView.getTag();

        // Rows are only built with a model tag, so a null tag skips the update.
        if(lotteryTimeModel!=null){
            if(!textView.getText().toString().equalsIgnoreCase("")){
                lotteryTimeModel.setTime(textView.getText().toString());
                imgClear.setVisibility(View.VISIBLE);
            }else{
                lotteryTimeModel.setTime(null);
                imgClear.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void showLabel(TextView txtLblMemberType) {
        txtLblMemberType.setVisibility(View.VISIBLE);
    }

    private void hideLabel(TextView txtLblMemberType) {
        txtLblMemberType.setVisibility(View.INVISIBLE);
    }


    /**
     * Joins the model's hint, its 1-based index and a star when mandatory: index 0 mandatory gives
     * the hint followed by 1*, and index 2 optional gives the hint followed by 3. Any exception
     * returns an empty string.
     */
    private String getHintText(LotteryTimeModel lotteryTimeModel) {
        try {
            if(lotteryTimeModel.isMandatory()){
                return lotteryTimeModel.getHint()+(lotteryTimeModel.getIndex()+1 )+"*";
            }else{
                return lotteryTimeModel.getHint()+(lotteryTimeModel.getIndex()+1 );
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each value is a JSON string read with Gson; when key_lottery_timings is absent or null,
     * lotteryTimings stays null and the presenter builds the default slots.
     */
    @Override
    public void getArgumentsData() {
        String Lotterytime=getArguments().getString("key_lottery_time");
        String timeSlotTeeTime=getArguments().getString("key_time_slot_tee_time");

        if(getArguments().containsKey("key_lottery_timings")){
            String lotteryTimings=getArguments().getString("key_lottery_timings");

            if(lotteryTimings!=null){
                this.lotteryTimings= new ArrayList<>();
                Type lotterListType = new TypeToken<List<LotteryTimeModel>>() {}.getType();
                this.lotteryTimings= gson.fromJson(lotteryTimings,lotterListType);
            }
        }

        if(Lotterytime!=null) setLotteryTime(gson.fromJson(Lotterytime,LotteryTime.class));
        if(Lotterytime!=null) setTimeSlotTeeTime(gson.fromJson(timeSlotTeeTime,TimeSlotTeeTime.class));
    }

    @Override
    public void initPresenters() {
        presenter=new LotteryPImpl(getActivity(),this);
        // Without a parsed LotteryTime the presenter is created but nothing is loaded, so the
        // dialog shows no rows.
        if(getLotteryTime()!=null) presenter.getLotteryTimings(lotteryTimings,getLotteryTime(),timeSlotTeeTime);
    }

    @Override
    public void showLoaders() {
    }

    @Override
    public void hideLoaders() {

    }

    @Override
    public void showMessage(String message) {
        try {
            // Shown through the main activity; any failure is only logged.
            BaseApplication.mainActivity.showDialog(message);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public LotteryTime getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(LotteryTime lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    /**
     * Both picker callbacks, scrolling and tapping, write the value into the active row.
     */
    @Override
    public void onValueChangedListener(int type, String value, int index) {
        setTimeValue(value,type);
    }

    @Override
    public void onClickListener(int type, String value, int index) {
        setTimeValue(value,type);
    }

    private void setTimeValue(String value, int index) {
        selectedTimeIndex=index;
        // A null value leaves the row's text unchanged.
        if(value!=null){
            globalTextView.setText(value);
        }
    }

    @Override
    public void onShowPicker(int pickerType) {
        showUpArrow(globalTextView);
    }

    @Override
    public void onHidePicker(int pickerType) {
        showDownArrow(globalTextView);
        // Marks the picker as closed so the next row tap opens it again.
        nextGenPicker.setType(PICKER_TYPE_NONE);
    }

    @Override
    public void showTimingsPicker(ArrayList<String> lotteryFilteredTimings) {
        setLotteryFilteredTimings(lotteryFilteredTimings);
        nextGenPicker.setType(PICKER_TYPE_PICKER);
        String []timings=new String[lotteryFilteredTimings.size()];
        int selectedIndex=0;
        int index=0;
        for (String time:lotteryFilteredTimings){
            if(getText(globalTextView).equals(time)){
                selectedIndex=index;
            }
            timings[index]=time;
            index++;
        }

        nextGenPicker.setValuesWithIndex(timings,selectedIndex);
        nextGenPicker.showPicker();
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            // Closes the shared picker so it does not stay open after the dialog leaves the
            // foreground; failures are only logged.
            nextGenPicker.hidePicker();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    protected void showDownArrow(TextView textView){
        try {
            Drawable drawable= Utilities.getDrawableForViews(getActivity(), R.drawable.ic_down_arrow_white);
            themeManager.getColoredDrawable(drawable,BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            // The arrow goes in the right-hand drawable slot (left, top, right, bottom order),
            // replacing the previous arrow.
            BaseApplication.mainActivity.setViewDrawablesLTRB(textView,null,null, drawable,null);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    protected void showUpArrow(TextView textView){
        try {
            Drawable drawable= Utilities.getDrawableForViews(getActivity(), R.drawable.ic_up_arrow_white);
            themeManager.getColoredDrawable(drawable,BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            BaseApplication.mainActivity.setViewDrawablesLTRB(textView,null,null,drawable,null);
        }catch (Exception e){
            e.printStackTrace();
        }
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
    public void sendAsBroadCast(ArrayList<LotteryTimeModel> arrayList) {
        try {
            // Posts the list as JSON on the default EventBus, tagged as lottery alternate timings;
            // failures are only logged.
            EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.LOTTERY_ALTERNATE_TIMINGS,gson.toJson(arrayList)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
