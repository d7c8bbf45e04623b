/*
 * The main activity must already be registered in AndroidUtils; each call posts a Runnable to that
 * activity's UI thread and returns at once.
 */
package com.selvinix.happysg.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import com.selvinix.happysg.pay.utils.AndroidUtils;

/**
 * 在主Activity的UI线程显示提示框和Toast，可以从任意线程调用
 */
public class AdvanceUIUtil {
    public static void showDialog(final String title, final String content, final String verifiedText) {
        // The activity is read once on the calling thread, and the Runnable uses that same
        // activity even if another one is registered before it runs.
        final Activity activity = AndroidUtils.getMainActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null listener on the positive button means the button only dismisses the
                // dialog.
                new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
                        .setPositiveButton(verifiedText, null).show();
            }
        });
    }

    public static void showToast(final String content, final boolean isLong) {
        final Activity activity = AndroidUtils.getMainActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, content, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }
}
