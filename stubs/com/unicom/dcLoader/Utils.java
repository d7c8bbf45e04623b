package com.unicom.dcLoader;

/** Stand-in for the China Unicom billing utilities: only the result listener type. */
public class Utils {
    public interface UnipayPayResultListener {
        void PayResult(String tradeID, int resultCode, int tpCode, String statusMsg);
    }
}
