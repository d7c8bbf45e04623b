package com.tendcloud.tenddata;

import android.util.Log;

/** Stand-in for a TalkingData account: logs what it is given. */
public class TDGAAccount {
    public static TDGAAccount setAccount(String accountId) {
        Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
        return new TDGAAccount();
    }

    public void setGameServer(String gameServer) {
        Log.i(TalkingDataGA.TAG, "setGameServer " + gameServer);
    }
}
