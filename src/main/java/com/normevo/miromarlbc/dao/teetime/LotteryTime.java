/*
 * Carries the server's time choices for a lottery request together with the device's selection
 * state, as a plain bean with no checks. The two alternate-time counts bound how many entries a
 * member picks. With mandatory 2 and total 4, two to four alternates would fit, but nothing here
 * enforces that, so the code using this object must.
 */
package com.normevo.miromarlbc.dao.teetime;

import java.util.ArrayList;

/**
 * The times a lottery request may name: the alternate timings with how many must and may be
 * chosen, and the earliest and latest timings. lotteryTimeDatas is built on the device from
 * timings.
 */
public class LotteryTime {
    /**
     * The getter returns the stored list itself, so changes made through it change this object.
     */
    private ArrayList<String> timings;
    /**
     * Defaults to 0, so an unset selection points at the first entry of the list it indexes; its
     * range is not checked.
     */
    private int selectedIndex;
    private int mandatoryNumberOfAlternateTimes;
    private int totalNumberOfAlternateTimes;
    private ArrayList<String> earliestTimings;
    private ArrayList<String> latestTimings;
    /**
     * A single time, unlike the lists around it; null unless the server or a caller sets it.
     */
    private String latestRequestedTime;
    /**
     * Null until assigned; the setter stores the given list itself, so later edits to that list
     * show through here.
     */
    private ArrayList<LotteryTimeData> lotteryTimeDatas;

    public ArrayList<String> getTimings() {
        return timings;
    }

    public void setTimings(ArrayList<String> timings) {
        this.timings = timings;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getMandatoryNumberOfAlternateTimes() {
        return mandatoryNumberOfAlternateTimes;
    }

    public void setMandatoryNumberOfAlternateTimes(int mandatoryNumberOfAlternateTimes) {
        this.mandatoryNumberOfAlternateTimes = mandatoryNumberOfAlternateTimes;
    }

    public int getTotalNumberOfAlternateTimes() {
        return totalNumberOfAlternateTimes;
    }

    public void setTotalNumberOfAlternateTimes(int totalNumberOfAlternateTimes) {
        this.totalNumberOfAlternateTimes = totalNumberOfAlternateTimes;
    }

    public ArrayList<String> getEarliestTimings() {
        return earliestTimings;
    }

    public void setEarliestTimings(ArrayList<String> earliestTimings) {
        this.earliestTimings = earliestTimings;
    }

    public ArrayList<String> getLatestTimings() {
        return latestTimings;
    }

    public void setLatestTimings(ArrayList<String> latestTimings) {
        this.latestTimings = latestTimings;
    }

    public String getLatestRequestedTime() {
        return latestRequestedTime;
    }

    public void setLatestRequestedTime(String latestRequestedTime) {
        this.latestRequestedTime = latestRequestedTime;
    }

    public ArrayList<LotteryTimeData> getLotteryTimeDatas() {
        return lotteryTimeDatas;
    }

    public void setLotteryTimeDatas(ArrayList<LotteryTimeData> lotteryTimeDatas) {
        this.lotteryTimeDatas = lotteryTimeDatas;
    }
}
