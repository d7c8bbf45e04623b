/*
 * Three carrier platforms with ids 1 to 3, the same numbering as the carrier constants of
 * SIMCardEnum.
 */
package com.selvinix.happysg.pay.enums;

public enum PlatformEnum {
    YI_DONG(1), LIAN_TONG(2), DIAN_XIN(3);
    private final int val;

    private PlatformEnum(int value) {
        val = value;
    }

    public int getValue() {
        return val;
    }

    public String getStringValue() {
        return String.valueOf(val);
    }

    /**
     * Any id other than 2 or 3, such as 0 or 4, falls back to YI_DONG, so the method never returns
     * null.
     */
    public static PlatformEnum getPlatformById(int p) {
        return p == YI_DONG.getValue() ? YI_DONG
                : p == LIAN_TONG.getValue() ? LIAN_TONG : p == DIAN_XIN.getValue() ? DIAN_XIN : YI_DONG;
    }
}
