package com.feeker;

import android.app.Activity;
import android.util.Log;

import com.feeker.fksdkI.PayCallback;

import java.util.Arrays;

/**
 * Stand-in for the Feeker carrier billing SDK (billing is not rebuilt here). Every payment answers
 * unpaid (status 2) unless a test's own call to answerNextPay sets the answer of the next one.
 */
public class FkgameAgent {
    private static final String TAG = "FkgameAgent";
    private static int nextStatus = 2;

    public static void payInit(Activity activity) {
        Log.i(TAG, "payInit");
    }

    /** For tests only: the status (1 paid, 2 failed, 3 cancelled) of the next payment alone. */
    public static void answerNextPay(int status) {
        nextStatus = status;
    }

    public static void CPayStart(String price, String payType, PayCallback callback, Object... params) {
        Log.i(TAG, "CPayStart " + price + " " + payType + " " + Arrays.toString(params));
        int status = nextStatus;
        nextStatus = 2;
        callback.onResult(status, payType, null);
    }
}
