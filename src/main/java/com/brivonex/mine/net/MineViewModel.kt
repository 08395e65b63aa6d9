/*
 * Turns profile-screen actions into server calls: each method fills a map from getHashMap with its
 * fields, converts it to JSON with JsonUtil and passes it to one MineRepository call inside the
 * basenet request helper. The caller gets back a MutableLiveData of Response that it can observe.
 * The lazily built repository is the only state the methods share. Nothing here enforces an order
 * between calls, so the phone-change steps rely on the caller to run them in sequence.
 */
package com.brivonex.mine.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.basenet.utils.RSAUtil
import com.brivonex.commlib.data.BaseListData
import com.brivonex.login_export.data.UserBindInfoData
import com.brivonex.mine.data.AssistantItemData
import com.brivonex.mine.data.CoinStatisticsData
import com.brivonex.mine.data.WeixinResultData
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.device.DeviceUtil
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import com.brivonex.utils.os.AndroidUtil

class MineViewModel : ViewModel() {

    /**
     * Created on first use, then reused by every request from this view model instance.
     */
    val mineRepository by lazy { MineRepository() }

    //我的 金币统计
    fun goldStatistics(): MutableLiveData<Response<CoinStatisticsData>> = request {
        // No fields are added to the map here, so the body is just whatever getHashMap supplies.
        mineRepository.goldStatistics(JsonUtil.parseMapToJson(getHashMap()))
    }

    //获取绑定信息
    fun getUserBindingInfo(): MutableLiveData<Response<UserBindInfoData>> = request {
        mineRepository.getUserBindingInfo()
    }

    //解绑微博
    fun unBindWeibo(weiboUid: String?) = request {
        val hashMap: HashMap<String, Any?> = getHashMap<String, Any?>()
        hashMap["clientCode"] = "app_aiwen_doctor"
        // A null weiboUid is still put into the map, so the key is present with a null value
        // rather than missing.
        hashMap["weiboUid"] = weiboUid
        mineRepository.unBindWeibo(JsonUtil.parseMapToJson(hashMap))
    }

    //解绑微信
    fun unBindWeixin(unionId: String?) = request {
        val hashMap: HashMap<String, Any?> = getHashMap<String, Any?>()
        hashMap["clientCode"] = "app_aiwen_doctor"
        hashMap["unionId"] = unionId
        mineRepository.unBindWeixin(JsonUtil.parseMapToJson(hashMap))
    }

    //绑定微信接口
    fun bindWeiXin(code: String?): MutableLiveData<Response<WeixinResultData>> = request {
        val hashMap: HashMap<String, Any?> = getHashMap<String, Any?>()
        // The client code sent when binding differs from the one the two unbind calls send.
        hashMap["clientCode"] = "app_aiwen_doctor_doctor"
        hashMap["code"] = code
        mineRepository.bindWeiXin(JsonUtil.parseMapToJson(hashMap))
    }

    //反馈
    fun feedback(module: String?, content: String?, picList: ArrayList<String>?) =
        request {
            val hashMap: HashMap<String, Any?> = getHashMap<String, Any?>()
            // Content is always put in the map, even when null, while module and picture list
            // below are added only when non-empty; an empty picList leaves picUrls out entirely.
            hashMap["feedbackContent"] = content
            if (!module.isNullOrEmpty()) {
                hashMap["feedbackModule"] = module
            }
            if (!picList.isNullOrEmpty()) {
                hashMap["picUrls"] = picList
            }
            hashMap["platform"] = "Andriod"
            hashMap["appVersionNo"] =
                AndroidUtil.get().getAppVersionCode(AppConfig.application)
            // The four device values are joined in this order with a full-width comma, so the
            // result looks like androidVersion，osVersion，model，brand.
            hashMap["deviceInfo"] =
                DeviceUtil.getAndroidVersion().toString() + "，" +
                        DeviceUtil.getOsVersion() + "，" +
                        DeviceUtil.getDeviceModel() + "，" +
                        DeviceUtil.getDeviceBrand()
            mineRepository.feedback(JsonUtil.parseMapToJson(hashMap))
        }

    //发送小助手
    fun sendAssistantMsg(content: String?, imgList: ArrayList<String>?) =
        request {
            val hashMap: HashMap<String, Any?> = getHashMap<String, Any?>()
            // Null or empty content becomes an empty string, so the content key is always sent as
            // a string.
            hashMap["content"] = if (!content.isNullOrEmpty()) {
                content
            } else {
                ""
            }
            if (!imgList.isNullOrEmpty()) {
                hashMap["picUrls"] = imgList
            }
            hashMap["platform"] = "Andriod"
            hashMap["appVersionNo"] =
                AndroidUtil.get().getAppVersionCode(AppConfig.application)
            hashMap["deviceInfo"] =
                DeviceUtil.getAndroidVersion().toString() + "，" +
                        DeviceUtil.getOsVersion() + "，" +
                        DeviceUtil.getDeviceModel() + "，" +
                        DeviceUtil.getDeviceBrand()
            // This uses the same platform, version and device fields as feedback, but sends them
            // to a different repository call.
            mineRepository.sendAssistantMsg(JsonUtil.parseMapToJson(hashMap))
        }

    //获取小助手消息列表
    fun getAssistantList(): MutableLiveData<Response<BaseListData<AssistantItemData>>> = request {
        mineRepository.getAssistantList()
    }

    //清空小助手消息列表
    fun clearAssistantList() = request {
        mineRepository.clearAssistantList()
    }

    //发送验证码，修改手机号
    fun sendSmsOfChangePhone(
        phone: String,
        randStr: String,
        ticket: String,
    ): MutableLiveData<Response<Any>> {
        return request {
            // The map holds only String values, so all five fields must be non-null and are always
            // sent; smsType and userType are fixed codes.
            val codeMap: HashMap<String, String> = getHashMap<String, String>()
            codeMap["phone"] = phone
            codeMap["smsType"] = "05"
            codeMap["userType"] = "doctor"
            codeMap["randstr"] = randStr
            codeMap["ticket"] = ticket

            mineRepository.sendSms(JsonUtil.parseMapToJson(codeMap))
        }
    }

    //修改手机号 第二页 验证登录密码
    fun checkByPwd(
        passWord: String
    ): MutableLiveData<Response<Any>> {
        return request {
            val hashMap: HashMap<String, String> = getHashMap<String, String>()
            hashMap["userType"] = "doctor"
            // The password is not sent as typed; it goes through RSAUtil.getAuthorizationPwd
            // first.
            hashMap["password"] = RSAUtil.getAuthorizationPwd(passWord)
            mineRepository.checkByPwd(JsonUtil.parseMapToJson(hashMap))
        }
    }

    //修改手机号 第三页 输入新手机号+验证码
    fun checkoutNum(
        checkNum: String, phone: String
    ): MutableLiveData<Response<Any>> {
        return request {
            val hashMap: HashMap<String, String> = getHashMap<String, String>()
            hashMap["checkNum"] = checkNum
            hashMap["phone"] = phone
            hashMap["userType"] = "doctor"
            // This sends the same code and phone as bindPhoneRequest but without the source field,
            // and it calls checkoutNum instead.
            mineRepository.checkoutNum(JsonUtil.parseMapToJson(hashMap))
        }
    }

    //设置 推荐有奖活动状态
    fun awardRecommendActivity() = request {
        // The request body comes from a bare getHashMap result with nothing added.
        mineRepository.awardRecommendActivity(JsonUtil.parseMapToJson(getHashMap()))
    }

    //设置 是否有未读消息跟新
    fun findPriMessageCount() = request {
        mineRepository.findPriMessageCount(JsonUtil.parseMapToJson(getHashMap()))
    }

    //修改手机号 第三步
    fun bindPhoneRequest(
        phone: String, checkNum: String
    ): MutableLiveData<Response<Any>> {
        return request {
            val hashMap: HashMap<String, String> = getHashMap<String, String>()
            hashMap["checkNum"] = checkNum
            hashMap["phone"] = phone
            // Only this step and logout add source as android.
            hashMap["source"] = "android"
            hashMap["userType"] = "doctor"
            mineRepository.bindPhoneRequest(JsonUtil.parseMapToJson(hashMap))
        }
    }

    //设置主页面 退出登录
    fun toLoginOut(token: String): MutableLiveData<Response<Any>> {
        return request {
            val hashMap: HashMap<String, String> = getHashMap<String, String>()
            // Whatever string the caller passes is sent under refreshToken, so it must be the
            // refresh token.
            hashMap["refreshToken"] = token
            hashMap["source"] = "android"
            mineRepository.toLoginOut(JsonUtil.parseMapToJson(hashMap))
        }
    }

}
