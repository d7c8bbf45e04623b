package com.feeker.fksdkI;

/** Stand-in for the Feeker one-penny listener. */
public interface IFkgameOnePennyListener {
    void onResult(String response);
}
