package com.selvinix.happysg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.selvinix.happysg.activity.AppActivity;
import com.selvinix.happysg.pay.utils.CommonUtils;

import cpserver.CPServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the app as the system does, with the CP server stand-in up on the port of cp_server_url. */
public final class TestApp {
    public static CPServer server;

    public static ActivityController<AppActivity> start(String simOperator, boolean online) throws Exception {
        if (server == null) {
            server = new CPServer(18620);
        }
        CommonUtils.isAllowPlaceOrder = false;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
        if (!online) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        final int launches = server.launchLogs.size();
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // the background snapshot ends by sending the launch log, then setting isAllowPlaceOrder
        waitFor(() -> server.launchLogs.size() > launches && CommonUtils.isAllowPlaceOrder == !online);
        return controller;
    }

    /** Runs the main looper until the condition holds, for at most 30 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 30_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages logged under a tag: the stand-ins log what they are given. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    public static List<String> scripts() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }
}
