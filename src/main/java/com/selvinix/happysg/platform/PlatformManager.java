/*
 * Gathers device, hardware and network details once on a background thread into the shared
 * device-info entity from EntityManager. Static getters then read those cached values back. init
 * must run first: it stores the bridge and starts the gathering, and a getter called before the
 * thread reaches the matching setter sees whatever the entity held before. Remaining memory is
 * read live from the device on each call. The class also wraps dialogs, toasts, logging, the game
 * id and the sensitive-word check.
 */
package com.selvinix.happysg.platform;

import android.util.Log;

import com.selvinix.happysg.biz.BadwordsBiz;
import com.selvinix.happysg.jni.IJavaCallJsBridge;
import com.selvinix.happysg.manager.CPServerManager;
import com.selvinix.happysg.manager.EntityManager;
import com.selvinix.happysg.pay.utils.AndroidUtils;
import com.selvinix.happysg.pay.utils.CommonUtils;

/**
 * 平台管理者
 * 获取手机硬件信息
 * 获取网络相关信息
 */
public  class PlatformManager {

	/**
	 * Holds the bridge set by init; it is null until then, and getJavaCallJsBridge returns
	 * whatever was last stored.
	 */
	private static IJavaCallJsBridge bridgeImpl = null;
	/**
	 * 初始化
	 */
	public static void init(IJavaCallJsBridge impl){
		bridgeImpl = impl;
    	// Returns at once while the fields fill in later. Calling init again starts another thread
    	// that overwrites the same entity fields.
    	LoadDeviceInfo();		
	}
	/**
	 * 获取 Java 通用实现
	 */
	public static IJavaCallJsBridge getJavaCallJsBridge(){
		return bridgeImpl;
	}
	
	/**
	 * 异步加载数据
	 */
	private static void LoadDeviceInfo(){
		// A plain new thread keeps the caller from blocking while each value is gathered.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Each line queries DeviceInfoUtil, AndroidUtils or CommonUtils and writes into
				// the same entity instance. Several calls use AndroidUtils.getMainActivity() as
				// their context.
				EntityManager.GetInstance().getDeviceInfoEntity().setCpuCoresNum(DeviceInfoUtil.GetCpuCoresNum());
				EntityManager.GetInstance().getDeviceInfoEntity().setCpuModel(DeviceInfoUtil.GetCpuModel());
				EntityManager.GetInstance().getDeviceInfoEntity().setCpuFeature(DeviceInfoUtil.GetCpuFeature());
				EntityManager.GetInstance().getDeviceInfoEntity().setCpuMaxFreq(DeviceInfoUtil.GetCpuMaxFreq());
				EntityManager.GetInstance().getDeviceInfoEntity().setCpuTotalFreq(DeviceInfoUtil.GetCpuTotalFreq());
				EntityManager.GetInstance().getDeviceInfoEntity().setCpuCurFreq(DeviceInfoUtil.GetCpuCurFreq());
				EntityManager.GetInstance().getDeviceInfoEntity().setCpuMinFreq(DeviceInfoUtil.GetCpuMinFreq());
				EntityManager.GetInstance().getDeviceInfoEntity().setDeviceModel(DeviceInfoUtil.GetDeviceModel());
				EntityManager.GetInstance().getDeviceInfoEntity().setDeviceProducer(DeviceInfoUtil.GetDeviceProducer());
				EntityManager.GetInstance().getDeviceInfoEntity().setDeviceId(AndroidUtils.getDeviceID(AndroidUtils.getMainActivity()));
				EntityManager.GetInstance().getDeviceInfoEntity().setCpuArchitectureType(DeviceInfoUtil.GetCpuArchitecture());
				EntityManager.GetInstance().getDeviceInfoEntity().setRemainMemory(DeviceInfoUtil.GetRemainMemory(AndroidUtils.getMainActivity()));
				EntityManager.GetInstance().getDeviceInfoEntity().setResolution(DeviceInfoUtil.GetResolution(AndroidUtils.getMainActivity()));
				EntityManager.GetInstance().getDeviceInfoEntity().setRomRemainSize(DeviceInfoUtil.GetRomRemainSize());
				EntityManager.GetInstance().getDeviceInfoEntity().setRomTotalSize(DeviceInfoUtil.GetRomTotalSize());
				EntityManager.GetInstance().getDeviceInfoEntity().setSdCardRemainSize(DeviceInfoUtil.GetSDCardRemainSize());
				EntityManager.GetInstance().getDeviceInfoEntity().setSdCardTotalSize(DeviceInfoUtil.GetSDCardTotalSize());
				EntityManager.GetInstance().getDeviceInfoEntity().setSystemVersion(DeviceInfoUtil.GetSystemVersion());
				EntityManager.GetInstance().getDeviceInfoEntity().setSdkVersion(DeviceInfoUtil.GetSDKVersion());
				EntityManager.GetInstance().getDeviceInfoEntity().setTotalMemory(DeviceInfoUtil.GetTotalMemory());
				EntityManager.GetInstance().getDeviceInfoEntity().setNetworkTime(DeviceInfoUtil.getNetworkTime());
				EntityManager.GetInstance().getDeviceInfoEntity().setVersionName(DeviceInfoUtil.getAppVersionName(AndroidUtils.getMainActivity()));
				EntityManager.GetInstance().getDeviceInfoEntity().setVersionCode(DeviceInfoUtil.getAppVersionCode(AndroidUtils.getMainActivity()));
				// The mobile type's numeric value is stored as a string, so a value of 1 is stored
				// as "1".
				EntityManager.GetInstance().getDeviceInfoEntity().setOperateType(CommonUtils.getMobileType(AndroidUtils.getMainActivity()).getValue()+"");
				EntityManager.GetInstance().getDeviceInfoEntity().setPhoneNum(DeviceInfoUtil.getPhoneNumber());
				EntityManager.GetInstance().getDeviceInfoEntity().setWifiIpAddress(DeviceInfoUtil.getWifiIpAddress());
				EntityManager.GetInstance().getDeviceInfoEntity().setSimCardWifiAddress(DeviceInfoUtil.getSimCardIpAddress());
				EntityManager.GetInstance().getDeviceInfoEntity().setMacAddress(AndroidUtils.getMacAddress(AndroidUtils.getMainActivity()));
				EntityManager.GetInstance().getDeviceInfoEntity().setPhoneNum(DeviceInfoUtil.getPhoneNumber());
				EntityManager.GetInstance().getDeviceInfoEntity().setAttribution(DeviceInfoUtil.getAttribution());
				// Runs only after every setter above, so the launch log is sent once the entity is
				// fully populated.
				CPServerManager.getInstance().sendAppLaunchLog();
				// Caches the order-permission result in a static field so later checks read it
				// without recomputing.
				CommonUtils.isAllowPlaceOrder = CommonUtils.isAllowPlaceOrder();
			}
		}).start();
	}
	
    /**
     * 获取设备生产商
     */
    public static String GetDeviceProducer(){
    	// Reads the cached field and does not query the device again.
    	return EntityManager.GetInstance().getDeviceInfoEntity().getDeviceProducer();
    }

    /**
     * 获取设备型号
     */
    public static String GetDeviceModel(){
    	// Cached value from DeviceInfoUtil.GetDeviceModel at load time.
    	return EntityManager.GetInstance().getDeviceInfoEntity().getDeviceModel();
    }

    /**
     * 获取Cpu型号
     */
    public static String GetCpuModel(){
    	return EntityManager.GetInstance().getDeviceInfoEntity().getCpuModel();
    }

    /**
     * 获取Cpu架构
     */
    public static String  GetCpuArchitectureType(){

    	return EntityManager.GetInstance().getDeviceInfoEntity().getCpuArchitectureType();
    }

    /**
     * 获取Cpu功能集
     */
    public static int GetCpuFeature(){
    	// Returns the feature code cached as an int; ICpuFeatureType defines codes 0 to 3.
    	return EntityManager.GetInstance().getDeviceInfoEntity().getCpuFeature();
    }

    /**
     * 获取Cpu核数
     */
    public static int GetCpuCoresNum(){
    	return EntityManager.GetInstance().getDeviceInfoEntity().getCpuCoresNum();
    }

    /**
     * 获取Cpu最大Hz
     * @return float
     */
    public static float GetCpuMaxFreq(){
    	// Frequencies are float values cached by the background load; until it finishes they hold
    	// the entity's initial values.
    	return EntityManager.GetInstance().getDeviceInfoEntity().getCpuMaxFreq();
    }

    /**
     * 获取Cpu最小Hz
     */
    public static float GetCpuMinFreq(){
    	return EntityManager.GetInstance().getDeviceInfoEntity().getCpuMinFreq();
    }

    /**
     * 获取Cpu当前Hz
     */
    public static float GetCpuCurFreq(){
    	return EntityManager.GetInstance().getDeviceInfoEntity().getCpuCurFreq();
    }

    /**
     * 获取Cpu总Hz
     */
    public static float GetCpuTotalFreq(){
    	return EntityManager.GetInstance().getDeviceInfoEntity().getCpuTotalFreq();
    }

    /**
     * 获取总内存
     */
    public static short GetTotalMemory(){
    	// Memory and storage sizes are kept as short, which caps them at 32767 in whatever unit
    	// DeviceInfoUtil returns.
    	return EntityManager.GetInstance().getDeviceInfoEntity().getTotalMemory();
    }

    /**
     * 获取剩余内存（实时读取）
     */
    public static short GetRemainMemory(){
    	// Unlike the other getters, this asks the device each time through getCurMemeory instead
    	// of using the cached remaining-memory field.
    	return getCurMemeory();
    }

    /**
     * 获取内部存储总空间
     */
    public static short GetRomTotalSize(){
    	return EntityManager.GetInstance().getDeviceInfoEntity().getRomTotalSize();
    }

    /**
     * 获取内部存储可用空间
     */
    public static short GetRomRemainSize(){
    	return EntityManager.GetInstance().getDeviceInfoEntity().getRomRemainSize();
    }

    /**
     * 获取外部存储(SD卡)总空间
     */
    public static short GetSDCardTotalSize(){
    	return EntityManager.GetInstance().getDeviceInfoEntity().getSdCardTotalSize();
    }

    /**
     * 获取外部存储(SD卡)可用空间
     */
    public static short GetSDCardRemainSize(){
    	return EntityManager.GetInstance().getDeviceInfoEntity().getSdCardRemainSize();
    }

    /**
     * 获取系统版本
     */
    public static String GetSystemVersion(){
    	return EntityManager.GetInstance().getDeviceInfoEntity().getSystemVersion();
    }

    /**
     * 获取SDK版本
     */
    public static String GetSDKVersion(){
    	return EntityManager.GetInstance().getDeviceInfoEntity().getSdkVersion();
    }

    /**
     * 获取分辨率
     */
    public static String GetResolution(){
    	return EntityManager.GetInstance().getDeviceInfoEntity().getResolution();
    }
    /**
     * 获取硬件地址
     */
    public static String GetMacAddress(){
    	return EntityManager.GetInstance().getDeviceInfoEntity().getMacAddress();
    }

    /**
     * 获取网络时间
     */
    public static long GetNetworkTime(){
		// Returns the time fetched once by DeviceInfoUtil.getNetworkTime during loading, not a
		// fresh lookup.
		return EntityManager.GetInstance().getDeviceInfoEntity().getNetworkTime();
    }
    
    /*
     * 获取文字高度，当前固定返回0
     * @string  传的字符
     * @fontSize 字号
     */
    public static float getTextHeight(String string, float fontSize) {
    	return 0;
    }
    
    /*
     * 获取文字宽度，当前固定返回0
     * @string  传的字符
     * @fontSize 字号
     */
    public static float getTextWidth(String string, float fontSize) {
    	return 0;
    }
    
    /**
     * 获取应用程序版本别名
     */
    public static String GetAppVersionName(){
    	return EntityManager.GetInstance().getDeviceInfoEntity().getVersionName();
    }
    
    /***
     * 获取应用程序版本号
     */
    public static String GetAppVersionCode() {
    	return EntityManager.GetInstance().getDeviceInfoEntity().getVersionCode();
    }
    
    /**
     * 显示提示框
     * @param title  提示框标题
     * @param content 提示框内容
     * @param verifiedText  按钮文字
     */
    public static void showDialog(String title,String content,String verifiedText){
    	// Delegates to AdvanceUIUtil, which handles the actual dialog display.
    	AdvanceUIUtil.showDialog(title, content, verifiedText);
    }
    
    /***
     * 弹出Toast
     * @param content  提示内容
     */
    public static void showToast(String content){
    	// Passes true through to AdvanceUIUtil.showToast; isBadwords makes the same call for its
    	// warning.
    	AdvanceUIUtil.showToast(content,true);
    }
    
    /****
     * 
     * @param content LOG内容
     */
    public static void log(String content){
    	// Writes at debug level under the fixed tag gameLog.
    	Log.d("gameLog",content);
    }

    /****
     *获取设备唯一ID
     */
    public static String getDeviceId(){
    	// Returns the device id cached at load, obtained from AndroidUtils.getDeviceID with the
    	// main activity.
    	return EntityManager.GetInstance().getDeviceInfoEntity().getDeviceId();
    }
    
    /***
     * 获取运营商
     */
    public static String getOperateType() {
    	return EntityManager.GetInstance().getDeviceInfoEntity().getOperateType();
    }
    
    /****
     * 获取渠道ID
     */
    public static String getChannelId() {
    	// The channel enum's numeric value becomes a string, so 3 becomes "3".
    	return EntityManager.GetInstance().getDeviceInfoEntity().getChannelId().getValue()+"";
    }
    
    /***
     * 获取剩余内存
     * @return   short   
     */
    public static short getCurMemeory() {
    	// Queries DeviceInfoUtil with the main activity on every call, so the value is current
    	// rather than the one cached at init.
    	return DeviceInfoUtil.GetRemainMemory(AndroidUtils.getMainActivity());
    }
    
    /***
     * 获取手机卡号码
     * @return   手机卡号码
     */
    public static String getPhoneNumber() {
    	// Returns the cached phone number set from DeviceInfoUtil.getPhoneNumber during loading.
    	return EntityManager.GetInstance().getDeviceInfoEntity().getPhoneNum();
    }

    /***
     * 获取wifi ip地址
     * @return   wifi ip地址
     */
    public static String getWifiIpAddress() {
    	return EntityManager.GetInstance().getDeviceInfoEntity().getWifiIpAddress();
    }

    /***
     * 获取sim卡 ip地址
     * @return   sim卡 ip地址
     */
    public static String getSimCardIpAddress() {
    	return EntityManager.GetInstance().getDeviceInfoEntity().getSimCardWifiAddress();
    }

    /***
     * 获取sim卡 归属地名称
     * @return   sim卡 归属地名称
     */
    public static String getSimCardAttribution() {
    	return EntityManager.GetInstance().getDeviceInfoEntity().getAttribution();
    }
    
    /***
     * 游戏唯一标识
     */
    public static String GameId = "9";
    /**
     * GameId is a mutable public static defaulting to "9"; setAppGameId or a direct write changes
     * what every caller sees.
     */
    public static String getAppGameId(){
    	return GameId;
    }
    /**
     * 设置游戏唯一标识
     */
    public static void setAppGameId(String gameid){
    	GameId = gameid;
	}

	/***
     * 判断是否含有敏感词汇
     * @return  boolean  true：含有敏感词汇  false:不含有
     */
    public static boolean isBadwords(String words) {
    	// Checks the words with the BadwordsBiz instance obtained with the main activity as
    	// context.
    	boolean isBadwords =  BadwordsBiz.getInstance(AndroidUtils.getMainActivity()).isBadwords(words);
    	if (isBadwords) {
    		// Warns the user directly, so callers only need the returned flag to reject the input.
    		AdvanceUIUtil.showToast("您输入的文字中包含敏感字，请重新输入！", true);
    	}
    	// Prints the result to standard output on every call, whether or not a word matched.
    	System.out.println("********isBadwords**(="+isBadwords);
    	return isBadwords;
    }
    
}
