/*
 * A lazily built singleton that wraps the analytics SDK and holds no state of its own. init starts
 * the SDK with the channel stored in the device-info entity and registers the device id as the
 * account, and the other methods pass lifecycle and charge events straight through.
 */
package com.selvinix.happysg.activity;

import android.content.Context;

import com.selvinix.happysg.manager.EntityManager;
import com.selvinix.happysg.pay.utils.AndroidUtils;
import com.selvinix.happysg.platform.DeviceInfoUtil;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

public class TalkingDataManager {

    private static TalkingDataManager instance = null;
    public static String TALKINGDATA_APPID_HAPPYSG = "YOUR_TALKINGDATA_APP_ID";
    
    private TalkingDataManager() {
    }
    
    public static TalkingDataManager getInstance() {
        if (null == instance)
            instance = new TalkingDataManager();
        return instance;
    }
    
    public void init(String appId, Context context) {
        // Reads the channel from the shared entity, so setChannelId must already have run, as
        // CmgameApplication ensures; a null channel would throw here.
        TalkingDataGA.init(context, appId, EntityManager.GetInstance().getDeviceInfoEntity().getChannelId().getStringValue());

        // The account is keyed by device id, and the app version name is stored in its game-server
        // slot.
        TDGAAccount account = TDGAAccount.setAccount(AndroidUtils.getDeviceID(context));
        account.setGameServer(DeviceInfoUtil.getAppVersionName(context));
    }
    
    public void onResume() {
        // Uses the activity kept by AndroidUtils, which AppActivity sets in onCreate; before then
        // this passes null.
        TalkingDataGA.onResume(AndroidUtils.getMainActivity());
    }
    
    public void onPause() {
        TalkingDataGA.onPause(AndroidUtils.getMainActivity());
    }
    
    /**
     * 充值请求
     */
    public void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType, double virtualCurrencyAmount, String paymentType) {
        TDGAVirtualCurrency.onChargeRequest(orderId, iapId, currencyAmount, currencyType, virtualCurrencyAmount, paymentType);
    }
    
    /**
     * 充值成功
     */
    public void onChargeSuccess(String orderId) {
        TDGAVirtualCurrency.onChargeSuccess(orderId);
    }
}
