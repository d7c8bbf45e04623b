/*
 * Keeps one process-wide stack of activities that callers push and remove themselves. This lets
 * finishAllActivity finish whatever is still tracked and then empty the stack.
 */
package com.selvinix.happysg.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理：退出游戏时结束所有Activity
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private final Stack<Activity> activityStack = new Stack<Activity>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void pushOneActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void popOneActivity(Activity activity) {
        // Removes the activity wherever it sits, not only from the top; an activity that is not
        // tracked leaves the stack unchanged.
        activityStack.remove(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // The stack is cleared only after the loop, because removing entries during the for-each
        // iteration would throw ConcurrentModificationException.
        activityStack.clear();
    }
}
