/*
 * Four operator billing clusters with ids 1000 to 1003, the same ids as the ChannelEnum constants
 * of the same names, readable as an int or as a string.
 */
package com.selvinix.happysg.pay.enums;

public enum ClusterEnum {
    LIAN_TONG(1000), DIAN_XIN(1001), MM(1002), MI_GU(1003);
    private final int val;

    private ClusterEnum(int value) {
        val = value;
    }

    public int getValue() {
        return val;
    }

    public String getStringValue() {
        return String.valueOf(val);
    }
}
