package com.tendcloud.tenddata;

import android.util.Log;

/** Stand-in for TalkingData charge statistics: logs what it is given. */
public class TDGAVirtualCurrency {
    public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
            double virtualCurrencyAmount, String paymentType) {
        Log.i(TalkingDataGA.TAG, "onChargeRequest " + orderId + " " + iapId + " " + currencyAmount);
    }

    public static void onChargeSuccess(String orderId) {
        Log.i(TalkingDataGA.TAG, "onChargeSuccess " + orderId);
    }
}
