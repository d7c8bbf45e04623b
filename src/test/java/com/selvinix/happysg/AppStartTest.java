/*
 * Robolectric tests of app start, run through TestApp.start, which sets the SIM operator and
 * network and then builds AppActivity. They check the analytics, Baidu SDK and pay calls by
 * reading the log lines each library records under its own tag. They also check the alarms set at
 * start, the pause and resume hooks, and the system UI flags.
 */
package com.selvinix.happysg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;

import com.selvinix.happysg.activity.AppActivity;
import com.selvinix.happysg.manager.ActivityManager;
import com.selvinix.happysg.manager.PayManager;
import com.selvinix.happysg.pay.impl.RechargeManagerBaiduImpl;
import com.selvinix.happysg.pay.threenet.YiDongSDKManager;
import com.selvinix.happysg.pay.utils.AndroidUtils;
import com.selvinix.happysg.platform.PlatformManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** App start, main screen start and lifecycle. Run alone, this is the app's start in its host. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Masked with & in the checks, so other visibility flags on the decor view don't affect the
     * result.
     */
    private static final int HIDDEN = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    @Test
    public void appStartsTalkingDataWithChannelAndDeviceAccount() {
        Context app = RuntimeEnvironment.getApplication();
        // The Application's start alone produces these lines, with channel 1020 and the device id
        // as the account, so no activity has to be started.
        assertTrue(TestApp.logs("TalkingData").containsAll(Arrays.asList("init YOUR_TALKINGDATA_APP_ID 1020",
                "setAccount " + AndroidUtils.getDeviceID(app), "setGameServer 1.0")));
    }

    @Test
    public void mainScreenStartsBaiduSdkPayAndNotifications() throws Exception {
        ShadowLog.stream = System.out;
        // The SIM operator 46000 selects the YiDong SDK manager that is asserted below.
        AppActivity activity = TestApp.start("46000", true).get();
        assertTrue(TestApp.logs("DKPlatform").containsAll(Arrays.asList("init SDK_BASIC", "bdgameInit")));
        assertTrue(TestApp.logs("FkgameAgent").contains("payInit"));
        RechargeManagerBaiduImpl recharge = (RechargeManagerBaiduImpl) PayManager.getInstance().getRechargeManager();
        assertTrue(recharge.getSdkMgr() instanceof YiDongSDKManager);
        // Three pay ids are loaded; RechargeTest buys ids 1 to 3 and treats 99 as unknown.
        assertEquals(3, PayManager.getInstance().getPayIDList().size());
        assertEquals("9", PlatformManager.getAppGameId());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // At least one alarm shows that the notify table was scheduled during start.
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void lifecycleReachesAnalyticsAndKeepsSystemUiHidden() throws Exception {
        ActivityController<AppActivity> controller = TestApp.start("46000", true);
        AppActivity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        // Equal to HIDDEN only when all three flags are set.
        assertEquals(HIDDEN, decor.getSystemUiVisibility() & HIDDEN);

        // Clears the start-up lines, so the exact lists below prove that pause and resume each
        // make a single call.
        ShadowLog.clear();
        controller.pause().resume();
        assertEquals(Arrays.asList("onPause", "onResume"), TestApp.logs("TalkingData"));
        assertEquals(Arrays.asList("pauseBaiduMobileStatistic", "resumeBaiduMobileStatistic"),
                TestApp.logs("DKPlatform"));

        // Clearing the flags and then regaining window focus must set them again.
        decor.setSystemUiVisibility(0);
        controller.windowFocusChanged(true);
        assertEquals(HIDDEN, decor.getSystemUiVisibility() & HIDDEN);

        // Finishing all activities through the app's own ActivityManager must reach this activity
        // too.
        ActivityManager.getInstance().finishAllActivity();
        assertTrue(activity.isFinishing());
    }
}
