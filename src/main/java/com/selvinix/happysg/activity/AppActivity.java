/*
 * Hosts the game's cocos2d-x GL view and starts the Java-side services at launch. onCreate records
 * this activity in AndroidUtils, in ActivityManager and in the static mActivity field, then sets
 * the game id and hands PlatformManager a JavaCallJsImpl bridge. It then installs the recharge
 * implementation in PayManager, initialises its SDKs and starts game notifications. Static getters
 * let classes such as JavaCallJsImpl reach the live activity. Resume and pause go to both
 * analytics SDKs, and destroy unregisters the activity and ends the process.
 */
package com.selvinix.happysg.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.duoku.platform.single.DKPlatform;
import com.example.Happysg_base.R;
import com.feeker.FkgameAgent;
import com.selvinix.happysg.manager.ActivityManager;
import com.selvinix.happysg.manager.PayManager;
import com.selvinix.happysg.notify.GameNotifyManager;
import com.selvinix.happysg.pay.enums.GameIdEnum;
import com.selvinix.happysg.pay.impl.RechargeManagerBaiduImpl;
import com.selvinix.happysg.pay.utils.AndroidUtils;
import com.selvinix.happysg.pay.utils.LogUtil;
import com.selvinix.happysg.platform.PlatformManager;
import com.tendcloud.tenddata.TalkingDataGA;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
    
    /**
     * Assigned in onCreate before platform and payment setup, so code those calls reach through
     * the static getters finds this instance; both getters return null before that. The cast in
     * getAppActivity holds because only this class assigns the field.
     */
    private static Activity mActivity = null;
    private static final String TAG = AppActivity.class.getSimpleName();

    private IntentFilter mIntenFilter=new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");

    public static Activity getMainActivity() {
        return mActivity;
    }

    public static AppActivity getAppActivity() {
        return (AppActivity)mActivity;
    }

    @Override
    @SuppressLint("NewApi")
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        glSurfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        return glSurfaceView;
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    LogUtil.i(TAG, "onCreate...");
		super.onCreate(savedInstanceState);
        AndroidUtils.setMainActivity(this);   
		ActivityManager.getInstance().pushOneActivity(this);
		hideSystemUI();
		mActivity = this;
		//应用id初始化
		PlatformManager.setAppGameId(GameIdEnum.Happysg.getStringValue());
		//plat初始化
		PlatformManager.init(new JavaCallJsImpl());
		
		FkgameAgent.payInit(this);
		// The recharge implementation must be installed before getRechargeManager is used on the
		// next lines and later in setUuid.
		PayManager.getInstance().init(new RechargeManagerBaiduImpl());
		PayManager.getInstance().getRechargeManager().initSDK(this);
		
    	PayManager.getInstance().getRechargeManager().initSanWangSDK();
		
	    GameNotifyManager.initNotify(this, R.drawable.icon, getClass().getName());
	    GameNotifyManager.startNotify();
	}
    

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)  
	private void hideSystemUI(){
		View decorView = getWindow().getDecorView();  
		int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY                                             
				| View.SYSTEM_UI_FLAG_FULLSCREEN;  
		decorView.setSystemUiVisibility(uiOptions);   
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		hideSystemUI();
	}

	@Override
    protected void onResume() {
        LogUtil.i(TAG, "onResume...");
		super.onResume();
		TalkingDataGA.onResume(this);
        DKPlatform.getInstance().resumeBaiduMobileStatistic(AndroidUtils.getMainActivity());
	}

	@Override
    protected void onPause() {
	    LogUtil.i(TAG, "onPause...");
		super.onPause();
		TalkingDataGA.onPause(this);
		DKPlatform.getInstance().pauseBaiduMobileStatistic(AndroidUtils.getMainActivity());
	}
	
	@Override
    protected void onDestroy() {
        LogUtil.i(TAG, "onDestroy...");
        super.onDestroy();
        ActivityManager.getInstance().popOneActivity(this);
        // Ends the whole process after unregistering, so static state such as mActivity and the
        // managers' singletons starts fresh on the next launch.
        System.exit(0);
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
	    LogUtil.i(TAG, "onConfigurationChanged...");
	    super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Static so callers need no activity reference; it assumes onCreate has already installed the
	 * recharge manager.
	 */
	public static void setUuid(String uuid){
        LogUtil.i(TAG, "setUuid.. uuid = " + uuid);
        PayManager.getInstance().getRechargeManager().setUuid(uuid);
	}
}
