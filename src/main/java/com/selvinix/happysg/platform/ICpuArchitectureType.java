package com.selvinix.happysg.platform;

/**
 * CPU架构类型
 *
 */
public interface ICpuArchitectureType {
	/**
	 * 未知CPU架构
	 */
	int UNKNOWN = 0;
	
	/**
	 * CPU架构 为 Armv5
	 */
	int ARM_V5 = 1;
	
	/**
	 * CPU架构 为  Armv6
	 */
	int ARM_V6 = 2;
	
	/**
	 * CPU架构 为  Armv7
	 */
	int ARM_V7 = 3;
	
	/**
	 * CPU架构 为  Armv7s
	 */
	int ARM_V7S = 4;
	
	/**
	 * CPU架构 为  Armv8
	 */
	int ARM_V8 = 6;
	
	/**
	 * CPU架构 为  ARM64
	 */
	int ARM_64 = 7;
	
	/**
	 * CPU架构 为  x86
	 */
	int X86 = 8;
	
	/**
	 * CPU架构 为  x86 64
	 */
	int X86_64 = 9;

}
