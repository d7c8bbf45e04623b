/*
 * Channel class on SanWangSDKManager that stores a Vivo order id and signature through setters;
 * init, pay, pause and exit return at once without doing any work.
 */
package com.selvinix.happysg.pay.channel;

import android.app.Activity;

import com.selvinix.happysg.manager.SanWangSDKManager;

public class VivoSanWangSDKManager extends SanWangSDKManager {

    /**
     * Both start as empty strings and change only through the two setters below.
     */
    private String m_vivoSignature = "";
    private String m_vivoOrderId = "";

    public VivoSanWangSDKManager(Activity activity) {
        super(activity);
    }

    public void setVivoOrderId(String orderId) {
        this.m_vivoOrderId = orderId;
    }

    public void setVivoSignature(String signature) {
        this.m_vivoSignature = signature;
    }

    @Override
    public void initSDK() {
    }

    public void pay(String orderId, String productId,
                    String yuanMoney, String productName, String productDesc) {
    }

    @Override
    public void onGamePause() {
    }

    @Override
    public void onGameExit() {
    }
}
