/*
 * SIM operator codes: UN_KNOWN 0 for an unrecognised card and 1 to 3 for the carriers;
 * BaiDuSanWangSDKManager checks for YI_DONG to choose its exit path.
 */
package com.selvinix.happysg.pay.enums;

public enum SIMCardEnum {
    UN_KNOWN(0), YI_DONG(1), LIAN_TONG(2), DIAN_XIN(3);
    private final int val;

    private SIMCardEnum(int value) {
        val = value;
    }

    public int getValue() {
        return val;
    }

    public String getStringValue() {
        return String.valueOf(val);
    }
}
