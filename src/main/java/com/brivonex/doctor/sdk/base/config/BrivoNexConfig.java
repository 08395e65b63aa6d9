/*
 * Keeps the legacy sdk's settings as static state. initConfig stores the application context and
 * mirrors it into AppContext.mContext. Every key/value method goes through prefs, which reads
 * mContext, so those methods need initConfig to have run first. The app key is cached in memory
 * and also kept in the same preferences file.
 */
package com.brivonex.doctor.sdk.base.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivonex.doctor.sdk.net.okhttp.IRequestHelperListener;

/**
 * Global settings of the legacy sdk: the application context, the debug switch, the app key, the
 * HTTP listener that adds common params and handles parsed errors, and a small key/value store.
 * initConfig must run before anything else reads it (AppApplication.oldInit).
 */
public class BrivoNexConfig {

    private static final String SP_NAME = "brivonex_sdk_config";
    private static final String KEY_APP_KEY = "brivonex_app_key";

    public static Context mContext;
    public static boolean DEBUG = false;

    private static IRequestHelperListener httpListener;
    private static String appKey;

    public static void initConfig(Context context) {
        // Prefers the application context, so that a passed activity is not held for the life of
        // the process.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        com.brivonex.doctor.sdk.base.app.AppContext.mContext = mContext;
    }

    public static IRequestHelperListener getHttpListener() {
        return httpListener;
    }

    public static void setHttpListener(IRequestHelperListener listener) {
        httpListener = listener;
    }

    public static String getAppKey() {
        // Before initConfig, or when nothing is stored, this stays null. Otherwise the stored key
        // is read once and then served from memory.
        if (appKey == null && mContext != null) {
            appKey = prefs().getString(KEY_APP_KEY, null);
        }
        return appKey;
    }

    public static void setAppKey(String key) {
        // The key is kept in memory even before initConfig, but it is written to the preferences
        // only once a context exists.
        appKey = key;
        if (mContext != null) {
            prefs().edit().putString(KEY_APP_KEY, key).apply();
        }
    }

    private static SharedPreferences prefs() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setSPValue(String key, String value) {
        // apply writes to disk asynchronously, and the new value can be read back at once through
        // the getters.
        prefs().edit().putString(key, value).apply();
    }

    public static void setSPValue(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void setSPValue(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void setSPValue(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** The stored text; "" when none. */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }
}
