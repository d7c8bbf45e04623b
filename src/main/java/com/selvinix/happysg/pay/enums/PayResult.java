/*
 * Payment outcome codes: INIT 0, SUCCESS 1, and negative codes for CALCEL -1, FAIL -2 and DEFAULT
 * -3.
 */
package com.selvinix.happysg.pay.enums;

public enum PayResult {
    INIT(0), SUCCESS(1), FAIL(-2), CALCEL(-1), DEFAULT(-3);
    private final int val;

    private PayResult(int value) {
        val = value;
    }

    public int getValue() {
        return val;
    }
}
