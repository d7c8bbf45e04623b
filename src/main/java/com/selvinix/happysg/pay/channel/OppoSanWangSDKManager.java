/*
 * Channel class on SanWangSDKManager; init, pay with its yuan price and order id, pause and exit
 * all return at once without doing any work.
 */
package com.selvinix.happysg.pay.channel;

import android.app.Activity;

import com.selvinix.happysg.manager.SanWangSDKManager;

public class OppoSanWangSDKManager extends SanWangSDKManager {

    public OppoSanWangSDKManager(Activity activity) {
        super(activity);
    }

    @Override
    public void initSDK() {
    }

    public void pay(String priceYuan, String orderId, String productName, String productDesc) {
    }

    @Override
    public void onGamePause() {
    }

    @Override
    public void onGameExit() {
    }
}
