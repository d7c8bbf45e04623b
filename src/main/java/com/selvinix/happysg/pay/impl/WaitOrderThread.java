/*
 * Counts elapsed time in 20 ms sleeps. After 15000 ms (750 ticks), it stops itself and asks the
 * recharge manager to stop waiting with code 2. setCanRun(false) ends the loop early without that
 * call.
 */
package com.selvinix.happysg.pay.impl;

import com.selvinix.happysg.manager.PayManager;

/**
 * ClassName:WaitOrderThread
 * Function: 计时线程
 * Reason: 计时15s
 *
 */
class WaitOrderThread implements Runnable {
    private int totalTime = 15000;
    private int per = 20;
    private volatile boolean canRun = true;
    private int curTime = 0;

    public WaitOrderThread(){

    }
    public void run() {
        while (canRun) {
            try {
                Thread.sleep(per);
                // Time only advances after a full sleep. An interrupted sleep adds nothing, and
                // the loop keeps running.
                curTime += per;
                if (curTime >= totalTime) {
                    timeup();
                }
            } catch (InterruptedException e) {
 
            }
        }
 
    }
 
    /**
     * 注释 : 时间结束处理
     */
    public void timeup() {
        canRun = false;
        PayManager.getInstance().getRechargeManager().stopWaitingThread(2);
    }

    public void setCanRun(boolean can) {
        canRun = can;
    }
}
