/*
 * Holds the order details for a JinLi payment: pay records the order id, product id, yuan amount
 * and product name, while init, login, jinliPay, pause and exit return without doing any work.
 */
package com.selvinix.happysg.pay.channel;

import android.app.Activity;

import com.selvinix.happysg.manager.SanWangSDKManager;

public class JinLiSanWangSDKManager extends SanWangSDKManager {
    private String TAG = "JinLiSanWangSDKManager";
    private String m_orderId = "";
    private String m_productId = "";
    private String m_yuanMoney = "";
    private String m_productName = "";

    public JinLiSanWangSDKManager(Activity activity) {
        super(activity);
    }

    @Override
    public void initSDK() {
    }

    public void pay(String orderId, String productId, String yuanMoney, String productName) {
        // Each call overwrites all four fields, which start as empty strings.
        m_orderId = orderId;
        m_productId = productId;
        m_yuanMoney = yuanMoney;
        m_productName = productName;
    }

    @Override
    public void login() {
    }

    public void jinliPay() {
    }

    @Override
    public void onGamePause() {
    }

    @Override
    public void onGameExit() {
    }
}
