/*
 * Wraps PackageManager, Resources, TelephonyManager, ConnectivityManager and notification APIs in
 * one-call helpers for app identity, version, manifest meta-data, orientation, permissions and
 * network type, plus a version-string comparison. No method reads or writes a field, so the one
 * instance built through the companion's creator() can be shared. The three meta-data readers
 * share one lookup: fetch this package's ApplicationInfo with GET_META_DATA, read its metaData
 * Bundle, and fall back to an empty or false result if any step is missing or
 * NameNotFoundException is thrown.
 */
package com.brivonex.utils.os

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.annotation.RequiresPermission
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.brivonex.utils.singleton.BaseSingleton
import java.util.ArrayList

class AndroidUtil private constructor() {
    @SuppressLint("WrongConstant")
    fun getPackageName(context: Context):String{
        // Looks up the app's own ApplicationInfo, so the returned name matches
        // context.packageName; NameNotFoundException is not caught here.
        val packageInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
        return packageInfo.packageName
    }

    //获取appicon
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppIcon(context: Context): Drawable {
        val packageManager = context.packageManager
        val applicationInfo = packageManager.getApplicationInfo(context.packageName,0)
        val icon = applicationInfo.loadIcon(packageManager)
        return icon
    }

    //获取app名称
    fun getAppName(context :Context): String {
        val packageManager = context.packageManager
        val applicationInfo = packageManager.getApplicationInfo(context.packageName,0)
        return applicationInfo.loadLabel(packageManager).toString()
    }

    //获取app版本字符
    @SuppressLint("WrongConstant")
    fun getAppVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(
            context.packageName,
            0
        ).versionName
    }

    //获取app版本码
    fun getAppVersionCode(context: Context): Long {
        val packageManager = context.packageManager
        // From API 28, longVersionCode puts versionCodeMajor in the high 32 bits; older releases
        // only have the int versionCode, which is widened here.
        val version: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        } else {
            packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
        }
        return version
    }

    //当前是否竖屏
    fun isPortrait(context: Context): Boolean {

        val orientation = context.resources.configuration.orientation
        // Anything that is not landscape, including ORIENTATION_UNDEFINED, counts as portrait.
        return orientation != Configuration.ORIENTATION_LANDSCAPE
    }

    //检查是否需要升级
    fun checkNeedUpgrade(curVersion: String?, lastVersion: String?): Boolean {
        // 排除为空的情况
        if (curVersion.isNullOrEmpty() || lastVersion.isNullOrEmpty()) {
            return false
        }

        // . 分割字符
        val splitReg = "\\."
        // The split is on a literal dot, so "1.10.2" gives ["1","10","2"], and segments compare as
        // numbers, so 10 beats 2.
        val crtVersions = curVersion.split(splitReg.toRegex()).toTypedArray()
        val lstVersions = lastVersion.split(splitReg.toRegex()).toTypedArray()
        // 获取最小长度值
        val minLength = crtVersions.size.coerceAtMost(lstVersions.size)
        // Stays 0 until a segment pair differs, and the loop stops at the first difference, so a
        // skipped empty segment only ever sees 0.
        var diff = 0
        // 循环判断每位的大小，空段或无法解析的段视为相等
        for (i in 0 until minLength) {
            if (crtVersions[i].isEmpty() || lstVersions[i].isEmpty()) continue
            diff = try {
                crtVersions[i].toInt().compareTo(lstVersions[i].toInt())
            } catch (e: Exception) {
                0
            }
            if (diff != 0) {
                break
            }
        }
        // True means lastVersion is newer. "1.2.3" vs "1.10" stops at 2<10, giving true; "1.2" vs
        // "1.2.1" ties on both shared segments, and the longer lastVersion gives true; "1.2.1" vs
        // "1.2" gives false; "1.0" vs "1.0.0" gives true because length alone decides a tie.
        return if (diff != 0) {
            diff < 0
        } else {
            lstVersions.size > minLength
        }
    }

    //判断通知是否在当前app打开
    fun isNotificationEnabled(context: Context): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // Reflects the app-wide notification switch, not the state of individual channels.
        return notificationManagerCompat.areNotificationsEnabled()
    }

    /**
     * 获取 AndroidMainfest.xml 中的 meta-data 的String值
     *
     * @param context 上下文
     * @param key     key
     * @return meta 参数值，注意，当找不到或为空时，返回空字符串
     */
    fun getAppMetaDataString(context: Context?, key: String?): String {
        var result: String? = ""
        if (context != null && !TextUtils.isEmpty(key)) {
            try {
                val pm = context.packageManager
                if (pm != null) {
                    val ai =
                        pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    if (ai != null) {
                        val metaData = ai.metaData
                        // Bundle.getString yields null when the stored value is not a String, such
                        // as a numeric meta-data entry, so such keys also come back as "".
                        result = metaData?.getString(key) ?: ""
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return if (!result.isNullOrEmpty()) result else ""
    }

    /**
     * 获取 AndroidMainfest.xml 中的 meta-data 的boolean值
     *
     * @param context 上下文
     * @param key     key
     * @return meta 参数值，当找不到时，返回 false
     */
    fun getAppMetaDataBoolean(context: Context?, key: String?): Boolean {
        var result = false
        if (context != null && !TextUtils.isEmpty(key)) {
            try {
                val pm = context.packageManager
                if (pm != null) {
                    val ai =
                        pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    if (ai != null) {
                        val metaData = ai.metaData
                        if (metaData != null) {
                            // getBoolean returns false both for an absent key and for a
                            // non-boolean value, so a false result cannot tell these cases apart.
                            result = metaData.getBoolean(key)
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * 从 AndroidMainfest.xml 中获取渠道
     *
     * @param context 上下文
     * @return 渠道值
     */
    fun getChannel(context: Context?): String {
        if (context == null) {
            return ""
        }
        var channel: String? = ""
        try {
            val pm = context.packageManager
            if (pm != null) {
                val ai =
                    pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                if (ai != null) {
                    val metaData = ai.metaData
                    if (metaData != null) {
                        // Reads the fixed "CHANNEL" key, with the same fallback to "" as
                        // getAppMetaDataString.
                        channel = metaData.getString("CHANNEL")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return if (!channel.isNullOrEmpty()) channel else ""
    }

    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getIMEI(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // @RequiresPermission only drives lint, so the grant is still checked at runtime before
        // imei is read.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // When READ_PHONE_STATE is not granted, or the identifier is unavailable, "" is returned instead.
            return try {
                // imei calls getImei(), which throws SecurityException where the platform
                // withholds device identifiers from this app.
                telephonyManager.imei ?: ""
            } catch (e: SecurityException) {
                ""
            }
        }
        return ""
    }

    //    设置通知
    fun goToSetNotification(context:Context){
        val intent = Intent()
        // This action opens the system App info page for the package named in the data URI, not a
        // screen specific to notifications.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"

        intent.addCategory(Intent.CATEGORY_DEFAULT)

        intent.data = Uri.parse("package:" + context.packageName)

        // From a non-Activity context this start needs FLAG_ACTIVITY_NEW_TASK, which this intent
        // does not set.
        context.startActivity(intent)
    }

    //检查权限list
    fun checkPermissions(permissions:ArrayList<String>,context: Context) :Boolean{
        // checkPermission returns true for a denied permission, so the first denied entry gives
        // false. True means every entry is granted, and an empty list also gives true.
        for (perm in permissions) {
            if (checkPermission(perm,context)) {
                return false
            }
        }
        return true
    }

    //检查权限
    fun checkPermission(permission:String,context: Context):Boolean{
        val ret = ContextCompat.checkSelfPermission(context, permission)
        return ret == PackageManager.PERMISSION_DENIED
    }

    //wifi
    @SuppressLint("MissingPermission")
    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, which is reported as not Wi-Fi.
        // Reading it needs ACCESS_NETWORK_STATE, whose lint check is suppressed above.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return if (activeNetworkInfo != null) {
            activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
        } else {
            false
        }
    }

    /**
     * Because the constructor is private, creator() is the only place an AndroidUtil is built.
     */
    companion object: BaseSingleton<AndroidUtil>() {
        override fun creator(): AndroidUtil {
            return AndroidUtil()
        }
    }
}
