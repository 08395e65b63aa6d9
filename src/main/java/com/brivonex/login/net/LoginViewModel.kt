/*
 * Builds the request bodies for the login and account endpoints and hands each one to
 * LoginRepository. Every public method runs inside request: most fill a key-value map with caller
 * input plus app-wide values, turn it into a JSON string with JsonUtil.parseMapToJson and end with
 * the matching repository call. The map always holds a userType that depends on
 * BaseBuildConfig.isDoctorApp, and most maps also hold a fixed source of "android". Password
 * values pass through RSAUtil.getAuthorizationPwd before they go in the map. Each call returns a
 * MutableLiveData of the typed Response, and the methods share no state apart from the repository.
 */
package com.brivonex.login.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.utils.RSAUtil
import com.brivonex.commlib.constant.CommlibConst
import com.brivonex.login.data.BindPhoneData
import com.brivonex.login.data.CommLoginData
import com.brivonex.login.data.StepTwoItemData
import com.brivonex.login.data.WeChatLoginData
import com.brivonex.login.data.WeiBoLoginData
import com.brivonex.service.app.AppConfig
import com.brivonex.statistics.StatisticsUtil
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

class LoginViewModel : ViewModel() {

    /**
     * Kotlin's default lazy is synchronized, so one LoginRepository is built on the first call and
     * reused by every later call on this ViewModel instance.
     */
    val mRepository by lazy { LoginRepository() }

    /**
     * 退出登录
     */
    fun toLoginOut(refreshToken: String): MutableLiveData<Response<Any>> = request {
        // Each method fills the map from getHashMap and passes only the JSON string from
        // JsonUtil.parseMapToJson to the repository, so a key name here is exactly the field name
        // the endpoint receives.
        val map = getHashMap()
        map["refreshToken"] = refreshToken
        map["source"] = "android"
        mRepository.toLoginOut(JsonUtil.parseMapToJson(map))
    }

    /**
     * 一键登录
     * @param accessToken String 运营商返回token
     * @param token String sdk返回取号token
     * @return MutableLiveData<Response<CommLoginData>>
     */
    fun oneClickLogin(accessToken: String, token: String): MutableLiveData<Response<CommLoginData>> = request {
        val map = getHashMap()
        map["accessToken"] = accessToken
        map["token"] = token
        // loginConfigData is nullable, so configId is stored as null when no login config is
        // loaded; how that null is written depends on JsonUtil.parseMapToJson.
        map["configId"] = CommlibConst.loginConfigData?.id
        map["loginSource"] = "android"
        map["source"] = "android"
        // The same check appears in every map-building method: a doctor build sends userType
        // "doctor" and any other build sends "assistant".
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            map["userType"] = "doctor"
        } else {
            map["userType"] = "assistant"
        }
        // The id from StatisticsUtil.getDistinctId goes into the login, bind-phone and third-party
        // login bodies, but not into the password or SMS bodies.
        map["anonymousId"] = StatisticsUtil.getDistinctId()
        mRepository.oneClickLogin(JsonUtil.parseMapToJson(map))
    }

    /**
     * 短信、密码登录
     */
    fun smsLogin(
        phone: String,
        type: String,
        checkInfo: String
    ): MutableLiveData<Response<CommLoginData>> = request {
        val map = getHashMap()
        map["account"] = phone
        map["configId"] = CommlibConst.loginConfigData?.id
        map["source"] = "android"
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            map["userType"] = "doctor"
        } else {
            map["userType"] = "assistant"
        }
        map["anonymousId"] = StatisticsUtil.getDistinctId()
        // For type "02", checkInfo is sent as given. For type "01", it goes through
        // RSAUtil.getAuthorizationPwd first. Any other type, such as "03", adds neither checkInfo
        // nor type, so the body carries only the account and the common fields.
        if (type == "02") {
            map["checkInfo"] = checkInfo
            map["type"] = "02"
        } else if (type == "01") {
            map["checkInfo"] = RSAUtil.getAuthorizationPwd(checkInfo)
            map["type"] = "01"
        }
        mRepository.smsLogin(JsonUtil.parseMapToJson(map))
    }

    /**
     * 绑定手机号
     * @param phone String 手机号
     * @param smsCode String 验证码
     * @param password String?
     * @param unionId String?
     * @param weiBoUid String?
     * @return MutableLiveData<Response<BindPhoneData>>
     */
    fun bindPhone(
        phone: String,
        smsCode: String,
        password: String? = null,
        unionId: String? = null,
        weiBoUid: String? = null
    ): MutableLiveData<Response<BindPhoneData>> = request {
        val map = getHashMap()
        map["phone"] = phone
        map["checkNum"] = smsCode
        map["source"] = "android"
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            map["userType"] = "doctor"
        } else {
            map["userType"] = "assistant"
        }
        // Each optional field is added only when its argument is non-null. For example,
        // bindPhone(phone, code, unionId = "u1") sends unionId but no password or weiboUid key.
        // The parameter weiBoUid is sent under the key "weiboUid".
        password?.let {
            map["password"] = RSAUtil.getAuthorizationPwd(password)
        }
        unionId?.let {
            map["unionId"] = it
        }
        weiBoUid?.let {
            map["weiboUid"] = it
        }
        map["anonymousId"] = StatisticsUtil.getDistinctId()
        mRepository.bindPhone(JsonUtil.parseMapToJson(map))
    }


    /**
     * 第三方登录-微信登录
     */
    fun loginByWeChat(weChatCode: String): MutableLiveData<Response<WeChatLoginData>> = request {
        val map = getHashMap()
        // The clientCode is a fixed literal for this call and is not taken from BaseBuildConfig or
        // AppConfig.
        map["clientCode"] = "app_aiwen_doctor_doctor"
        map["code"] = weChatCode
        map["configId"] = CommlibConst.loginConfigData?.id
        map["source"] = "android"
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            map["userType"] = "doctor"
        } else {
            map["userType"] = "assistant"
        }
        map["anonymousId"] = StatisticsUtil.getDistinctId()
        mRepository.loginByWeChat(JsonUtil.parseMapToJson(map))
    }

    /**
     * 第三方登录-新浪微博登录
     */
    fun loginByWeiBo(
        refreshToken: String,
        expiresIn: Long,
        token: String,
        weiboUid: String
    ): MutableLiveData<Response<WeiBoLoginData>> = request {
        val map = getHashMap()
        map["clientCode"] = "app_aiwen_doctor"
        map["refreshToken"] = refreshToken
        // expiresIn goes in as a Long, not a String, so it reaches JsonUtil.parseMapToJson as a
        // number.
        map["expiresIn"] = expiresIn
        map["token"] = token
        map["weiboUid"] = weiboUid
        map["configId"] = CommlibConst.loginConfigData?.id
        map["source"] = "android"
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            map["userType"] = "doctor"
        } else {
            map["userType"] = "assistant"
        }
        map["anonymousId"] = StatisticsUtil.getDistinctId()
        mRepository.loginByWeiBo(JsonUtil.parseMapToJson(map))
    }

    /**
     * 重置密码
     */
    fun resetPassword(phone: String, checkNum: String, password: String): MutableLiveData<Response<Any>> =
        request {
            val map = getHashMap()
            map["phone"] = phone
            map["checkNum"] = checkNum
            // The reset body holds only phone, checkNum, the transformed password and userType. It
            // has no source or anonymousId.
            map["password"] = RSAUtil.getAuthorizationPwd(password)
            if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
                map["userType"] = "doctor"
            } else {
                map["userType"] = "assistant"
            }
            mRepository.resetPassword(JsonUtil.parseMapToJson(map))
        }

    /**
     * 修改密码
     */
    fun modifyPassword(oldPassword: String, newPassword: String): MutableLiveData<Response<Any>> = request {
        val map = getHashMap()
        // newPassword is transformed twice, and the two results are stored under both
        // confirmPassWord and passWord. The caller is expected to have already checked that the
        // two new-password entries match.
        map["oldPassWord"] = RSAUtil.getAuthorizationPwd(oldPassword)
        map["confirmPassWord"] = RSAUtil.getAuthorizationPwd(newPassword)
        map["passWord"] = RSAUtil.getAuthorizationPwd(newPassword)
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            map["userType"] = "doctor"
        } else {
            map["userType"] = "assistant"
        }
        mRepository.modifyPassword(JsonUtil.parseMapToJson(map))
    }

    /**
     * 首次登录设置密码
     * @param password String
     * @return MutableLiveData<Response<Any>>
     */
    fun firstInSetPassword(password: String): MutableLiveData<Response<Any>> = request {
        val map = getHashMap()
        // As in modifyPassword, one input fills both passWord and confirmPassWord.
        map["passWord"] = RSAUtil.getAuthorizationPwd(password)
        map["confirmPassWord"] = RSAUtil.getAuthorizationPwd(password)
        map["source"] = "android"
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            map["userType"] = "doctor"
        } else {
            map["userType"] = "assistant"
        }
        mRepository.firstInSetPassword(JsonUtil.parseMapToJson(map))
    }


    /**
     * 获取登录验证码
     */
    fun getSmsCodeByLogin(phone: String, randStr: String, ticket: String): MutableLiveData<Response<Any>> =
        request {
            val map = getHashMap()
            map["phone"] = phone
            // The three SMS helpers build the same body for the same sendSms call and differ only
            // in this smsType value: "02" here, "03" for forgotten password and "04" for binding.
            map["smsType"] = "02"
            if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
                map["userType"] = "doctor"
            } else {
                map["userType"] = "assistant"
            }
            // randStr and ticket are forwarded unchanged from the caller; they are not checked
            // here.
            map["randstr"] = randStr
            map["ticket"] = ticket
            mRepository.sendSms(JsonUtil.parseMapToJson(map))
        }

    /**
     * 获取忘记密码验证码
     */
    fun getSmsCodeByForget(phone: String, randStr: String, ticket: String): MutableLiveData<Response<Any>> =
        request {
            val map = getHashMap()
            map["phone"] = phone
            map["smsType"] = "03"
            if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
                map["userType"] = "doctor"
            } else {
                map["userType"] = "assistant"
            }
            map["randstr"] = randStr
            map["ticket"] = ticket
            mRepository.sendSms(JsonUtil.parseMapToJson(map))
        }

    /**
     * 获取绑定手机验证码
     */
    fun getSmsCodeByBind(phone: String, randStr: String, ticket: String): MutableLiveData<Response<Any>> = request {
        val map = getHashMap()
        map["phone"] = phone
        map["smsType"] = "04"
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            map["userType"] = "doctor"
        } else {
            map["userType"] = "assistant"
        }
        map["randstr"] = randStr
        map["ticket"] = ticket
        mRepository.sendSms(JsonUtil.parseMapToJson(map))
    }

    /**
     * 获取注销账号清单
     * @return MutableLiveData<Response<ArrayList<StepTwoItemData>>>
     */
    fun getUnregisterReasonOfFailedList(): MutableLiveData<Response<ArrayList<StepTwoItemData>>> = request {
        // The repository call here gets no request body from this class.
        mRepository.getUnregisterReasonOfFailedList()
    }


    /**
     * 注销账号
     * @return MutableLiveData<Response<Any>>
     */
    fun unregisterRequest(cancelReason: ArrayList<String>, proposal: String?): MutableLiveData<Response<Any>> = request {
        val map = getHashMap()
        // The reason list goes in as a list, not a joined string, and proposal is stored even when
        // it is null.
        map["cancelReason"] = cancelReason
        map["proposal"] = proposal
        mRepository.unregisterRequest(JsonUtil.parseMapToJson(map))
    }

    /**
     * 撤销账号注销
     * @return MutableLiveData<Response<Any>>
     */
    fun withdrawCancelApply(): MutableLiveData<Response<Any>> = request {
        // Like getUnregisterReasonOfFailedList, this passes no body and relies on the repository
        // alone.
        mRepository.withdrawCancelApply()
    }

}
