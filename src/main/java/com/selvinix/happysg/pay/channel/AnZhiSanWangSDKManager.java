/*
 * Channel class built on SanWangSDKManager that keeps the Activity passed to its constructor;
 * init, pay, pause and exit return at once without doing any work.
 */
package com.selvinix.happysg.pay.channel;

import android.app.Activity;

import com.selvinix.happysg.manager.SanWangSDKManager;

public class AnZhiSanWangSDKManager extends SanWangSDKManager {

    public AnZhiSanWangSDKManager(Activity activity) {
        super(activity);
    }

    @Override
    public void initSDK() {
    }

    public void pay(String payName, String payPrice, String payDesc, String cpOrder) {
    }

    @Override
    public void onGamePause() {
    }

    @Override
    public void onGameExit() {
    }

}
