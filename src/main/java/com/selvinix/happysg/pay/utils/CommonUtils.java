/*
 * Static helpers used around payment. They decide from network state whether an order number is
 * made locally, find the current process name, strip whitespace, classify the SIM operator, hash
 * with MD5, format a timestamp and test for a JSON object.
 */
package com.selvinix.happysg.pay.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.selvinix.happysg.pay.enums.SIMCardEnum;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通用工具
 */
public class CommonUtils {
    /**
     * 是否在本机生成订单号（没有网络时为true），由PlatformManager在设备信息加载完后赋值
     */
    public static boolean isAllowPlaceOrder = false;

    /**
     * 没有已连接的网络时，订单号在本机生成
     */
    public static boolean isAllowPlaceOrder() {
        // Checks the live network state on each call, separately from the isAllowPlaceOrder field
        // above.
        return !NetworkUtil.isNetworkAvailable(AndroidUtils.getMainActivity());
    }

    /**
     * 当前进程名
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        // Reached when no entry in the running-process list has this process's pid.
        return null;
    }

    /**
     * 去掉空格、制表符和换行
     */
    public static String replaceBlank(String str) {
        // \s matches space, tab, newline, carriage return, form feed and vertical tab; a null
        // input comes back as null.
        return str == null ? null : str.replaceAll("\\s", "");
    }

    /**
     * 按sim卡运营商代码区分移动、联通、电信
     */
    public static SIMCardEnum getMobileType(Context context) {
        // getSimOperator returns the MCC+MNC code, and a null, empty or unlisted code gives
        // UN_KNOWN.
        String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        switch (operator == null ? "" : operator) {
            case "46000":
            case "46002":
            case "46007":
            case "46008":
                return SIMCardEnum.YI_DONG;
            case "46001":
            case "46006":
            case "46009":
                return SIMCardEnum.LIAN_TONG;
            case "46003":
            case "46005":
            case "46011":
                return SIMCardEnum.DIAN_XIN;
            default:
                return SIMCardEnum.UN_KNOWN;
        }
    }

    /**
     * 字符串的MD5值（32位小写十六进制）
     */
    public static String string2MD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, ...) reads the digest as positive, and %032x restores the leading
            // zeros that it drops, so the result is exactly 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getSystemTime() {
        // Produces 17 digits in local time: a four-digit year, then month, day, 24-hour hour,
        // minute, second and milliseconds.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
    }

    public static boolean isJsonString(String str) {
        try {
            // Only a JSON object counts, so a JSON array or a bare value returns false.
            new JSONObject(str);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
