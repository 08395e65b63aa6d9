/*
 * Exposes two WebView JavaScript methods that turn captcha callbacks into BehaviorCaptchaEvent
 * posts on the default EventBus, so subscribers receive either the parsed randstr and ticket or a
 * close signal.
 */
package com.brivonex.web_export.js

import android.webkit.JavascriptInterface
import com.elvishew.xlog.XLog
import com.brivonex.web_export.event.BehaviorCaptchaEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * 行为验证码的接口
 */
class CommBindingJsExport{

    @JavascriptInterface
    fun behaviorCaptchaCallback(msg: Any){
        XLog.d(msg.toString())
        try {
            val jsonObject=JSONObject(msg.toString())
            // A missing key gives null instead of throwing; text that fails to parse posts
            // nothing, because both catches only print the trace.
            var randstr=if(jsonObject.has("randstr"))jsonObject.getString("randstr") else null
            val ticket=if(jsonObject.has("ticket")) jsonObject.getString("ticket") else null
            EventBus.getDefault().post(BehaviorCaptchaEvent(randstr,ticket))
        }catch (e:JSONException){
            e.printStackTrace()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * 关闭验证码
     */
    @JavascriptInterface
    fun closeBehaviorCaptcha(msg:Any){
        XLog.d(msg.toString())
        // Null values with closeClick true mark a close, not a result.
        EventBus.getDefault().post(BehaviorCaptchaEvent(null,null,true))
    }
}
