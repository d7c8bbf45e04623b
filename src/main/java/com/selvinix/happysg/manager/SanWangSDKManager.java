/*
 * Base class for channel SDK managers; subclasses implement initialization and the pause and exit
 * hooks, and override login only when their channel needs it.
 */
package com.selvinix.happysg.manager;

import android.app.Activity;

/**
 * 三网渠道SDK管理者基类
 */
public abstract class SanWangSDKManager {
    public Activity activity;

    public SanWangSDKManager(Activity activity) {
        this.activity = activity;
    }

    public abstract void initSDK();

    public abstract void onGamePause();

    public abstract void onGameExit();

    /**
     * 登录，没有登录的渠道什么也不做
     */
    public void login() {
    }
}
