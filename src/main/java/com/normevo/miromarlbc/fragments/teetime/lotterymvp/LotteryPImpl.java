/*
 * Builds one model per alternate time slot from a LotteryTime and hands the list to the view, or
 * shows a message when there is none or an exception is thrown. getLotteryTimings stores the
 * LotteryTime and the model list, and getFilteredTimes reads both later, so it must be called
 * first; until then getFilteredTimes shows the not-found message. The list given to the view is
 * the same list this class keeps, so times the view writes into its models are seen here when the
 * picker list is filtered.
 */
package com.normevo.miromarlbc.fragments.teetime.lotterymvp;

import android.content.Context;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.teetime.LotteryTime;
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;

import java.util.ArrayList;

public class LotteryPImpl implements LotteryPOperations {
    private final LotteryVOperations vOperations;
    private final Context context;
    private LotteryTime lotteryTime;
    private TimeSlotTeeTime timeSlotTeeTime;
    /**
     * Replaced in the non-null branch of getLotteryTimings; in the null branch, models are
     * appended to whatever it already holds.
     */
    private ArrayList<LotteryTimeModel> lotteryTimeModels=new ArrayList<>();


    public LotteryPImpl(Context context, LotteryVOperations vOperations) {

        this.context=context;
        this.vOperations=vOperations;

    }

    /**
     *
     * 1. Extract alternate timings available
     * 2. Create models for alternate timings and set flag if mandatory or not
     * 3. Always add the time which is selected
     * 4. load it in parent layout
     *
     */
    @Override
    public void getLotteryTimings(ArrayList<LotteryTimeModel> lotteryTimeModels, final LotteryTime lotteryTime, TimeSlotTeeTime timeSlotTeeTime) {
        try {
            this.timeSlotTeeTime=timeSlotTeeTime;
            this.lotteryTime=lotteryTime;
            /**
             * 1. Add by default
             * 2. Otherwise keep the already selected ones and fill up the rest
             */
            if(lotteryTimeModels==null){


                for (int index=0;index< lotteryTime.getTotalNumberOfAlternateTimes();index++){
                    boolean isMandatory=false;
                    if(index<lotteryTime.getMandatoryNumberOfAlternateTimes()) isMandatory=true;
                    if(index==0){
                        String time=lotteryTime.getTimings().get(lotteryTime.getSelectedIndex());
                        this.lotteryTimeModels.add(new LotteryTimeModel(index,time,isMandatory));
                    }else{
                        this.lotteryTimeModels.add(new LotteryTimeModel(index,isMandatory));
                    }
                }
            }else{
                // Copies the list but not the models, so the view's edits still reach them; with 2
                // saved and 4 total, indexes 2 and 3 are appended empty, and a longer saved list
                // is kept unchanged.
                this.lotteryTimeModels=new ArrayList<>(lotteryTimeModels);
                if(this.lotteryTimeModels.size()<lotteryTime.getTotalNumberOfAlternateTimes()){
                    for (int index=this.lotteryTimeModels.size();index< lotteryTime.getTotalNumberOfAlternateTimes();index++){
                        boolean isMandatory=false;
                        if(index<lotteryTime.getMandatoryNumberOfAlternateTimes()) isMandatory=true;
                        this.lotteryTimeModels.add(new LotteryTimeModel(index,isMandatory));
                    }
                }

            }

            // An empty list occurs when the total number of alternate times is 0 and nothing was
            // saved.
            if(this.lotteryTimeModels.size()>0){
                vOperations.showLotteryTimings(this.lotteryTimeModels);
            }else{
                vOperations.showMessage(context.getString(R.string.str_lottery_timings_not_found));
            }

        }catch (Exception e){
            e.printStackTrace();
            vOperations.showMessage(context.getString(R.string.str_some_thing_wrong));
        }
    }

    private void setLotteryTimeModels(ArrayList<LotteryTimeModel> lotteryTimings) {
        this.lotteryTimeModels=lotteryTimings;
    }

    @Override
    public void getFilteredTimes() {
        try {

            if(getLotteryTime()!=null && getLotteryTime().getTimings()!=null && !getLotteryTime().getTimings().isEmpty()){
                // Works on a copy so the LotteryTime's own timings stay intact; remove(Object)
                // drops the first equal entry, so timings 8:00, 8:10, 8:20 with models holding
                // 8:00 and 8:20 leave only 8:10 for the picker.
                ArrayList<String> filteredLotteryTimings = new ArrayList<>(getLotteryTime().getTimings());
                if(lotteryTimeModels!=null && !lotteryTimeModels.isEmpty()){
                    for(LotteryTimeModel model: lotteryTimeModels){
                        if(model.getTime()!=null){
                            filteredLotteryTimings.remove(model.getTime());
                        }
                    }
                    // If every timing is already used, or there are no models, no picker opens and
                    // no message is shown.
                    if(!filteredLotteryTimings.isEmpty()){
                        vOperations.showTimingsPicker(filteredLotteryTimings);
                    }
                }
            }else {
                vOperations.showMessage(context.getString(R.string.str_lottery_timings_not_found));
            }


        }catch (Exception e){
            e.printStackTrace();
            vOperations.showMessage(context.getString(R.string.str_some_thing_wrong));
        }
    }

    public LotteryTime getLotteryTime() {
        return lotteryTime;
    }

    public TimeSlotTeeTime getTimeSlotTeeTime() {
        return timeSlotTeeTime;
    }
}
