/*
 * Fixed ids for three games, 8, 9 and 10, returned as an int or as decimal text, so Happysg gives
 * "9".
 */
package com.selvinix.happysg.pay.enums;

public enum GameIdEnum {
    Plan(8), Happysg(9),jxtz(10);
    private final int val;

    private GameIdEnum(int value) {
        val = value;
    }

    public int getValue() {
        return val;
    }

    public String getStringValue() {
        return String.valueOf(val);
    }
}
