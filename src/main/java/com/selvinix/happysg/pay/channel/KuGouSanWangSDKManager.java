/*
 * Channel class on SanWangSDKManager whose init, pause and exit hooks return at once without doing
 * any work.
 */
package com.selvinix.happysg.pay.channel;

import android.app.Activity;

import com.selvinix.happysg.manager.SanWangSDKManager;

public class KuGouSanWangSDKManager extends SanWangSDKManager {
    public KuGouSanWangSDKManager(Activity activity) {
        super(activity);
    }

    @Override
    public void initSDK() {
    }

    @Override
    public void onGamePause() {
    }

    @Override
    public void onGameExit() {
    }

}
