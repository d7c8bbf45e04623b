/*
 * Channel class on SanWangSDKManager; init, pay with order id, product id, yuan amount and name,
 * login, pause and exit return at once without doing any work.
 */
package com.selvinix.happysg.pay.channel;

import android.app.Activity;

import com.selvinix.happysg.manager.SanWangSDKManager;

public class XiaomiSanWangSDKManager extends SanWangSDKManager {

    public XiaomiSanWangSDKManager(Activity activity) {
        super(activity);
    }

    @Override
    public void initSDK() {
    }

    public void pay(String orderId, String productId, String yuanMoney, String productName) {
    }

    @Override
    public void login() {
    }

    @Override
    public void onGamePause() {
    }

    @Override
    public void onGameExit() {
    }

}
