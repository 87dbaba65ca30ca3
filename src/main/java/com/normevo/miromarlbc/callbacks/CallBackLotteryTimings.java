package com.normevo.miromarlbc.callbacks;

/**
 * Receives the alternate lottery times a member picked (the list of LotteryTimeModel entries the
 * lottery screens hand back).
 */
public interface CallBackLotteryTimings {

    void onLotteryTimingsReceived(Object lotteryTimings);
}
