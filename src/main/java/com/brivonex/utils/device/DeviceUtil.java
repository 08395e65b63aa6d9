/*
 * Static helpers that read device and SIM facts from Android system services and settings: slot
 * IMEIs, subscriber IDs, operator names, screen size class, ADB flag, boot time and build fields,
 * plus a process-wide device ID. Slot-specific values come from reflective calls on the
 * TelephonyManager that take a slot index. get2Imei and getSecondIMSI wrap those calls in
 * fallbacks and filters. Operator names from getMobileOperator feed getOperatorType, which turns
 * them into a numeric code. The device ID is built once from ANDROID_ID, read through the
 * Application found by reflection, and cached in the shared udid field.
 */
package com.brivonex.utils.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

public final class DeviceUtil {
    /**
     * Returns two slots, each holding a 15-character IMEI or null; both stay null when
     * READ_PHONE_STATE is not granted or the plain device ID is empty.
     */
    public static String[] get2Imei(Context context) {
        String imei1 = "";
        String imei2 = "";
        String deviceId;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String[] strArr = new String[2];
        int readPhoneState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (readPhoneState != PackageManager.PERMISSION_GRANTED) {
            return strArr;
        }
        try {
            // The no-argument device ID acts as a gate: if it is missing, the per-slot lookups are
            // never tried.
            deviceId = tm.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
            deviceId = null;
        }
        if (TextUtils.isEmpty(deviceId)) {
            return strArr;
        }
        try {
            // 先尝试 getImei(int)，失败再回退到 getDeviceId(int)
            imei1 = getOperatorBySlot(context, "getImei", 0);
            imei2 = getOperatorBySlot(context, "getImei", 1);
        } catch (Exception e) {
            e.printStackTrace();
            // If either getImei call throws, both slots are read again, so a slot 0 value already
            // found is replaced by the getDeviceId result.
            try {
                imei1 = getOperatorBySlot(context, "getDeviceId", 0);
                imei2 = getOperatorBySlot(context, "getDeviceId", 1);
            } catch (Exception ece) {
                ece.printStackTrace();
            }
        }
        // When neither slot yields a value, a 15-character device ID goes to slot 0; for example,
        // both slots empty with a 15-digit deviceId gives [deviceId, null].
        if (TextUtils.isEmpty(imei1) && TextUtils.isEmpty(imei2) && deviceId.length() == 15) {
            strArr[0] = deviceId;
            return strArr;
        }
        // Only values of exactly 15 characters are kept, so a 14-character result leaves its slot
        // null.
        if (imei1 != null && imei1.length() == 15) {
            strArr[0] = imei1;
        }
        if (imei2 != null && imei2.length() == 15) {
            strArr[1] = imei2;
        }
        return strArr;
    }

    /**
     * Looks up a public one-int method by name on the runtime class of the TelephonyManager and
     * calls it with slotID. A null return gives null. Any lookup or invocation failure is rethrown
     * as a plain Exception whose message is the method name, which lets callers fall back to
     * another name.
     */
    public static String getOperatorBySlot(Context context, String predictedMethodName, int slotID)
            throws Exception {
        String inumeric = null;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Class<?> telephonyClass;
        try {
            telephonyClass = Class.forName(telephony.getClass().getName());
            Class<?>[] parameter = new Class[1];
            parameter[0] = int.class;
            Method getSimID = telephonyClass.getMethod(predictedMethodName, parameter);
            Object[] obParameter = new Object[1];
            obParameter[0] = slotID;
            Object ob_phone = getSimID.invoke(telephony, obParameter);
            if (ob_phone != null) {
                inumeric = ob_phone.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(predictedMethodName);

        }
        return inumeric;
    }

    /**
     * Compares only the size bits of screenLayout, so both LARGE and XLARGE configurations count
     * as tablets.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    public static boolean isADBEnable(Context context) {
        // A missing setting reads as 0, which counts as disabled.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED, 0) > 0;
    }

    /**
     * 启动时间
     * System.currentTimeMillis() - SystemClock.elapsedRealtime()
     * 表示当前设备启动时间
     */
    public static long bootTime() {
        // Subtracting time since boot, deep sleep included, from the wall clock gives the boot
        // instant in epoch milliseconds; the result shifts if the wall clock is changed.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static boolean ishasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean result = true;
        // Only ABSENT and UNKNOWN report no card; every other state, such as a PIN-locked or
        // not-yet-ready SIM, counts as present.
        switch (telephonyManager.getSimState()) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        return result;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取SIM卡运营商名字
     */
    public static String getDeviceName(Context context) {
        // Returns the SIM operator name from the TelephonyManager.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName();
    }

    /**
     * Slot 0 returns the network operator name. Any other id maps the second IMSI to a name, which
     * gives null when no second IMSI is found.
     */
    public static String getMobileOperator(Context context, int SimId) {
        //获得运行商名字
        if (SimId == 0) {
            return getMobileOperatorName(context);
        }
        return getMobileOperator(getSecondIMSI(context));
    }


    @Nullable
    public static String getSecondIMSI(Context context) {
        // Without a primary IMSI there is nothing to compare against, so no search is made.
        String imsi = getIMSI(context);
        if (TextUtils.isEmpty(imsi)) {
            return null;
        }
        // Probes subscriber indices 0 to 19 and returns the first non-empty IMSI that differs from
        // the primary one; an index whose call fails counts as empty and the loop goes on.
        for (int i = 0; i < 20; i++) {
            String methodName = "getSubscriberId";
            String simTwoImsi;
            try {
                simTwoImsi = getReflexMethodWithId(context, methodName, String.valueOf(i));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                simTwoImsi = null;
            }
            //防止出现两张卡的IMSI一样
            if (!TextUtils.isEmpty(simTwoImsi) && !simTwoImsi.equals(imsi)) {
                return simTwoImsi;
            }
        }
        return null;
    }

    /**
     * 获取IMSI
     */
    @SuppressLint("HardwareIds")
    public static String getIMSI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = null;
        try {
            // Permission is checked before the call, and any exception from getSubscriberId is
            // swallowed, so callers get null rather than an exception.
            int readPhoneState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            if (readPhoneState != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            if (telephonyManager != null) {
                imsi = telephonyManager.getSubscriberId();
            }
        } catch (Exception ignored) {
        }
        return imsi;
    }

    /**
     * Works like getOperatorBySlot, but the slot arrives as text and is converted to the first
     * parameter's type before the call; a non-numeric slot or any reflective failure ends as an
     * IllegalArgumentException carrying the method name.
     */
    public static String getReflexMethodWithId(Context context, String predictedMethodName, String slotID)
            throws IllegalArgumentException {
        String inumeric = null;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Class<?> telephonyClass;
        try {
            telephonyClass = Class.forName(telephony.getClass().getName());
            Method getSimID = telephonyClass.getMethod(predictedMethodName, int.class);
            Class<?>[] parameters = getSimID.getParameterTypes();
            Object[] obParameter = new Object[parameters.length];
            if (parameters[0].getSimpleName().equals("int")) {
                obParameter[0] = Integer.valueOf(slotID);
            } else if (parameters[0].getSimpleName().equals("long")) {
                obParameter[0] = Long.valueOf(slotID);
            } else {
                obParameter[0] = slotID;
            }
            Object ob_phone = getSimID.invoke(telephony, obParameter);
            if (ob_phone != null) {
                inumeric = ob_phone.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(predictedMethodName);
        }
        return inumeric;
    }

    /**
     * 获取运营商名字
     */
    public static String getMobileOperatorName(Context context) {
        String operator;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Any failure yields an empty string rather than null.
            operator = telephonyManager.getNetworkOperatorName();
        } catch (Exception e) {
            operator = "";
            e.printStackTrace();
        }
        return operator;
    }


    /**
     * Matches the IMSI's leading five digits against three fixed prefix groups and returns that
     * group's Chinese name. Empty input comes back unchanged, and an unknown prefix returns the
     * IMSI itself; for example, "46001…" gives the second group's name.
     */
    public static String getMobileOperator(String imsi) {
        if (TextUtils.isEmpty(imsi)) {
            return imsi;
        }
        String content;
        if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007") || imsi.startsWith("46020")) {
            //中国移动
            content = "中国移动";
        } else if (imsi.startsWith("46001") || imsi.startsWith("46006") || imsi.startsWith("46009")) {
            //中国联通
            content = "中国联通";
        } else if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) {
            //中国电信
            content = "中国电信";
        } else {
            content = imsi;
        }
        return content;
    }

    //0:其他，1：移动 2:联通 3：电信
    public static int getOperatorType(String operator) {
        // Matches by substring, so the names from getMobileOperator map directly; for example, a
        // "46011" IMSI yields 3, while a raw IMSI returned for an unknown prefix yields 0.
        int type = 0;
        if (TextUtils.isEmpty(operator)) {
            return type;
        }
        if (operator.contains("移动")) {
            type = 1;
        } else if (operator.contains("联通")) {
            type = 2;
        } else if (operator.contains("电信")) {
            type = 3;
        }
        return type;
    }

    /**
     * Cached device ID shared by all callers; it is volatile so the unlocked first check in
     * getUniqueDeviceId sees a value published inside the lock.
     */
    public static volatile String udid;

    /**
     * 获取device ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getUniqueDeviceId() {
        return getUniqueDeviceId("");
    }

    /**
     * 获取device ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getUniqueDeviceId(String name) {
        if (udid == null) {
            synchronized (DeviceUtil.class) {
                if (udid == null) {
                    String androidId = "";
                    try {
                        androidId = getAndroidID();
                        if (!TextUtils.isEmpty(androidId)) {
                            // With an ANDROID_ID, the ID is name + "2" + a name-based UUID of its
                            // bytes, so it repeats across runs; for example, name "" gives "2"
                            // followed by 32 hex digits.
                            return saveUdid(name + "2", androidId);
                        }
                    } catch (Exception e) {
                    }
                    // Without one, it falls back to name + "9" plus a random UUID, which differs
                    // each time the process builds it.
                    return saveUdid(name + "9", "");
                }
            }
        }
        return udid;
    }

    /**
     * Overwrites the shared cache, so later getUniqueDeviceId calls return this value even if one
     * was built earlier.
     */
    public static String saveUdid(String key, String value) {
        udid = getUdid(key, value);
        return udid;
    }

    public static String getUdid(String key, String value) {
        String udid = key;
        // An empty value selects a random UUID, and any other value always maps to the same UUID;
        // hyphens are removed in both cases.
        if (value.equals("")) {
            udid += UUID.randomUUID().toString().replace("-", "");
        } else {
            udid += UUID.nameUUIDFromBytes(value.getBytes()).toString().replace("-", "");
        }
        return udid;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        // Reads through the Application found by reflection rather than through a passed Context,
        // so it throws when no Application is available.
        String androidID = Settings.Secure.getString(DeviceUtil.getApplicationByReflect().getContentResolver(), Settings.Secure.ANDROID_ID);
        // This single fixed value is mapped to empty, like null, which sends getUniqueDeviceId to
        // its random path.
        if ("9774d56d682e549c".equals(androidID)) {
            return "";
        }
        return androidID == null ? "" : androidID;
    }

    /**
     * 通过反射获取Application
     */
    public static Application getApplicationByReflect() {
        Exception e;
        try {
            // Calls the hidden static ActivityThread.currentActivityThread() and its
            // getApplication() by reflection. A null application and each reflective failure all
            // surface as the same NullPointerException, with the cause only printed.
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
            Object app = activityThread.getMethod("getApplication", new Class[0]).invoke(thread, new Object[0]);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) app;
        } catch (NoSuchMethodException e2) {
            e = e2;
            e.printStackTrace();
            throw new NullPointerException("u should init first");
        } catch (IllegalAccessException e3) {
            e = e3;
            e.printStackTrace();
            throw new NullPointerException("u should init first");
        } catch (InvocationTargetException e4) {
            e = e4;
            e.printStackTrace();
            throw new NullPointerException("u should init first");
        } catch (ClassNotFoundException e5) {
            e = e5;
            e.printStackTrace();
            throw new NullPointerException("u should init first");
        }
    }

    /**
     * 获取安卓系统版本号
     */
    public static int getAndroidVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }
}
