package com.brivonex.app.context;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivonex.service.app.AppConfig;

/**
 * The application context for code without one, and a small key-value store on it (the
 * doctor's cached profile, search history, first-use flags). The context is taken from
 * AppConfig when this class is first used, so that is after the application started.
 */
public final class AppContextHolder {
    private static final String PREFS_NAME = "app_context_holder";

    public static final Context context = AppConfig.application.getApplicationContext();
    public static final Context appContext = context;

    private AppContextHolder() {
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /** Stores a String, Boolean, Integer, Long or Float under [key] (other values as their text). */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
