package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/** Stand-in for TalkingData game analytics: logs what it is given. */
public class TalkingDataGA {
    static final String TAG = "TalkingData";

    public static void init(Context context, String appId, String channelId) {
        Log.i(TAG, "init " + appId + " " + channelId);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }
}
