/*
 * Declares the lottery view contract on top of the base view operations; timing models are shown
 * or broadcast as models, while the picker takes only display strings.
 */
package com.normevo.miromarlbc.fragments.teetime.lotterymvp

import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations

interface LotteryVOperations : BaseViewOperations {
    fun showLotteryTimings(lotteryTimings: ArrayList<LotteryTimeModel>)
    fun sendAsBroadCast(lotteryTimings: ArrayList<LotteryTimeModel>)
    fun showTimingsPicker(lotteryTimings: ArrayList<String>)
}
