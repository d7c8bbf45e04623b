/*
 * Contract for a channel's recharge implementation, which PayManager stores through init. An
 * implementation keeps the current payment state (pay id, order id, money, MD5 value, user id,
 * uuid, paying flag). It exposes the CP server and SDK managers it works with, and it receives
 * results through onPayEndCallback and cSendHttpCallback.
 */
package com.selvinix.happysg.manager;

import android.app.Activity;

import com.selvinix.happysg.pay.enums.ChannelEnum;
import com.selvinix.happysg.pay.enums.PlatformEnum;
import com.selvinix.happysg.pay.enums.SIMCardEnum;

/**
 * 充值管理接口：渠道的充值实现，由PayManager持有
 */
public interface IRechargeManager {
    void setActivity(Activity activity);
    void initEventHandler();
    void onPayEndCallback(int result);
    void stopPaying();
    boolean checkPayidRight(int productId);
    boolean isBaiDu();
    void initSDKInfo(Activity activity);
    void initSanWangSDKManager(Activity activity);
    void initSanWangSDK();
    void smPay();
    void pay();
    void payBy_SIM_Type();
    void getOrderAndPay(String serverOrderInfoStr);
    /**
     * Receives answers that the game script sends back; according to CPServerManager, type 3
     * carries the result of an order-number request.
     */
    void cSendHttpCallback(int type, String data);
    void initSDK(Activity activity);
    ChannelEnum getChannelID();
    PlatformEnum getPlatForm();
    String getGameID();
    String getProductId();
    String getOrderId();
    String getPayid();
    void setPayid(String payid);
    String getMoney();
    CPServerManager getCpMgr();
    SDKManager getSdkMgr();
    String getMachineid();
    String getMd5String();
    Activity getActivity();
    void setUuid(String uuid);
    String getUuid();
    SIMCardEnum getMobileType();
    String getMobileTypeName();
    SanWangSDKManager getSanWangSDKManager();
    String getUserId();
    void setUserId(String userid);
    String getPayName();
    String getPayName2();
    void setIsPaying(boolean isPaying);
    /**
     * Returns an int code rather than a boolean, and each implementation defines the meaning of
     * the values.
     */
    int isPayFinishAndNotReceiveProp(String OrderID);
    void setOrderFinish(String orderId);
    String getPhoneDeviceID();
    void initPhoneInfo();
    String getPhoneNumber();
    void onRecharge(int id);
    void moreGame();
    void onAppEvent(int eventId);
    String needSDKGamePause();
    String needSDKGameExit();
    String gotoInitSanwangSDK();
    String gotoLoginSanWang();
    String getPlatformUserid();
    void openCheckOrderLoadingDialog();
    void closeCheckOrderLoadingDialog();
    void stopWaitingThread(int tag);
}
