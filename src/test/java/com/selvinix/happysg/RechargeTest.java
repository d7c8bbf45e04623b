/*
 * Tests recharge end to end. onRecharge places an order, which shows up as an OrderProtocol script
 * call. cSendHttpCallback(3, json) then delivers the CP server's answer, which starts the carrier
 * pay logged under FkgameAgent. The pay result becomes a toast and a requestUpdateOrderStatus
 * call, where "2" is success, "-1" is cancel and "-2" is failure. Further tests cover bad answers,
 * a missing network, a request that gets no answer, orders made on the device, and pending orders
 * fetched from the server. The rest covers app events and the script-facing calls.
 */
package com.selvinix.happysg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.feeker.FkgameAgent;
import com.selvinix.happysg.activity.AppActivity;
import com.selvinix.happysg.baidu.R;
import com.selvinix.happysg.manager.IRechargeManager;
import com.selvinix.happysg.manager.PayManager;
import com.selvinix.happysg.pay.enums.PayResult;
import com.selvinix.happysg.pay.utils.AndroidUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Recharge through the order request, the carrier SDKs and the CP server; the scripts' pay calls. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * Both are set by start and belong to the activity and manager of the current test.
     */
    private AppActivity activity;
    private IRechargeManager recharge;

    private void start(String simOperator, boolean online) throws Exception {
        activity = TestApp.start(simOperator, online).get();
        recharge = PayManager.getInstance().getRechargeManager();
    }

    /** Buys a pay point and waits for the order request that reaches the script. */
    private String requestOrder(int payId) throws Exception {
        // The script count before the purchase, so the first new entry, at index before, is this
        // order request.
        final int before = TestApp.scripts().size();
        recharge.onRecharge(payId);
        TestApp.waitFor(() -> TestApp.scripts().size() > before);
        return TestApp.scripts().get(before);
    }

    private void answer(String orderId) throws Exception {
        // Request id 3 with an empty message, the pending request's md5 and an order id: the form
        // the manager accepts as a placed order.
        recharge.cSendHttpCallback(3, "{\"message\":\"\",\"md5Value\":\"" + recharge.getMd5String() + "\",\"orderId\":\"" + orderId + "\"}");
        TestApp.waitFor(() -> true);
    }

    private String lastScript() {
        List<String> scripts = TestApp.scripts();
        return scripts.get(scripts.size() - 1);
    }

    private String lastPay() {
        List<String> pays = TestApp.logs("FkgameAgent");
        return pays.get(pays.size() - 1);
    }

    /**
     * Compares the latest toast with the activity's string resource, so the check holds under any
     * resource language.
     */
    private void assertToast(int stringId) {
        assertEquals(activity.getString(stringId), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chinaMobileOrderFromTheServerIsPaidThroughMiGuAndUnpaidFails() throws Exception {
        start("46000", true);
        String request = requestOrder(2);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(activity.getString(R.string.net_work_order_requesting), ((TextView) loading.findViewById(R.id.tv)).getText().toString());
        // Arguments include game id "9", the uuid (default "100", replaced by setUuid in the last
        // test), the device id, channel 1020, the request md5, the item label "200元宝", the IP, the
        // MAC and version "1.0".
        assertEquals("OrderProtocol.requestPlaceOrder(\"9\",\"1001\",\"100\",\"" + AndroidUtils.getDeviceID(activity) + "\",\"1020\",\"2\",\"6\",\"1\",\""
                + recharge.getMd5String() + "\",\"200元宝\",\"" + AndroidUtils.getIPAddress(activity) + "\",\"02:00:00:00:00:00\",\"1.0\")", request);

        answer("A100");
        assertFalse(loading.isShowing());
        // Pay id 2 pays 600 through MiGu under order A100.
        assertTrue(lastPay(), lastPay().startsWith("CPayStart 600 MG_PAY_PARAM_BOOLEAN ["));
        assertTrue(lastPay(), lastPay().endsWith(", true, true, 002, A100, null]"));
        // No answerNextPay was queued, so the pay ends as a failure: fail toast and status "-2".
        assertToast(R.string.pay_result_fail_prompt);
        assertEquals("OrderProtocol.requestUpdateOrderStatus(\"A100\",\"-2\")", lastScript());
    }

    @Test
    public void chinaTelecomPaidThroughEgameGivesSuccess() throws Exception {
        start("46003", true);
        requestOrder(1);
        // Queues the agent's next pay result. 1 is taken as success and, further down, 3 as
        // cancel.
        FkgameAgent.answerNextPay(1);
        answer("A101");
        assertTrue(lastPay(), lastPay().startsWith("CPayStart 200 EGAME_PAY_PARAM_3 ["));
        assertTrue(lastPay(), lastPay().contains("toolsAlias=TOOL1"));
        assertTrue(TestApp.logs("TalkingData").contains("onChargeSuccess A101"));
        assertToast(R.string.pay_result_success_prompt);
        assertEquals("OrderProtocol.requestUpdateOrderStatus(\"A101\",\"2\")", lastScript());
    }

    @Test
    public void chinaUnicomCancelledThroughUnicomGivesCancel() throws Exception {
        start("46001", true);
        requestOrder(3);
        FkgameAgent.answerNextPay(3);
        answer("A102");
        assertTrue(lastPay(), lastPay().startsWith("CPayStart 1000 UNICOM_PAY_CUPARAM_3 ["));
        assertTrue(lastPay(), lastPay().contains(", 003, "));
        assertToast(R.string.pay_result_canlcel_prompt);
        assertEquals("OrderProtocol.requestUpdateOrderStatus(\"A102\",\"-1\")", lastScript());

        // the Unicom SDK may report a second time: the finished payment ignores it
        int scripts = TestApp.scripts().size();
        // Also checks that the toast stays the cancel prompt.
        recharge.onPayEndCallback(PayResult.SUCCESS.getValue());
        TestApp.waitFor(() -> true);
        assertEquals(scripts, TestApp.scripts().size());
        assertToast(R.string.pay_result_canlcel_prompt);
    }

    @Test
    public void badOrderAnswersFailTheRequestWithoutPaying() throws Exception {
        start("46000", true);
        // An unparseable body, a body without orderId, and one with a non-empty message: each
        // closes the loading dialog and shows the order-failure prompt.
        for (String answer : new String[] {"not json", "{\"message\":\"\",\"md5Value\":\"%s\"}",
                "{\"message\":\"库存不足\",\"md5Value\":\"%s\",\"orderId\":\"A103\"}"}) {
            requestOrder(1);
            Dialog loading = ShadowDialog.getLatestDialog();
            recharge.cSendHttpCallback(3, String.format(answer, recharge.getMd5String()));
            TestApp.waitFor(() -> true);
            assertFalse(loading.isShowing());
            assertToast(R.string.request_order_fail_prompt);
        }
        // The only agent line is "payInit" from start, so none of the three bad answers started a
        // pay.
        assertEquals(1, TestApp.logs("FkgameAgent").size());
    }

    @Test
    public void unknownPayIdOrNoNetworkPlacesNoOrder() throws Exception {
        start("46000", true);
        // Pay id 99 is not in the pay list: no request and no toast.
        recharge.onRecharge(99);
        TestApp.waitFor(() -> true);
        assertTrue(TestApp.scripts().isEmpty());
        assertEquals(null, ShadowToast.getLatestToast());

        // Without an active network the manager shows the network-error prompt and places nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        recharge.onRecharge(1);
        TestApp.waitFor(() -> true);
        assertTrue(TestApp.scripts().isEmpty());
        assertToast(R.string.net_work_error);
    }

    @Test
    public void noAnswerWithin15sGivesDelayAndALaterPurchaseStarts() throws Exception {
        start("46000", true);
        requestOrder(1);
        Dialog loading = ShadowDialog.getLatestDialog();
        // an answer with another request's md5 is passed over: nothing is paid, the request waits on
        recharge.cSendHttpCallback(3, "{\"message\":\"\",\"md5Value\":\"other\",\"orderId\":\"A103\"}");
        TestApp.waitFor(() -> true);
        assertEquals(1, TestApp.logs("FkgameAgent").size());
        assertTrue(loading.isShowing());
        // A second purchase while the first is unanswered places no second request. waitFor runs
        // until the delay prompt appears, which also closes the first loading dialog.
        recharge.onRecharge(2);
        TestApp.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(1, TestApp.scripts().size());
        assertToast(R.string.net_work_delay);
        assertFalse(loading.isShowing());

        assertTrue(requestOrder(1).startsWith("OrderProtocol.requestPlaceOrder("));
        // Answers the new request with a bad body, so no order is left pending.
        recharge.cSendHttpCallback(3, "not json");
    }

    @Test
    public void withoutNetworkAtStartTheOrderIdIsMadeOnTheDevice() throws Exception {
        // Offline at start, TestApp waits until isAllowPlaceOrder is true. The network is then
        // turned on, but the order id is still made locally instead of by the server.
        start("46000", false);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                        NetworkInfo.State.CONNECTED));
        recharge.onRecharge(1);
        TestApp.waitFor(() -> true);
        // The local id goes to the pay as its order and then to the "-2" failure update.
        assertTrue(lastPay(), lastPay().endsWith(", 001, 10201.0001000000, null]"));
        assertEquals("OrderProtocol.requestUpdateOrderStatus(\"10201.0001000000\",\"-2\")", lastScript());
    }

    @Test
    public void paidOrdersNotReceivedComeFromTheServer() throws Exception {
        // Registers order B200 with status "1" for this device before start, so the fetch at start
        // finds it.
        TestApp.server.putOrder(AndroidUtils.getDeviceID(RuntimeEnvironment.getApplication()), "B200", "1");
        start("46000", true);
        // 1 marks an order that is paid but whose item has not been given; unknown ids give 0.
        TestApp.waitFor(() -> recharge.isPayFinishAndNotReceiveProp("B200") == 1);
        assertEquals(0, recharge.isPayFinishAndNotReceiveProp("B201"));
        // Sends status "2" for B200 and clears it, so the next check returns 0.
        recharge.setOrderFinish("B200");
        assertEquals("OrderProtocol.requestUpdateOrderStatus(\"B200\",\"2\")", lastScript());
        assertEquals(0, recharge.isPayFinishAndNotReceiveProp("B200"));
    }

    @Test
    public void appEventsShowTheirPrompts() throws Exception {
        start("46000", true);
        int[] prompts = {R.string.net_work_error, R.string.pay_result_success_prompt, R.string.request_order_fail_prompt,
                R.string.net_work_delay, R.string.pay_success_not_send_prop, R.string.pay_success_reissue_prop,
                R.string.pay_result_canlcel_prompt, R.string.pay_result_fail_prompt, R.string.wrong_unKnown};
        for (int i = 0; i < prompts.length; i++) {
            // Events 3 to 10 give the first eight prompts in order, e.g. i = 0 sends 3 for
            // net_work_error. i = 8 sends 42, which has no case of its own and gives
            // wrong_unKnown.
            recharge.onAppEvent(i < 8 ? i + 3 : 42);
            TestApp.waitFor(() -> true);
            assertToast(prompts[i]);
        }
    }

    @Test
    public void pauseAndExitReachTheBaiduSdkAndCancelKeepsTheGame() throws Exception {
        start("46000", true);
        // Event 1 pauses and event 2 exits through the Baidu SDK.
        recharge.onAppEvent(1);
        recharge.onAppEvent(2);
        TestApp.waitFor(() -> true);
        assertTrue(TestApp.logs("DKPlatform").contains("bdgamePause"));
        assertTrue(TestApp.logs("DKPlatform").contains("bdgameExit"));
        // Exit shows two alerts in turn: confirming the first and declining the second shows
        // "取消退出" and leaves the activity running.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestApp.waitFor(() -> true);
        assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void scriptCallsReachTheSdkManagerAndTheNextOrder() throws Exception {
        start("46000", true);
        assertEquals("1", recharge.needSDKGamePause());
        assertEquals("1", recharge.needSDKGameExit());
        assertEquals("1", recharge.gotoInitSanwangSDK());
        assertEquals("1", recharge.gotoLoginSanWang());
        TestApp.waitFor(() -> true);
        // gotoInitSanwangSDK runs the Baidu basic init again, so its line appears twice counting
        // the one from start.
        assertEquals(2, Collections.frequency(TestApp.logs("DKPlatform"), "init SDK_BASIC"));

        // Returns "no_login" until setUserId is called.
        assertEquals("no_login", recharge.getPlatformUserid());
        recharge.setUserId("u1");
        assertEquals("u1", recharge.getPlatformUserid());

        // The static uuid set here becomes the third argument of the next order request.
        AppActivity.setUuid("777");
        assertTrue(requestOrder(1).startsWith("OrderProtocol.requestPlaceOrder(\"9\",\"1001\",\"777\","));
        recharge.cSendHttpCallback(3, "not json");

        recharge.openCheckOrderLoadingDialog();
        Dialog check = ShadowDialog.getLatestDialog();
        // The check-order dialog reuses the loading layout, showing net_work_order_check in its
        // R.id.tv view.
        assertEquals(activity.getString(R.string.net_work_order_check), ((TextView) check.findViewById(R.id.tv)).getText().toString());
        recharge.closeCheckOrderLoadingDialog();
        assertFalse(check.isShowing());
    }
}
