/*
 * Connects the Baidu DKPlatform single-player SDK to the SanWangSDKManager lifecycle hooks.
 * initSDK starts the platform init, and only that init callback can start the game-ad init, once
 * the platform reports function_code 5001. Pause and exit are passed on to the platform, and the
 * exit reply chooses between the YiDong exit dialog and a full shutdown of the app.
 */
package com.selvinix.happysg.pay.channel;

import android.app.Activity;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.selvinix.happysg.manager.ActivityManager;
import com.selvinix.happysg.manager.SanWangSDKManager;
import com.selvinix.happysg.pay.enums.SIMCardEnum;
import com.selvinix.happysg.pay.threenet.YiDongSDKManager;
import com.selvinix.happysg.pay.utils.CommonUtils;
import com.selvinix.happysg.pay.utils.LogUtil;

import org.json.JSONObject;

public class BaiDuSanWangSDKManager extends SanWangSDKManager {
    private static final String TAG = BaiDuSanWangSDKManager.class.getSimpleName();

    public BaiDuSanWangSDKManager(Activity activity) {
        super(activity);
    }

    @Override
    public void initSDK() {
        LogUtil.i(TAG, "initSDK...");
        baiduInit();
    }

    private void baiduInit() {
        IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {
            public void onResponse(String response) {
                try {
                    // A reply that is not JSON or has no function_code throws, is caught and
                    // printed, and leaves ads uninitialized; any other code is ignored.
                    int functionCode = new JSONObject(response)
                            .getInt("function_code");

                    // 5001: SDK init finished, ads can be initialized
                    if (functionCode == 5001)
                        initAds();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Runs in SDK_BASIC mode on the inherited activity, with the listener above as its
        // completion callback.
        DKPlatform.getInstance().init(activity, true, DKPlatformSettings.SdkMode.SDK_BASIC, null, null, initcompletelistener);
    }

    private void initAds() {
        LogUtil.i(TAG, "initAds...");
        DKPlatform.getInstance().bdgameInit(activity, new IDKSDKCallBack() {
            public void onResponse(String response) {
                LogUtil.i(TAG, "bggameInit success");
            }
        });
    }

    @Override
    public void onGamePause() {
        LogUtil.i(TAG, "onGamePause...");
        // The pause reply is only logged.
        DKPlatform.getInstance().bdgamePause(activity, new IDKSDKCallBack() {
            public void onResponse(String response) {
                LogUtil.e("cocos2dx", "bggamePause success");
            }
        });
    }

    @Override
    public void onGameExit() {
        LogUtil.i(TAG, "onGameExit...");
        DKPlatform.getInstance().bdgameExit(activity, new IDKSDKCallBack() {
            public void onResponse(String response) {
                // A YI_DONG SIM hands shutdown to the YiDong exit dialog; any other operator,
                // UN_KNOWN included, ends the app here.
                if (CommonUtils.getMobileType(activity) == SIMCardEnum.YI_DONG) {
                    YiDongSDKManager.showExitDialog(activity);
                } else {
                    // Finishes every tracked activity, then this one, then kills the process;
                    // nothing after killProcess runs.
                    ActivityManager.getInstance().finishAllActivity();
                    activity.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }
}
