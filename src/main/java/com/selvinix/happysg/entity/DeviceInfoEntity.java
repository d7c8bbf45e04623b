/*
 * A mutable holder for device, network, app-version and channel details, reached through
 * EntityManager so that startup code and analytics share one copy. It only stores what callers set
 * and gathers nothing itself. The one exception is getDeviceModel, which passes the stored model
 * through CommonUtils.replaceBlank and keeps the result.
 */
package com.selvinix.happysg.entity;

import com.selvinix.happysg.pay.enums.ChannelEnum;
import com.selvinix.happysg.pay.utils.CommonUtils;

public class DeviceInfoEntity {

	private String attribution;//归属地运营商
	private String phoneNum;//手机号
	private String deviceId;  // 渠道设备唯一标示
	/**
	 * Plain strings with no format check; both stay null until set.
	 */
	private String wifiIpAddress;
	private String simCardWifiAddress;
	private String versionName; // 应用版本名
	private String versionCode; // 应用内部版本号
	/**
	 * Held as the enum; callers that need text call getStringValue, as TalkingDataManager.init
	 * does. It is null until CmgameApplication.onCreate sets it, so reading the text earlier would
	 * throw.
	 */
	private ChannelEnum channelId; // 渠道号
	private String operateType; // wifi、2g、3g



	private String deviceModel;			//设备型号
	private String deviceProducer;			//设备生产商  
	private String cpuModel;				//CPU型号
	/**
	 * These four frequencies are floats with no unit fixed by this class; the accessors copy them
	 * unchanged.
	 */
	private float cpuCurFreq;
	private float cpuMaxFreq;
	private float cpuMinFreq;
	private float cpuTotalFreq;
	private String cpuArchitectureType;				//CPU结构类型
	/**
	 * Plain ints with no range check; both are zero until set.
	 */
	private int cpuFeature;					//CPU特征
	private int cpuCoresNum;				//CPU核数

	/**
	 * Memory and storage sizes are shorts, so callers must narrow their values. Anything above
	 * 32767 wraps when cast, for example 40000 becomes -25536.
	 */
	private short remainMemory;				//剩余内存
	private short totalMemory;				//总内存

	private short romTotalSize;				//ROM总内存
	private short romRemainSize;			//ROM剩余内存
	private short sdCardTotalSize;			//sdCard总内存
	private short sdCardRemainSize;			//sdCard剩余内存

	private String gpuModel;				//GPU型号
	private String gpuVendor;				//GPU供应商
	private String gpuVersion;				//GPU版本
	private String systemVersion;			//系统版本  --os版本
	private String sdkVersion;				//SDK版本
	private String resolution;				//分辨率
	private String macAddress;				//MAC地址
	/**
	 * No unit is fixed here; the value is zero until setNetworkTime runs.
	 */
	private long networkTime;				//通信时间


	
	public String getWifiIpAddress() {
		return wifiIpAddress;
	}

	public void setWifiIpAddress(String wifiIpAddress) {
		this.wifiIpAddress = wifiIpAddress;
	}

	public String getSimCardWifiAddress() {
		return simCardWifiAddress;
	}

	public void setSimCardWifiAddress(String simCardWifiAddress) {
		this.simCardWifiAddress = simCardWifiAddress;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getAttribution() {
		return attribution;
	}

	public void setAttribution(String attribution) {
		this.attribution = attribution;
	}
	
	/**
	 * Returns null until a channel has been set; the application class sets one on each process
	 * start.
	 */
	public ChannelEnum getChannelId() {
		return channelId;
	}

	public void setChannelId(ChannelEnum channelId) {
		this.channelId = channelId;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	public long getNetworkTime() {
		return networkTime;
	}
	
	public  String getVersionName() {
		return versionName;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	public  String getVersionCode() {
		return versionCode;
	}
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public void setNetworkTime(long networkTime) {
		this.networkTime = networkTime;
	}

	public String getDeviceProducer() {
		return deviceProducer;
	}

	public void setDeviceProducer(String deviceProducer) {
		this.deviceProducer = deviceProducer;
	}

	/**
	 * Normalises on read and writes the result back. After the first call the field holds the
	 * cleaned text, and before that toString shows the raw value.
	 */
	public String getDeviceModel() {
		deviceModel = CommonUtils.replaceBlank(deviceModel);
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public String getCpuModel() {
		return cpuModel;
	}

	public void setCpuModel(String cpuModel) {
		this.cpuModel = cpuModel;
	}

	public String getCpuArchitectureType() {
		return cpuArchitectureType;
	}

	public void setCpuArchitectureType(String cpuArchitectureType) {
		this.cpuArchitectureType = cpuArchitectureType;
	}

	public int getCpuFeature() {
		return cpuFeature;
	}

	public void setCpuFeature(int cpuFeature) {
		this.cpuFeature = cpuFeature;
	}

	public int getCpuCoresNum() {
		return cpuCoresNum;
	}

	public void setCpuCoresNum(int cpuCoresNum) {
		this.cpuCoresNum = cpuCoresNum;
	}

	public float getCpuMaxFreq() {
		return cpuMaxFreq;
	}

	public void setCpuMaxFreq(float cpuMaxFreq) {
		this.cpuMaxFreq = cpuMaxFreq;
	}

	public float getCpuMinFreq() {
		return cpuMinFreq;
	}

	public void setCpuMinFreq(float cpuMinFreq) {
		this.cpuMinFreq = cpuMinFreq;
	}

	public float getCpuCurFreq() {
		return cpuCurFreq;
	}

	public void setCpuCurFreq(float cpuCurFreq) {
		this.cpuCurFreq = cpuCurFreq;
	}

	public float getCpuTotalFreq() {
		return cpuTotalFreq;
	}

	public void setCpuTotalFreq(float cpuTotalFreq) {
		this.cpuTotalFreq = cpuTotalFreq;
	}

	public short getTotalMemory() {
		return totalMemory;
	}

	public void setTotalMemory(short totalMemory) {
		this.totalMemory = totalMemory;
	}

	public short getRemainMemory() {
		return remainMemory;
	}

	public void setRemainMemory(short remainMemory) {
		this.remainMemory = remainMemory;
	}

	public short getRomTotalSize() {
		return romTotalSize;
	}

	public void setRomTotalSize(short romTotalSize) {
		this.romTotalSize = romTotalSize;
	}

	public short getRomRemainSize() {
		return romRemainSize;
	}

	public void setRomRemainSize(short romRemainSize) {
		this.romRemainSize = romRemainSize;
	}

	public short getSdCardTotalSize() {
		return sdCardTotalSize;
	}

	public void setSdCardTotalSize(short sdCardTotalSize) {
		this.sdCardTotalSize = sdCardTotalSize;
	}

	public short getSdCardRemainSize() {
		return sdCardRemainSize;
	}

	public void setSdCardRemainSize(short sdCardRemainSize) {
		this.sdCardRemainSize = sdCardRemainSize;
	}

	public String getGpuModel() {
		return gpuModel;
	}

	public void setGpuModel(String gpuModel) {
		this.gpuModel = gpuModel;
	}

	public String getGpuVendor() {
		return gpuVendor;
	}

	public void setGpuVendor(String gpuVendor) {
		this.gpuVendor = gpuVendor;
	}

	public String getGpuVersion() {
		return gpuVersion;
	}

	public void setGpuVersion(String gpuVersion) {
		this.gpuVersion = gpuVersion;
	}

	public String getSystemVersion() {
		return systemVersion;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	/**
	 * Leaves out the identity, network, version and channel fields, such as deviceId, phoneNum,
	 * channelId, operateType and networkTime, so logs built from this string never show them.
	 */
	@Override
	public String toString() {
		return "DeviceInfoEntity [deviceProducer=" + deviceProducer
				+ ", deviceModel=" + deviceModel + ", cpuModel=" + cpuModel
				+ ", cpuArchitectureType=" + cpuArchitectureType
				+ ", cpuFeature=" + cpuFeature + ", cpuCoresNum=" + cpuCoresNum
				+ ", cpuMaxFreq=" + cpuMaxFreq + ", cpuMinFreq=" + cpuMinFreq
				+ ", cpuCurFreq=" + cpuCurFreq + ", cpuTotalFreq="
				+ cpuTotalFreq + ", totalMemory=" + totalMemory
				+ ", remainMemory=" + remainMemory + ", romTotalSize="
				+ romTotalSize + ", romRemainSize=" + romRemainSize
				+ ", sdCardTotalSize=" + sdCardTotalSize + ", sdCardRemainSize="
				+ sdCardRemainSize + ", gpuModel=" + gpuModel + ", gpuVendor="
				+ gpuVendor + ", gpuVersion=" + gpuVersion + ", systemVersion="
				+ systemVersion + ", sdkVersion=" + sdkVersion
				+ ", resolution=" + resolution + ", macAddress=" + macAddress
				+ "]";
	}
}
