package com.duoku.platform.single;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;

/**
 * Stand-in for the Baidu game SDK (a sign-in, ads and statistics service, not rebuilt here). Init
 * answers with function code 5001; exit asks the player and answers only on confirm.
 */
public class DKPlatform {
    private static final String TAG = "DKPlatform";
    private static final DKPlatform instance = new DKPlatform();

    public static DKPlatform getInstance() {
        return instance;
    }

    public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode, Object appInfo,
            Object gameCategory, IDKSDKCallBack callback) {
        Log.i(TAG, "init " + mode);
        callback.onResponse("{\"function_code\":5001}");
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
        Log.i(TAG, "bdgameInit");
        callback.onResponse("{}");
    }

    public void bdgamePause(Activity activity, IDKSDKCallBack callback) {
        Log.i(TAG, "bdgamePause");
        callback.onResponse("{}");
    }

    public void bdgameExit(Activity activity, final IDKSDKCallBack callback) {
        Log.i(TAG, "bdgameExit");
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResponse("{}");
                    }
                }).setNegativeButton("取消", null).show();
    }

    public void resumeBaiduMobileStatistic(Context context) {
        Log.i(TAG, "resumeBaiduMobileStatistic");
    }

    public void pauseBaiduMobileStatistic(Context context) {
        Log.i(TAG, "pauseBaiduMobileStatistic");
    }
}
