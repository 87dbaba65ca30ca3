/*
 * Declares the lottery presenter contract on top of the base presenter operations: a no-argument
 * filter call, and a call taking timing models, the chosen lottery time and a previous tee-time
 * slot.
 */
package com.normevo.miromarlbc.fragments.teetime.lotterymvp

import com.normevo.miromarlbc.dao.teetime.LotteryTime
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime
import com.normevo.miromarlbc.fragments.abstracts.BasePresenterOperations

interface LotteryPOperations :BasePresenterOperations{
    fun getFilteredTimes()
    fun getLotteryTimings(lotteryTimings: ArrayList<LotteryTimeModel>, selectedLotteryTime: LotteryTime, oldTeeTime: TimeSlotTeeTime)

}
