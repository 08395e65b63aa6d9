/*
 * Updates the app icon badge count and can post a matching notification. setNotificationBadge
 * picks a launcher-specific mechanism by device brand, which may be a content-provider call, a
 * broadcast or an async insert, and most of these need the app's launch activity component; it
 * then calls showNotificationBadge. That method ensures the "badge" channel exists. Only when
 * title and text are both non-empty does it post a notification carrying the count and a broadcast
 * PendingIntent for the jump URL, and on Xiaomi it also sets the count by reflection. Brand
 * helpers catch exceptions from their badge calls and report success as a Boolean.
 */
package com.brivonex.push_export.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.AsyncQueryHandler
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.elvishew.xlog.XLog
import com.brivonex.push_export.R
import com.brivonex.push_export.receiver.JumpUrlReceiver
import com.brivonex.utils.os.AndroidUtil

import java.util.Locale

/**
 * <pre>
 *     @description: 角标工具类
 * </pre>
 */
class BadgeUtil {

    /**
     * Each posted notification uses the current value as both its notify id and its PendingIntent
     * request code, then increments it, so ids run 0, 1, 2 in posting order across all calls on
     * this object.
     */
    private var mNotificationId = 0//通知的id

    companion object {
        /**
         * Shared object from the nested holder; callers using it all advance the same notification
         * counter.
         */
        val instance: BadgeUtil = Badge.holder
    }

    private object Badge {
        val holder = BadgeUtil()
    }

    /**
     * Title, text and jumpUrl default to empty, so a call with only count and context sets the
     * launcher badge and the channel but posts nothing.
     */
    fun setNotificationBadge(count: Int, context: Context?, pushTitle: String? = "", pushContent: String? = "", jumpUrl: String? = "") {
        // Negative counts and a null context do nothing; a count of 0 still reaches the brand
        // helper and the channel setup.
        if (count < 0 || context == null) {
            return
        }
        // Lower-casing lets "HUAWEI" or "Honor" match; unlisted brands, and xiaomi, set no
        // launcher badge here and go straight to the notification step. Helper results are ignored
        // except for OPPO.
        when (Build.BRAND.toLowerCase(Locale.getDefault())) {
            "huawei", "honor" -> {  // 华为角标统计
                setHuaWeiBadge(count, context)
            }
            "samsung" -> {
                setSamSungBadge(count, context)
            }
            "oppo" -> {
                // setOPPOBadge returns false only when its provider call throws; the second helper
                // then tries a broadcast or a provider call.
                if (!setOPPOBadge(count, context)) {
                    setOPPOBadge2(count, context)
                }
            }
            "vivo" -> {
                setVivoBadge(count, context)
            }
            "lenovo" -> {
                setZukBadge(count, context)
            }
            "htc" -> {
                setHTCBadge(count, context)
            }
            "sony" -> {
                setSonyBadge(count, context)
            }
            "xiaomi" -> {
                //处理小米角标在显示通知再显示角标
            }
        }

        // Xiaomi's count is applied inside this call, by reflection on the notification before it
        // is posted.
        showNotificationBadge(count, context, jumpUrl, pushTitle, pushContent)
    }

    /**
     * 显示一个有效的通知角标
     */
    private fun showNotificationBadge(count: Int, context: Context, jumpUrl: String? = "", pushTitle: String? = "", pushContent: String? = ""): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Created on every call, even when nothing is posted, so the channel exists before any
        // notification is built for "badge"; setShowBadge lets launchers badge its notifications.
        var channel = NotificationChannel("badge", "badge", NotificationManager.IMPORTANCE_DEFAULT)
        channel.setShowBadge(true)
        notificationManager.createNotificationChannel(channel)

        // A missing title or text stops here; true is returned on every path and the only caller
        // ignores it.
        if (pushTitle.isNullOrEmpty() || pushContent.isNullOrEmpty()) {
            return true
        }
        XLog.d("pushTitle: $pushTitle, content: $pushContent, jumpUrl: $jumpUrl")
        val rrmDialogIntent = Intent()
        // Explicit receiver class plus a package-scoped action; jumpUrl may be null or empty and
        // is passed through as given.
        rrmDialogIntent.action = AndroidUtil.get().getPackageName(context) + ".action.JumpUrlReceiver"
        rrmDialogIntent.setClass(context, JumpUrlReceiver::class.java)
        rrmDialogIntent.putExtra("jumpUrl", jumpUrl)
        // The request code is the id this notification is posted with, so each notification keeps
        // its own PendingIntent and its own jumpUrl.
        val rrmDialogPIntent = PendingIntent.getBroadcast(context, mNotificationId, rrmDialogIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The text is also set as BigTextStyle content so long messages expand; setNumber carries
        // the count for launchers that read it from notifications, and auto-cancel removes the
        // notification on tap.
        var builder: Notification = NotificationCompat.Builder(context, "badge")
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.commres_ic_launcher))
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setSmallIcon(R.mipmap.commres_ic_launcher)
                .setStyle(NotificationCompat.BigTextStyle().bigText(pushContent))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(rrmDialogPIntent)
                .setContentTitle(pushTitle)
                .setContentText(pushContent)
                .setChannelId("badge")
                .setNumber(count)
                .setAutoCancel(true)
                .build()
        // Matched ignoring case, unlike the lower-cased when above; this must run before notify
        // because this Notification object is what gets posted.
        if (Build.BRAND.equals("xiaomi", ignoreCase = true)) {
            setXiaoMiBadge(count,builder)
        }
        // Example: with the counter at 2, this posts id 2, matching the request code above, and
        // leaves the counter at 3.
        notificationManager.notify(mNotificationId++, builder)
        return true
    }

    /**
     *  设置小米推送角标
     */
    private fun setXiaoMiBadge(count: Int, notification: Notification) {
        try {
            // Calls setMessageCount(int) on the notification's extraNotification field by
            // reflection; if the field or method is absent, the exception is printed and the
            // notification is still posted.
            val field = notification.javaClass.getDeclaredField("extraNotification")
            val extraNotification = field.get(notification)
            val method = extraNotification.javaClass.getDeclaredMethod("setMessageCount", Integer.TYPE)
            method.invoke(extraNotification, count)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *  设置华为桌面icon角标
     */
    private fun setHuaWeiBadge(count: Int, context: Context): Boolean {
        var flag = false
        try {
            val launcherClassName = getLauncherClassName(context)
            if (TextUtils.isEmpty(launcherClassName))
                return false
            val bundle = Bundle()
            bundle.putString("package", context.packageName)
            bundle.putString("class", launcherClassName)
            bundle.putInt("badgenumber", count)
            context.contentResolver
                    .call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle)
            // Success means only that the call did not throw; the returned Bundle is not checked.
            flag = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return flag
    }

    /**
     *  设置三星Samsung桌面icon角标
     */
    private fun setSamSungBadge(count: Int, context: Context): Boolean {
        var flag = false
        try {
            val launcherClassName = getLauncherClassName(context)
            if (TextUtils.isEmpty(launcherClassName))
                return false
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent.putExtra("badge_count", count)
            intent.putExtra("badge_count_package_name", context.packageName)
            intent.putExtra("badge_count_class_name", launcherClassName)
            // Success means the broadcast was sent, not that any receiver handled it.
            context.sendBroadcast(intent)
            flag = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return flag
    }

    /**
     *  设置OPPO桌面icon角标
     */
    @Deprecated("")
    private fun setOPPOBadge(count: Int, context: Context): Boolean {
        var flag = false
        try {
            val bundle = Bundle()
            bundle.putInt("app_badge_count", count)
            context.contentResolver
                    .call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", count.toString(), bundle)
            flag = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return flag
    }

    /**
     *  设置OPPO角标BETA版
     */
    @Deprecated("")
    private fun setOPPOBadge2(count: Int, context: Context): Boolean {
        var flag = false
        try {
            val intent = Intent("com.oppo.unsettledevent")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("number", count)
            intent.putExtra("upgradeNumber", count)

            val resolveInfo = context.packageManager.queryBroadcastReceivers(
                    intent,
                    0
            )
            // Broadcast only when some receiver is registered for the action; otherwise this falls
            // back to setOPPOBadge's provider method, with a null arg.
            if (resolveInfo.size > 0) {
                context.sendBroadcast(intent)
            } else {
                val extras = Bundle()
                extras.putInt("app_badge_count", count)
                context.contentResolver.call(
                        Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount",
                        null, extras
                )
            }
            flag = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return flag

    }

    /**
     *  设置Vivo桌面icon角标
     */
    @Deprecated("")
    private fun setVivoBadge(count: Int, context: Context): Boolean {
        var flag = false
        try {
            val launcherClassName = getLauncherClassName(context)
            // As in the Huawei and Samsung paths, an empty class name returns false before
            // anything is sent.
            if (TextUtils.isEmpty(launcherClassName))
                return false
            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("className", launcherClassName)
            intent.putExtra("notificationNum", count)

            context.sendBroadcast(intent)

            flag = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return flag
    }

    /**
     *  设置联想ZUK桌面icon角标
     */
    private fun setZukBadge(count: Int, context: Context): Boolean {
        var flag = false
        try {
            val extras = Bundle()
            val idList = ArrayList<String>()
            extras.putStringArrayList("app_shortcut_custom_id", idList)
            extras.putInt("app_badge_count", count)

            val result = context.contentResolver.call(
                    Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount",
                    null, extras)
            // Unlike the other helpers, success requires the provider to return a non-null Bundle,
            // not just the absence of an exception.
            flag = result != null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return flag
    }


    /**
     *  设置HTC手机及平板的桌面 icon 角标
     */
    private fun setHTCBadge(count: Int, context: Context): Boolean {
        var flag = false
        try {
            // Needs the full ComponentName, not only its class; no launch intent or component
            // returns false.
            val launchComponent = getLauncherComponentName(context) ?: return false

            val setIntent = Intent("com.htc.launcher.action.SET_NOTIFICATION")
            // The short form is package/class, with the class shortened when it starts with the
            // package name.
            setIntent.putExtra("com.htc.launcher.extra.COMPONENT", launchComponent.flattenToShortString())
            setIntent.putExtra("com.htc.launcher.extra.COUNT", count)
            context.sendBroadcast(setIntent)

            val shortcutIntent = Intent("com.htc.launcher.action.UPDATE_SHORTCUT")
            shortcutIntent.putExtra("packagename", launchComponent.packageName)
            shortcutIntent.putExtra("count", count)
            context.sendBroadcast(shortcutIntent)
            flag = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return flag
    }

    /**
     *  设置Sony Xperia手机及平板的桌面 icon 角标
     */
    private fun setSonyBadge(count: Int, context: Context): Boolean {
        val launcherClassName = getLauncherClassName(context)
        // Checked outside the try, so an empty name returns false before either Sony path is
        // tried.
        if (TextUtils.isEmpty(launcherClassName)) {
            return false
        }
        var flag = false
        try {
            val localContentValues = ContentValues()
            localContentValues.put("badge_count", count)
            localContentValues.put("package_name", context.packageName)
            localContentValues.put("activity_name", launcherClassName)
            // The insert runs on AsyncQueryHandler's worker thread, so flag means the insert was
            // queued, not written. The handler needs a Looper on the calling thread; if its
            // constructor throws, the catch below falls back to a broadcast.
            SonyAsyncQueryHandler(context.contentResolver)
                    .startInsert(0, null, Uri.parse("content://com.sonymobile.home.resourceprovider/badge"),
                            localContentValues)
            flag = true
        } catch (e: Exception) {
            try {
                val localIntent = Intent("com.sonyericsson.home.action.UPDATE_BADGE")
                // A count of 0 sends SHOW_MESSAGE false with MESSAGE "0"; a count of 5 sends true
                // and "5".
                localIntent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE",
                        count > 0)
                localIntent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME",
                        launcherClassName)
                localIntent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE",
                        count.toString())
                localIntent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME",
                        context.packageName)
                context.sendBroadcast(localIntent)
                flag = true
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

        }

        return flag
    }

    private fun getLauncherClassName(context: Context): String {
        val launcherComponentName = getLauncherComponentName(context)
        // Returns "" when there is no launch intent or no component; callers treat an empty result
        // as unable to badge.
        return launcherComponentName?.className ?: ""
    }

    private fun getLauncherComponentName(context: Context): ComponentName? {
        val pm = context.packageManager
        val tmpIntent = pm.getLaunchIntentForPackage(context.packageName)
        // getLaunchIntentForPackage returns null when the package has no launcher activity.
        return tmpIntent?.component
    }

    /**
     * 写数据 处理 sony 设备
     */
    private class SonyAsyncQueryHandler(contentResolver: ContentResolver?) : AsyncQueryHandler(contentResolver)

}
