/*
 * Wraps one process-wide default MMKV instance behind typed get and set helpers. Every helper goes
 * through getMkv, so the first call to any of them initializes MMKV with the application from
 * AppConfig and opens the default instance, and no separate setup call is needed. Setters encode
 * by type. Getters decode with a fallback and use zero, false or an empty string when the caller
 * passes no default or a null one.
 */
package com.brivonex.database.keyvalue

import com.tencent.mmkv.MMKV
import com.brivonex.service.app.AppConfig

object DataUtil {

    /**
     * Cached default instance, which stays null until the first getMkv call fills it.
     */
    private var mkv: MMKV? = null

    // Lazily initializes MMKV and opens the default instance on first use
    fun getMkv(): MMKV {
        if (mkv == null) {
            // MMKV has to be initialized with the application before defaultMMKV can open an
            // instance, so these two steps must run in this order.
            MMKV.initialize(AppConfig.application)
            mkv = MMKV.defaultMMKV()
            return mkv!!
        } else {
            return mkv!!
        }
    }

    fun removeValueByKey(key: String) {
        getMkv().removeValueForKey(key)
    }


    fun clearAllData() {
        getMkv().clearAll()
    }

    /**
     * clear all memory cache of MMKV instances but keep whatever on the disk intact.
     */
    fun clearMemoryCache() {
        getMkv().clearMemoryCache()
    }

    /**
     * Picks the matching encode overload from the runtime type of the value. A null value, or any
     * type not listed here such as a List, stores nothing and leaves any earlier value under the
     * key unchanged.
     */
    fun setValue(key: String, value: Any?) {

        when (value) {
            is String -> {
                getMkv().encode(key, value)
            }
            is Float -> {
                getMkv().encode(key, value)
            }
            is Boolean -> {
                getMkv().encode(key, value)
            }
            is Int -> {
                getMkv().encode(key, value)
            }
            is Long -> {
                getMkv().encode(key, value)
            }
            is Double -> {
                getMkv().encode(key, value)
            }
            is ByteArray -> {
                getMkv().encode(key, value)
            }
            is Void -> {
                return
            }
            else -> return
        }

    }

    fun setInt(key: String, value: Int) {
        getMkv().encode(key, value)
    }

    fun getInt(key: String, defaultValue: Int?): Int {
        // A null default is replaced with 0, so getInt(key, null) reads the same as getInt(key).
        return if (defaultValue == null) {
            getMkv().decodeInt(key, 0)
        } else {
            getMkv().decodeInt(key, defaultValue)
        }

    }

    fun setString(key: String, value: String) {
        getMkv().encode(key, value)
    }

    fun getString(key: String, defaultValue: String?): String? {
        // A null default becomes an empty string, so a missing key reads as "" rather than null.
        return if (defaultValue == null) {
            getMkv().decodeString(key, "")
        } else {
            getMkv().decodeString(key, defaultValue)
        }
    }

    fun getInt(key: String): Int {
        return getMkv().decodeInt(key, 0)
    }

    fun getString(key: String): String? {
        return getMkv().decodeString(key, "")
    }

    fun setBoolean(key: String, value: Boolean) {
        getMkv().encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean?): Boolean {
        return if (defaultValue == null) {
            getMkv().decodeBool(key, false)
        } else {
            getMkv().decodeBool(key, defaultValue)
        }
    }

    fun getBoolean(key: String): Boolean {
        // Reads through the SharedPreferences-style getBoolean instead of decodeBool and still
        // falls back to false when the key is absent.
        return getMkv().getBoolean(key, false)
    }

    fun setLong(key: String, value: Long) {
        getMkv().encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long?): Long {
        return if (defaultValue == null) {
            getMkv().decodeLong(key, 0L)
        } else {
            getMkv().decodeLong(key, defaultValue)
        }

    }

    fun getLong(key: String): Long {
        return getMkv().decodeLong(key, 0L)
    }

    fun setFloat(key: String, value: Float) {
        getMkv().encode(key, value)
    }

    /**
     * Null handling matches the other typed getters: null becomes 0F, and otherwise the caller's
     * default is returned for a missing key.
     */
    fun getFloat(key: String, defaultValue: Float?): Float {
        return if (defaultValue == null) {
            getMkv().decodeFloat(key, 0F)
        } else {
            getMkv().decodeFloat(key, defaultValue)
        }

    }

    fun getFloat(key: String): Float {
        return getMkv().decodeFloat(key, 0f)
    }

    fun setDouble(key: String, value: Double) {
        getMkv().encode(key, value)
    }

    fun getDouble(key: String, defaultValue: Double?): Double {
        return if (defaultValue == null) {
            getMkv().decodeDouble(key, 0.0)
        } else {
            getMkv().decodeDouble(key, defaultValue)
        }
    }



    fun getDouble(key: String): Double {
        return getMkv().decodeDouble(key, 0.0)
    }
}
