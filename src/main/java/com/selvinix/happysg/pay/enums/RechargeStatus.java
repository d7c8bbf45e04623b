/*
 * Recharge outcome codes: 0 for PAY_FAIL, 1 for paid but prop not received, 2 for prop received,
 * and -1, -2 and -3 matching the cancel, fail and default codes of PayResult.
 */
package com.selvinix.happysg.pay.enums;

/**
 * 充值的所有结果
 */
public enum RechargeStatus {
    PAY_FAIL(0), PAY_SUCCESS_PROP_NOT_RECEIVE(1), PROP_RECEIVE_SUCCESS(2), PAY_CALCEL(-1), PAY_FIAL(-2), PAY_DEFAULT(-3);
    private final int val;

    private RechargeStatus(int value) {
        val = value;
    }

    public int getValue() {
        return val;
    }

}
