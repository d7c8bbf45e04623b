/*
 * Tests the platform calls the game scripts use. Device facts are set on Robolectric's telephony,
 * storage and memory shadows before start. The values PlatformManager reports are then compared
 * with DeviceInfoUtil and with the launch log the local CP server received. Separate tests cover
 * the sensitive-word toast and the dialog, toast and log calls the scripts make.
 */
package com.selvinix.happysg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.selvinix.happysg.platform.DeviceInfoUtil;
import com.selvinix.happysg.platform.PlatformManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Device facts, sensitive words, dialogs, toasts and logs for the scripts. */
@RunWith(RobolectricTestRunner.class)
public class PlatformManagerTest {
    private static final long MB = 1024 * 1024;

    /**
     * Sets the available memory the ActivityManager shadow reports; GetRemainMemory returns it in
     * MB.
     */
    private static void setMemory(long availMb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = availMb * MB;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(info);
    }

    @Test
    public void deviceFactsComeFromTheSnapshotAndReachTheServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Set before start, because start takes the snapshot that both the getters and the launch
        // log use.
        shadowOf(telephony).setSimOperatorName("中国移动");
        shadowOf(telephony).setLine1Number("13800000000");
        // ShadowStatFs uses 4096-byte blocks. 1024 blocks give 4 MB total, and the 512 available
        // blocks give 2 MB remaining; the 768 free blocks are not used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 768, 512);
        // 1,000,000 × 4096 bytes / 1 MB = 3906.25, truncated to 3906. The 500,000 available blocks
        // give 1953.125, truncated to 1953.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 600_000, 500_000);
        setMemory(900);
        // Rounded down to a whole second, so a network time with second resolution still passes >=
        // before.
        long before = System.currentTimeMillis() / 1000 * 1000;
        TestApp.start("46001", true);

        assertEquals(DeviceInfoUtil.GetCpuCoresNum(), PlatformManager.GetCpuCoresNum());
        assertEquals(DeviceInfoUtil.GetCpuModel(), PlatformManager.GetCpuModel());
        assertEquals(DeviceInfoUtil.GetCpuFeature(), PlatformManager.GetCpuFeature());
        assertEquals(DeviceInfoUtil.GetCpuArchitecture(), PlatformManager.GetCpuArchitectureType());
        assertEquals(DeviceInfoUtil.GetCpuMaxFreq(), PlatformManager.GetCpuMaxFreq(), 0);
        assertEquals(DeviceInfoUtil.GetCpuMinFreq(), PlatformManager.GetCpuMinFreq(), 0);
        // Total frequency is the maximum frequency times the core count.
        assertEquals(DeviceInfoUtil.GetCpuMaxFreq() * DeviceInfoUtil.GetCpuCoresNum(), PlatformManager.GetCpuTotalFreq(), 0);
        assertEquals(DeviceInfoUtil.GetTotalMemory(), PlatformManager.GetTotalMemory());
        assertTrue(PlatformManager.GetTotalMemory() > 0);
        assertEquals(4, PlatformManager.GetRomTotalSize());
        assertEquals(2, PlatformManager.GetRomRemainSize());
        assertEquals(3906, PlatformManager.GetSDCardTotalSize());
        assertEquals(1953, PlatformManager.GetSDCardRemainSize());
        assertEquals("robolectric", PlatformManager.GetDeviceModel());
        assertEquals("robolectric", PlatformManager.GetDeviceProducer());
        assertEquals("35", PlatformManager.GetSDKVersion());
        assertEquals(DeviceInfoUtil.GetSystemVersion(), PlatformManager.GetSystemVersion());
        assertEquals(DeviceInfoUtil.GetResolution(app), PlatformManager.GetResolution());
        assertEquals("1.0", PlatformManager.GetAppVersionName());
        assertEquals("1", PlatformManager.GetAppVersionCode());
        // SIM operator 46001 gives operate type "2".
        assertEquals("2", PlatformManager.getOperateType());
        assertEquals("1020", PlatformManager.getChannelId());
        assertEquals("13800000000", PlatformManager.getPhoneNumber());
        assertEquals("中国移动", PlatformManager.getSimCardAttribution());
        assertEquals(DeviceInfoUtil.getWifiIpAddress(), PlatformManager.getWifiIpAddress());
        assertEquals(DeviceInfoUtil.getSimCardIpAddress(), PlatformManager.getSimCardIpAddress());
        assertEquals("02:00:00:00:00:00", PlatformManager.GetMacAddress());
        assertTrue(PlatformManager.GetNetworkTime() >= before && PlatformManager.GetNetworkTime() <= System.currentTimeMillis());

        // The last launch log is the one posted during this start.
        Map<String, String> launch = TestApp.server.launchLogs.get(TestApp.server.launchLogs.size() - 1);
        assertEquals(PlatformManager.getDeviceId(), launch.get("deviceId"));
        assertEquals("1020", launch.get("channelId"));
        assertEquals("13800000000", launch.get("phoneNum"));
        // The device field is a text dump that carries the same SD-card figure as the getter.
        assertTrue(launch.get("device").contains("sdCardRemainSize=1953"));

        assertEquals(900, PlatformManager.GetRemainMemory());
        // The new value is reported at once, so remaining memory is read on each call rather than
        // taken from the snapshot.
        setMemory(300);
        assertEquals(300, PlatformManager.GetRemainMemory());
    }

    @Test
    public void badwordsToastOnlyOnAMatch() throws Exception {
        TestApp.start("46000", true);
        assertFalse(PlatformManager.isBadwords("主公威武"));
        // Neither clean text nor an empty string counts as a match, and neither shows a toast.
        assertFalse(PlatformManager.isBadwords(""));
        TestApp.waitFor(() -> true);
        assertNull(ShadowToast.getLatestToast());
        assertTrue(PlatformManager.isBadwords("你这个傻逼"));
        // The toast is posted to the main looper and only shows after idling.
        TestApp.waitFor(() -> true);
        assertEquals("您输入的文字中包含敏感字，请重新输入！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialogToastAndLogForScripts() throws Exception {
        TestApp.start("46000", true);
        // Called from a background thread, as a script would call it; the dialog is built on the
        // main looper, which waitFor runs until the dialog exists.
        Thread script = new Thread(() -> PlatformManager.showDialog("提示", "体力不足", "确定"));
        script.start();
        script.join();
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", shadowOf(dialog).getTitle());
        assertEquals("体力不足", shadowOf(dialog).getMessage());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());

        PlatformManager.showToast("领取成功");
        TestApp.waitFor(() -> true);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        PlatformManager.log("hello");
        // Script log lines go under the "gameLog" tag.
        assertEquals("hello", TestApp.logs("gameLog").get(0));
    }
}
