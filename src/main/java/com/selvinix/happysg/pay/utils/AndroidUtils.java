/*
 * Keeps a static reference to the main activity, which other helpers use as their context. It also
 * derives device identifiers: a device id with a stored fallback, the IP address for the current
 * network type, and the Wi-Fi MAC address.
 */
package com.selvinix.happysg.pay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.selvinix.happysg.platform.DeviceInfoUtil;

import java.util.UUID;

/**
 * 主Activity与设备标识
 */
public class AndroidUtils {
    private static Activity mainActivity = null;

    public static void setMainActivity(Activity activity) {
        mainActivity = activity;
    }

    public static Activity getMainActivity() {
        return mainActivity;
    }

    /**
     * 设备唯一ID：ANDROID_ID；没有时为首次生成并保存的UUID
     */
    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // When ANDROID_ID is null, a random UUID is generated once and kept in the "device"
        // preferences, so later calls return the same value until the app's data is cleared.
        if (id == null) {
            SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
            id = prefs.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                // commit writes synchronously, so the id is saved before it is returned.
                prefs.edit().putString("id", id).commit();
            }
        }
        return id;
    }

    /**
     * 当前网络的IP地址：wifi下为wifi地址，否则为sim卡网络地址
     */
    public static String getIPAddress(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network, or a network type other than Wi-Fi, falls through to the interface
        // scan in getSimCardIpAddress.
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return DeviceInfoUtil.getWifiIpAddress();
        }
        return DeviceInfoUtil.getSimCardIpAddress();
    }

    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }
}
