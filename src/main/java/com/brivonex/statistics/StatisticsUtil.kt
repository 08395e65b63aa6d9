/*
 * Keeps the current page title and URL as process-wide mutable state and assembles analytics
 * properties. clickEvent stamps that shared state onto the caller's map and then converts the map
 * to JSON. setPublicData gathers the platform and login fields, using a LoginService looked up
 * through ARouter.
 */
package com.brivonex.statistics

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.os.AndroidUtil
import org.json.JSONException
import org.json.JSONObject

object StatisticsUtil {
    /**
     * 当前页面的主索引(主题)
     */
    var title = ""

    /**
     * 当前页面url
     */
    var screenUrl = ""

    /**
     * Returns a new empty map that callers fill and pass to clickEvent.
     */
    fun getMap(): HashMap<String, Any?> {
        return HashMap<String, Any?>()
    }

    fun clickEvent(keyId: String, dataMap: HashMap<String, Any?>) {
        try {

            // This mutates the caller's map, overwriting any existing "$title" and "$url" entries;
            // the backslash keeps "$" literal in the Kotlin string.
            dataMap["\$title"] = title
            dataMap["\$url"] = screenUrl
            JsonUtil.parseMapToJson(dataMap)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    //设置下载渠道
    fun trackInstallation(mContext: Application) {
        try {
            val properties = JSONObject()

            // If the channel is null, org.json's put removes the key instead of storing a null
            // value.
            properties.put("DownloadChannel", AndroidUtil.get()?.getChannel(mContext))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //设置公共属性
    fun setPublicData() {
        try {
            val properties = JSONObject()
            properties.put("platform_type", "Android")
            properties.put("app_name", "爱问助手")
            properties.put("part_name", "医生端")
            // The catch below handles only JSONException, so any other exception thrown by this
            // lookup propagates to the caller.
            val loginService: LoginService = ARouter.getInstance().navigation(LoginService::class.java)
            properties.put("is_login", loginService.isLogin())
            properties.put("docid", loginService.getUserId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun loginOut() {
    }

    fun loginEvent(userId: String?) {
    }

    fun getDistinctId(): String {
        return ""
    }
}
