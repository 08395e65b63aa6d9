package com.brivonex.database.prefs

import android.content.Context
import android.content.SharedPreferences
import com.brivonex.service.app.AppConfig

/**
 * Plain SharedPreferences store for small flags and strings (upgrade prompts, the custom URL
 * history, cached city data). It is looked up on every call, so it always belongs to the current
 * application.
 */
object PrefsHelper {

    private const val PREFS_NAME = "brivonex_prefs"

    val prefs: SharedPreferences
        get() = AppConfig.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getString(key: String, default: String = ""): String {
        return prefs.getString(key, default) ?: default
    }

    fun setString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return prefs.getBoolean(key, default)
    }

    fun setBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
