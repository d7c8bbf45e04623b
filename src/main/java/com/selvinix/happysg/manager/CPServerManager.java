/*
 * Connects the payment flow to the CP server through a local map from order id to status.
 * UpdateOrderIDStatus writes to that map and also forwards the change to the script, and
 * beginGetDataFromServer fills it from the server on a worker thread. CheckOrderIDStatus answers
 * only from the map, so it reflects whatever those two paths have stored so far. HTTP traffic goes
 * through request, which builds every URL from the cp_server_url resource of the main activity.
 */
package com.selvinix.happysg.manager;

import com.selvinix.happysg.baidu.R;
import com.selvinix.happysg.entity.DeviceInfoEntity;
import com.selvinix.happysg.pay.utils.AndroidUtils;
import com.selvinix.happysg.pay.utils.LogUtil;
import com.selvinix.happysg.platform.PlatformManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * CP服务器管理者：订单请求经游戏脚本的OrderProtocol发出；启动日志和本设备订单状态直接与服务器(cp_server_url)通信
 */
public class CPServerManager {
    private static final String TAG = CPServerManager.class.getSimpleName();
    private static CPServerManager instance = null;
    //从服务器取得的本设备订单：订单号 -> 状态
    private final Map<String, String> orderStatus = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * The instance is created lazily under the class lock, so concurrent first calls share one
     * instance.
     */
    public static synchronized CPServerManager getInstance() {
        if (instance == null) {
            instance = new CPServerManager();
        }
        return instance;
    }

    /**
     * 向服务器请求订单号，结果由脚本通过cSendHttpCallback(3, ...)返回
     */
    public void placeOrderFromCP(String gameId, String clusterId, String accountId, String machineId, String channelId,
            String payId, String amount, String mobileType, String md5Value, String feeName, String ip, String mac,
            String appVersion) {
        PlatformManager.getJavaCallJsBridge().requestPlaceOrder(gameId, clusterId, accountId, machineId, channelId, payId,
                amount, mobileType, md5Value, feeName, ip, mac, appVersion);
    }

    /**
     * 修改订单状态
     */
    public void UpdateOrderIDStatus(String orderId, String status) {
        // The status is stored locally before the script is asked, so CheckOrderIDStatus reflects
        // it whatever the script does with the request.
        orderStatus.put(orderId, status);
        PlatformManager.getJavaCallJsBridge().requestUpdateOrderStatus(orderId, status);
    }

    /**
     * 订单状态，如{"status":"1"}；不知道的订单为{}
     */
    public String CheckOrderIDStatus(String orderId) {
        String status = orderStatus.get(orderId);
        // Example: a stored status "1" gives {"status":"1"}, and an id that was never stored gives
        // {}.
        return status == null ? "{}" : "{\"status\":\"" + status + "\"}";
    }

    /**
     * 在后台线程取本设备的订单和状态
     */
    public void beginGetDataFromServer() {
        // The id is read on the calling thread before the worker starts, so AndroidUtils must
        // already hold the main activity.
        final String deviceId = AndroidUtils.getDeviceID(AndroidUtils.getMainActivity());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null body makes this a GET. The answer must be a JSON object that maps
                    // order id to status, e.g. {"A1":"1"} stores A1 -> "1".
                    JSONObject orders = new JSONObject(request("orders?deviceId=" + encode(deviceId), null));
                    Iterator<String> orderIds = orders.keys();
                    while (orderIds.hasNext()) {
                        String orderId = orderIds.next();
                        // An id that is already in the map is overwritten, and local entries
                        // absent from the answer are kept.
                        orderStatus.put(orderId, orders.getString(orderId));
                    }
                } catch (Exception e) {
                    // Any failure, such as a network error or an answer that is not a JSON object,
                    // is only logged; entries stored before the failure remain.
                    LogUtil.e(TAG, "beginGetDataFromServer... " + e);
                }
            }
        }).start();
    }

    /**
     * 发送启动日志（设备信息）
     */
    public void sendAppLaunchLog() {
        // Runs on the calling thread and blocks until the server answers or a 5-second timeout
        // ends the call.
        DeviceInfoEntity info = EntityManager.GetInstance().getDeviceInfoEntity();
        try {
            // Every field except networkTime passes through encode, so a null field is sent as the
            // text "null".
            request("launch", "deviceId=" + encode(info.getDeviceId()) + "&channelId=" + encode(info.getChannelId().getStringValue())
                    + "&versionName=" + encode(info.getVersionName()) + "&versionCode=" + encode(info.getVersionCode())
                    + "&operateType=" + encode(info.getOperateType()) + "&phoneNum=" + encode(info.getPhoneNum())
                    + "&wifiIp=" + encode(info.getWifiIpAddress()) + "&simIp=" + encode(info.getSimCardWifiAddress())
                    + "&attribution=" + encode(info.getAttribution()) + "&networkTime=" + info.getNetworkTime()
                    + "&device=" + encode(info.toString()));
        } catch (IOException e) {
            // Only IOException is caught, and the server's answer is discarded either way.
            LogUtil.e(TAG, "sendAppLaunchLog... " + e);
        }
    }

    private static String encode(String value) throws IOException {
        // String.valueOf turns null into "null" before encoding; UTF-8 is a required charset, so
        // the declared IOException does not arise here.
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    /**
     * body为null时GET，否则POST表单；返回服务器的应答
     */
    private static String request(String path, String body) throws IOException {
        // The path is appended to the resource string as is, so the resource must end where a path
        // can follow (e.g. with '/').
        URL url = new URL(AndroidUtils.getMainActivity().getString(R.string.cp_server_url) + path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Each limit is 5000 ms, and a timeout reaches the caller as an IOException.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        try {
            if (body != null) {
                // Output is enabled only when there is a body, which makes HttpURLConnection send
                // a POST; otherwise the request stays a GET.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            // An HTTP error status makes getInputStream throw IOException, so callers see a
            // failure as an exception rather than an error body.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Copies the answer in 1024-byte chunks until read returns -1 at the end of the
            // stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return answer.toString("UTF-8");
        } finally {
            // Runs even when writing or reading throws, so the connection is released in every
            // case.
            conn.disconnect();
        }
    }
}
