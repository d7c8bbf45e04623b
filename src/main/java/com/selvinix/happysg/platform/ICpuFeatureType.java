package com.selvinix.happysg.platform;

/**
 * CPU功能集
 *
 */
public interface ICpuFeatureType {
	/**
	 * 未知CPU功能
	 */
	int UNKNOWN = 0;
	
	/**
	 * CPU功能 为 VFP
	 */
	int VFP = 1;
	
	/**
	 * CPU功能 为 VFPV3
	 */
	int VFPV3 = 2;
	
	/**
	 * CPU功能 为 NEON
	 */
	int NEON = 3;
}
