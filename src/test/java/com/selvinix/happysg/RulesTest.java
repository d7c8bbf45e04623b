/*
 * Tests the rules that recharge and platform code depend on. These are SIM operator codes mapped
 * to carriers, the MD5 and blank-stripping helpers, and os.arch mapped to an architecture code.
 * The last test checks that CP server calls against a server that does not answer are logged and
 * give empty results instead of throwing.
 */
package com.selvinix.happysg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.selvinix.happysg.manager.CPServerManager;
import com.selvinix.happysg.pay.enums.SIMCardEnum;
import com.selvinix.happysg.pay.utils.CommonUtils;
import com.selvinix.happysg.platform.DeviceInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The rules recharge and the platform side rest on: SIM operators, MD5, blanks, CPU architecture, a CP server that does not answer. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void simOperatorCodesGiveTheCarrier() {
        Context app = RuntimeEnvironment.getApplication();
        // Each code is set on the telephony shadow and must map to the given SIMCardEnum; 46020
        // and the empty code give UN_KNOWN.
        String[][] cases = {{"46002", "YI_DONG"}, {"46007", "YI_DONG"}, {"46008", "YI_DONG"}, {"46006", "LIAN_TONG"},
                {"46009", "LIAN_TONG"}, {"46005", "DIAN_XIN"}, {"46011", "DIAN_XIN"}, {"46020", "UN_KNOWN"}, {"", "UN_KNOWN"}};
        for (String[] c : cases) {
            Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(c[0]);
            assertEquals(c[0], SIMCardEnum.valueOf(c[1]), CommonUtils.getMobileType(app));
        }
    }

    @Test
    public void textRules() {
        // The digest is 32 hex characters with the leading zeros kept.
        assertEquals("0000000018e6137ac2caab16074784a6", CommonUtils.string2MD5("jk8ssl"));
        // Spaces, tabs, CR and LF are all removed; null passes through as null.
        assertEquals("GT-I9300", CommonUtils.replaceBlank(" GT-I9300\t\r\n"));
        assertNull(CommonUtils.replaceBlank(null));
    }

    @Test
    public void cpuArchitectureFromTheProcessor() {
        // os.arch is JVM-wide, so the old value is saved and restored in finally for later tests.
        String arch = System.getProperty("os.arch");
        try {
            // Processor names map to codes: aarch64 gives 7, armv7l gives 3, amd64 gives 9, and an
            // unlisted one such as mips gives 0.
            String[][] cases = {{"aarch64", "7"}, {"armv8l", "6"}, {"armv7l", "3"}, {"armv6l", "2"}, {"armv5tel", "1"},
                    {"amd64", "9"}, {"i686", "8"}, {"mips", "0"}};
            for (String[] c : cases) {
                System.setProperty("os.arch", c[0]);
                assertEquals(c[0], c[1], DeviceInfoUtil.GetCpuArchitecture());
            }
        } finally {
            System.setProperty("os.arch", arch);
        }
    }

    @Test
    public void aCpServerThatDoesNotAnswerIsLoggedNotThrown() throws Exception {
        TestApp.start("46000", true);
        TestApp.server.stop();
        // Nulling the field makes the next TestApp.start create a new server.
        TestApp.server = null;
        CPServerManager.getInstance().sendAppLaunchLog();
        CPServerManager.getInstance().beginGetDataFromServer();
        // With no server answering, network time is 0.
        assertEquals(0, DeviceInfoUtil.getNetworkTime());
        // Two errors are logged under the CPServerManager tag, one for the launch log and one for
        // the data fetch.
        TestApp.waitFor(() -> TestApp.logs("CPServerManager").size() == 2);
        // An order check that gets no answer returns the empty JSON object "{}".
        assertEquals("{}", CPServerManager.getInstance().CheckOrderIDStatus("C1"));
    }
}
