package com.duoku.platform.single.callback;

/** Stand-in for the Baidu game SDK callback. */
public interface IDKSDKCallBack {
    void onResponse(String response);
}
