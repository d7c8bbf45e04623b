package com.feeker.fksdkI;

/** Stand-in for the Feeker billing callback: status 1 paid, 2 failed, 3 cancelled. */
public interface PayCallback {
    void onResult(int status, String flag, Object obj);
}
