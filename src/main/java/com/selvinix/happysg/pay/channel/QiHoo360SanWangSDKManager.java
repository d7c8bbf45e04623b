/*
 * Channel class on SanWangSDKManager; init, pay with product id, name, yuan price and order id,
 * pause and exit return at once without doing any work.
 */
package com.selvinix.happysg.pay.channel;

import android.app.Activity;

import com.selvinix.happysg.manager.SanWangSDKManager;

public class QiHoo360SanWangSDKManager extends SanWangSDKManager {

    public QiHoo360SanWangSDKManager(Activity activity) {
        super(activity);
    }

    @Override
    public void initSDK() {
    }

    public void pay(String productIdStr, String productName, String priceYuan, String orderId) {
    }

    @Override
    public void onGamePause() {
    }

    @Override
    public void onGameExit() {
    }

}
