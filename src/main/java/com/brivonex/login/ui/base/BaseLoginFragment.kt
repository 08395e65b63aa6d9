/*
 * Turns a Weibo or WeChat authorization into an app session for login screens, then routes the
 * user onward. Each third-party path sends its request through LoginViewModel, stores the returned
 * token and user id in LoginService's login data, posts LoginSuccessEvent, and then either opens
 * the phone-binding screen or calls loginSuccess. loginSuccess saves the push token and refreshes
 * the base user info. In the doctor app it then checks for required supplementary info before the
 * home page, while other apps go home at once. initBaseViewModel must run before the login
 * methods, and initProtocol separately builds the clickable agreement text for the screen.
 */
package com.brivonex.login.ui.base

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.brivonex.app_export.event.LoginSuccessEvent
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commlib.constant.CommlibConst
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig
import com.brivonex.jump.JumpUtil
import com.brivonex.login.R
import com.brivonex.login.net.LoginViewModel
import com.brivonex.login_export.data.UserInfo
import com.brivonex.login_export.service.LoginService
import com.brivonex.login_export.service.SupplementaryInfoListener
import com.brivonex.login_export.service.UserInfoLoadListener
import com.brivonex.push_export.service.PushService
import com.brivonex.service.app.AppConfig
import com.brivonex.statistics.StatisticsUtil
import com.brivonex.weibo_export.constant.WeiBoConst
import com.brivonex.weibo_export.service.AccessTokenListener
import com.brivonex.weibo_export.service.WeiBoService
import org.greenrobot.eventbus.EventBus

/**
 * Generic over the view binding so subclasses supply their own layout binding while sharing the
 * login logic.
 */
abstract class BaseLoginFragment<VB: ViewBinding> : BaseBindingTitleFragment<VB>() {
    @JvmField
    var weiBoSer: WeiBoService? = null

    /**
     * Stays null until initBaseViewModel runs; both login methods reach it through ?.let, so
     * calling them earlier sends no request.
     */
    var mViewModel: LoginViewModel? = null
    fun initBaseViewModel(){
        if (mViewModel == null){
            // ViewModelProvider(this) scopes the model to this fragment, and the null check means
            // repeated calls keep the same instance.
            mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        }
    }

    fun loginByWeiBo(weiBoSer: WeiBoService?){
        this.weiBoSer = weiBoSer
        // Only onSuccessOauth acts; the cancel, refresh, mismatch and failure callbacks are left
        // empty.
        weiBoSer?.weiBoLogin(activity,object : AccessTokenListener{
            override fun onSuccessOauth(token: Oauth2AccessToken?) {
                token?.run {
                    // The token's expiry is converted by WeiBoConst.expiresTimeFormat, and the
                    // uid, access token and refresh token are handed to weiBoLogin in that order.
                    weiBoLogin(WeiBoConst.expiresTimeFormat(expiresTime),uid!!,accessToken!!,refreshToken!!)
                }

            }

            override fun onSuccessRefresh() {

            }

            override fun onFailedRefresh(message: String?) {

            }

            override fun onCancel() {

            }

            override fun onNotMatch() {

            }

            override fun onFailedOauth() {

            }
        })
    }

    /**
     * 保存登录账号；密码不保存，之前存下的密码被清空
     * @param phone    手机号
     */
    fun saveUSerAccount(phone: String) {
        BrivoNexConfig.setSPValue("i_ask_user_name",phone)
        // Overwrites any stored password so that only the phone number remains saved.
        BrivoNexConfig.setSPValue("i_ask_user_password","")
    }

    /**
     * @param weiboUid  用户授权标示
     * @param token 微博授权凭证
     * @param weiboToken  刷新token
     */
    fun weiBoLogin(expireIn: Long, weiboUid: String, token: String, weiboToken: String){
        showLoadingDialog("登录中")
       mViewModel?.let {
           // Arguments are reordered for the view model: refresh token first, then expiry, access
           // token and uid. The observer is bound to this fragment's lifecycle.
           it.loginByWeiBo(weiboToken,expireIn,token,weiboUid)?.observe(this, Observer {response->
               handleResponse(response!!,
                   {
                       // handleResponse receives two lambdas: this one closes the loading dialog,
                       // and the next acts on the returned login data.
                       dismissLoadingDialog()
                   }, {
                       response.data?.let { data ->
                           StatisticsUtil.loginEvent(data.userId)
                           ARouter.getInstance().navigation(LoginService::class.java).apply {
                               getLoginData().apply {
                                   // The doctor app keeps the server token as sessionId; any other
                                   // app keeps it as feldsherToken.
                                   if (BaseBuildConfig.isDoctorApp(AppConfig.application)){
                                       sessionId = data.token
                                   }else{
                                       feldsherToken = data.token
                                   }
                                   userId = data.userId

                                   // A null or empty refresh token leaves the previously stored
                                   // one in place instead of clearing it.
                                   if (!data.refreshToken.isNullOrEmpty()){
                                       refreshToken = data.refreshToken
                                   }
                                   // Called after the token, user id and refresh token are set on
                                   // the same object, so one update carries all of them.
                                   updateLoginData(this)
                               }
                               // Posted before either branch, so subscribers hear of the login
                               // even when the user still has to bind a phone.
                               EventBus.getDefault().post(LoginSuccessEvent())
                               // When the server asks for a phone number, the Weibo uid and
                               // first-login flag go to the bind screen in a bundle under
                               // router_bundle; loginSuccess is not called on this branch.
                               if (data.needPhone){
                                   val bundle = Bundle()
                                   bundle.putString("WEI_BO_UNION_ID",weiboUid)
                                   bundle.putBoolean("FIRST_LOGIN_IN",data.registeredInFirstTime)
                                   ARouter.getInstance().build("/login/BindPhoneActivity").withBundle("router_bundle", bundle)
                                       .navigation()
                               }else{
                                   loginSuccess()
                               }
                           }
                       }
                   }
               )
           })
       }
    }


    /**
     * @param code   授权码
     */
    fun weChatLogin(code: String){
        showLoadingDialog("登录中")
        mViewModel?.let {
            // Follows the same flow as weiBoLogin, but the request is keyed only by the WeChat
            // authorization code.
            it.loginByWeChat(code)?.observe(this, Observer {response->
                handleResponse(response!!,
                    {
                        dismissLoadingDialog()
                    }, {
                        response.data?.let { data ->
                            StatisticsUtil.loginEvent(data.userId)
                            ARouter.getInstance().navigation(LoginService::class.java).apply {
                                getLoginData().apply {
                                    if (BaseBuildConfig.isDoctorApp(AppConfig.application)){
                                        sessionId = data.token
                                    }else{
                                        feldsherToken = data.token
                                    }
                                    userId = data.userId
                                    if (!data.refreshToken.isNullOrEmpty()){
                                        refreshToken = data.refreshToken
                                    }
                                    updateLoginData(this)
                                }
                                EventBus.getDefault().post(LoginSuccessEvent())
                                if (data.needPhone){
                                    val bundle = Bundle()
                                    // Unlike the Weibo path, the id passed on is the unionId from
                                    // the server response, not a value from the third-party SDK.
                                    bundle.putString("WE_CHAT_UNION_ID",data.unionId)
                                    bundle.putBoolean("FIRST_LOGIN_IN",data.registeredInFirstTime)
                                    ARouter.getInstance().build("/login/BindPhoneActivity").withBundle("router_bundle", bundle)
                                        .navigation()
                                }else{
                                    loginSuccess()
                                }
                            }
                        }
                    }
                )
            })
        }
    }

    /**
     * 对应的端登录成功
     */
    fun loginSuccess(){
        //7、配置信鸽推送token
        initXGPush()
        //8、更新同步用户基本信息
        updateBaseUserInfo()

        // The order is fixed: the push token and user info requests start first, and then the app
        // type decides the next screen.
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)){
            // 9、检查用户补充信息是否必填
            checkSupplementaryInfo()
        }else{
            //9、跳转首页
            JumpUtil.get().jumpToHomePage()
            // Closes the hosting activity once the home page has been requested.
            activity?.finish()
        }
    }

    private fun initXGPush(){
        // Looks up PushService through ARouter and asks it to save the push token.
        ARouter.getInstance().navigation(PushService::class.java).savePushToken()
    }

    /**
     * 更新同步用户基本信息
     */
    private fun updateBaseUserInfo(){
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        // The dialog shown here is closed in onStart rather than in onSuccess or onError.
        showLoadingDialog()
        loginService.getUserBaseInfo(object : UserInfoLoadListener{
            override fun onStart() {
                dismissLoadingDialog()
            }

            override fun onSuccess(userInfo: UserInfo?) {
                // Success only refreshes the statistics public data; the returned user info is not
                // used here.
                StatisticsUtil.setPublicData()
            }

            override fun onError(code: Int?, message: String?) {
                message?.let {
                    showToast(message)
                }
            }

        })
    }

    private fun checkSupplementaryInfo(){
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        loginService.checkSupplementaryInfo(object : SupplementaryInfoListener{
            override fun onSuccess(result: Boolean?) {
                // Only an explicit true opens the web form at doctorInfoFormUrl, while false and
                // null both lead to the home page. The activity is not finished on the form
                // branch.
                if (result == true){
                    val bundle = Bundle()
                    bundle.putString("h5_url",BaseBuildConfig.doctorInfoFormUrl)
                    ARouter.getInstance()
                        .build("/web/CommWebViewActivity")
                        .withBundle("router_bundle",bundle)
                        .navigation()
                }else{
                    //9、跳转首页
                    JumpUtil.get().jumpToHomePage()
                    activity?.finish()
                }
            }

            override fun onError(code: Int?, message: String?) {
                // CheckSupplementaryInfoObserver has shown the message; the login stands, so the
                // home page opens as it does when nothing is to be added.
                JumpUtil.get().jumpToHomePage()
                activity?.finish()
            }

        })
    }

    fun initProtocol(tvProtocol:TextView){
        // Its length is the offset where the first agreement name begins, and every span index
        // below is derived from it.
        val agreePrefix = "我已阅读并同意"

        var userProtocolName = ""
        var userProtocol = ""
        var userPrivacyName = ""
        var userPrivacy = ""

        // The first entry is treated as the user agreement and the second as the privacy policy.
        // Any later entries are ignored, and a missing list leaves both names empty.
        val protocolInfoVos = CommlibConst.loginConfigData?.protocolInfoVos
        protocolInfoVos?.let {
            if(it.isNotEmpty()){
                userProtocolName = "《${it[0].protocolName}》"
                userProtocol = it[0].protocolAddress
            }
            if (it.size >= 2){
                userPrivacyName = "《${it[1].protocolName}》"
                userPrivacy = it[1].protocolAddress
            }
        }

        var content = ""
        // Without a privacy name, the text ends after the user agreement and has no joining
        // character.
        if (userPrivacyName.isEmpty()){
            content = "${agreePrefix}${userProtocolName}"
        }else{
            content = "${agreePrefix}${userProtocolName}和${userPrivacyName}"
        }
        val span = SpannableStringBuilder(content)
        val protocolClick = object : ClickableSpan(){
            override fun onClick(p0: View) {
                val bundle = Bundle()
                bundle.putString("h5_title",userProtocolName)
                bundle.putString("h5_url",userProtocol)
                ARouter.getInstance().build("/web/CommWebViewActivity").withBundle(
                    "router_bundle",
                    bundle
                ).navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // Example: with names AB and CD, the prefix is 7 characters and the wrapped name 《AB》 is
        // 4, so the user agreement span covers 7 to 11.
        var start = agreePrefix.length
        var end = start + userProtocolName.length
        span.setSpan(protocolClick,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)        //用户协议

        val privacyClick = object : ClickableSpan(){
            override fun onClick(p0: View) {
                val bundle = Bundle()
                bundle.putString("h5_title",userPrivacyName)
                bundle.putString("h5_url",userPrivacy)
                ARouter.getInstance().build("/web/CommWebViewActivity").withBundle(
                    "router_bundle",
                    bundle
                ).navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // The privacy span is measured back from the end. Continuing the example, the content is 7
        // + 4 + 1 + 4 = 16 characters, so start is 12 and end is 16.
        start = content.length - userPrivacyName.length
        end = content.length
        span.setSpan(privacyClick,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)        //隐私协议

        span.setSpan(ForegroundColorSpan(this.getColors(R.color.C_999999)),0,agreePrefix.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //协议前部分字体

        span.setSpan(ForegroundColorSpan(this.getColors(R.color.C_423BB8)),agreePrefix.length,agreePrefix.length + userProtocolName.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //用户协议《》

        // start - 1 is the joining character 和 between the two names, at index 11 in the example,
        // and it gets the grey prefix colour.
        if (userPrivacyName.isNotEmpty()) span.setSpan(ForegroundColorSpan(this.getColors(R.color.C_999999)),start - 1,start,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //隐私协议前的字符
        span.setSpan(ForegroundColorSpan(this.getColors(R.color.C_423BB8)),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //隐私协议《》
        // LinkMovementMethod is needed for the ClickableSpan onClick handlers to receive taps.
        tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        tvProtocol.text = span
    }

}
