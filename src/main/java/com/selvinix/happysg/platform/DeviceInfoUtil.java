/*
 * Gathers hardware, system, app and network facts through static lookups. Most CPU facts come from
 * parsing /proc/cpuinfo and files under /sys/devices/system/cpu, where an unreadable file becomes
 * an empty line list and so a 0 or "" result. Memory and storage come from /proc/meminfo,
 * ActivityManager and StatFs. Phone, Wi-Fi and network-time lookups go through the main activity
 * that AndroidUtils holds.
 */
package com.selvinix.happysg.platform;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.selvinix.happysg.baidu.R;
import com.selvinix.happysg.pay.utils.AndroidUtils;
import com.selvinix.happysg.pay.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/**
 * 读取设备信息：CPU来自/proc和/sys，内存、存储、系统、应用和网络信息来自Android
 * 内存和存储以MB计，超出short范围时取Short.MAX_VALUE
 */
public class DeviceInfoUtil {
    private static final String TAG = DeviceInfoUtil.class.getSimpleName();
    private static final String CPU_DIR = "/sys/devices/system/cpu/";
    private static final long MB = 1024 * 1024;

    /**
     * /proc/cpuinfo中第一条以key开头的值，没有时为""
     */
    private static String cpuInfo(String key) {
        for (String line : readLines("/proc/cpuinfo")) {
            // A line must also contain ':', so a bare key line is skipped, and the value is
            // everything after the first colon, trimmed. Example: "Features\t: fp asimd" gives "fp
            // asimd".
            if (line.startsWith(key) && line.contains(":")) {
                return line.substring(line.indexOf(':') + 1).trim();
            }
        }
        return "";
    }

    private static List<String> readLines(String path) {
        try {
            return Files.readAllLines(new File(path).toPath());
        } catch (IOException e) {
            // Any read error, including a missing file, gives an empty list, which the callers
            // treat as "not found".
            return Collections.emptyList();
        }
    }

    /**
     * cpufreq中的频率(kHz)换算为MHz，读不到时为0
     */
    private static float readFreq(String name) {
        List<String> lines = readLines(CPU_DIR + "cpu0/cpufreq/" + name);
        // Example: "1804800" kHz becomes 1804.8 MHz; a non-numeric first line throws
        // NumberFormatException.
        return lines.isEmpty() ? 0 : Long.parseLong(lines.get(0).trim()) / 1000f;
    }

    private static short toShort(long mb) {
        // Example: 40000 MB becomes 32767 (Short.MAX_VALUE); no lower bound is applied.
        return (short) Math.min(mb, Short.MAX_VALUE);
    }

    public static int GetCpuCoresNum() {
        // Counts entries named cpu followed by digits, such as cpu0 and cpu1, and skips others
        // such as cpufreq; a directory that cannot be listed gives 0.
        File[] cores = new File(CPU_DIR).listFiles((dir, name) -> name.matches("cpu[0-9]+"));
        return cores == null ? 0 : cores.length;
    }

    public static String GetCpuModel() {
        String hardware = cpuInfo("Hardware");
        // Falls back to the "model name" line when there is no Hardware line, and gives "" when
        // neither exists.
        return hardware.isEmpty() ? cpuInfo("model name") : hardware;
    }

    public static int GetCpuFeature() {
        // Padding with spaces makes each flag match only as a whole word, so " vfp " does not
        // match inside "vfpv3". Checks run from neon/asimd down to vfp, and the first hit wins.
        String features = " " + cpuInfo("Features") + " ";
        return features.contains(" neon ") || features.contains(" asimd ") ? ICpuFeatureType.NEON
                : features.contains(" vfpv3 ") ? ICpuFeatureType.VFPV3
                : features.contains(" vfp ") ? ICpuFeatureType.VFP : ICpuFeatureType.UNKNOWN;
    }

    /**
     * ICpuArchitectureType的值（字符串）
     */
    public static String GetCpuArchitecture() {
        String arch = System.getProperty("os.arch", "").toLowerCase();
        // The order of the tests matters: 64-bit names are tested before the "armv8" and "arm"
        // prefixes, and a bare "arm" prefix catches the remaining ARM strings as ARM_V5. Example:
        // "armv7l" gives ARM_V7, and "i686" matches i.86 and gives X86.
        int type = arch.equals("aarch64") || arch.equals("arm64") ? ICpuArchitectureType.ARM_64
                : arch.startsWith("armv8") ? ICpuArchitectureType.ARM_V8 : arch.startsWith("armv7") ? ICpuArchitectureType.ARM_V7
                : arch.startsWith("armv6") ? ICpuArchitectureType.ARM_V6 : arch.startsWith("arm") ? ICpuArchitectureType.ARM_V5
                : arch.equals("x86_64") || arch.equals("amd64") ? ICpuArchitectureType.X86_64
                : arch.matches("x86|i.86") ? ICpuArchitectureType.X86 : ICpuArchitectureType.UNKNOWN;
        return String.valueOf(type);
    }

    public static float GetCpuMaxFreq() {
        return readFreq("cpuinfo_max_freq");
    }

    public static float GetCpuMinFreq() {
        return readFreq("cpuinfo_min_freq");
    }

    public static float GetCpuCurFreq() {
        return readFreq("scaling_cur_freq");
    }

    /**
     * 所有核的最大频率之和
     */
    public static float GetCpuTotalFreq() {
        // Multiplies cpu0's maximum by the core count, e.g. 2000 MHz × 8 = 16000; no other core's
        // maximum is read.
        return GetCpuMaxFreq() * GetCpuCoresNum();
    }

    public static String GetDeviceModel() {
        return Build.MODEL;
    }

    public static String GetDeviceProducer() {
        return Build.MANUFACTURER;
    }

    /**
     * /proc/meminfo的MemTotal
     */
    public static short GetTotalMemory() {
        String total = "0";
        for (String line : readLines("/proc/meminfo")) {
            if (line.startsWith("MemTotal:")) {
                // Every non-digit is stripped, so "MemTotal:  3809876 kB" becomes "3809876", and
                // dividing by 1024 then gives 3720 MB.
                total = line.replaceAll("\\D", "");
            }
        }
        return toShort(Long.parseLong(total) / 1024);
    }

    public static short GetRemainMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return toShort(info.availMem / MB);
    }

    public static short GetRomTotalSize() {
        return toShort(new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes() / MB);
    }

    public static short GetRomRemainSize() {
        return toShort(new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes() / MB);
    }

    public static short GetSDCardTotalSize() {
        // Measures the primary external storage path, while the Rom methods above measure the data
        // partition.
        return toShort(new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes() / MB);
    }

    public static short GetSDCardRemainSize() {
        return toShort(new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes() / MB);
    }

    public static String GetSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String GetSDKVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * 宽*高（像素）
     */
    public static String GetResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail, so the checked exception
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static String getAppVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static String getAppVersionCode(Context context) {
        return String.valueOf(getPackageInfo(context).versionCode);
    }

    private static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) AndroidUtils.getMainActivity().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 手机号，没有读取权限时为""
     */
    public static String getPhoneNumber() {
        try {
            // Can also return null or "" when the SIM holds no number; only a missing permission
            // is turned into "".
            return getTelephonyManager().getLine1Number();
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * sim卡运营商名称
     */
    public static String getAttribution() {
        return getTelephonyManager().getSimOperatorName();
    }

    public static String getWifiIpAddress() {
        WifiManager wifi = (WifiManager) AndroidUtils.getMainActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifi.getConnectionInfo().getIpAddress();
        return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    /**
     * 第一个非回环的IPv4地址，没有时为""
     */
    public static String getSimCardIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // A 4-byte address means IPv4, and the first match in the system's interface
                    // order is returned, whichever interface it belongs to.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (IOException e) {
            LogUtil.e(TAG, "getSimCardIpAddress... " + e);
        }
        return "";
    }

    /**
     * CP服务器应答中的时间(Date)，取不到时为0
     */
    public static long getNetworkTime() {
        try {
            URLConnection conn = new URL(AndroidUtils.getMainActivity().getString(R.string.cp_server_url)).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // getDate connects and reads the response's Date header in milliseconds, and returns 0
            // when that header is absent.
            return conn.getDate();
        } catch (IOException e) {
            LogUtil.e(TAG, "getNetworkTime... " + e);
            return 0;
        }
    }
}
