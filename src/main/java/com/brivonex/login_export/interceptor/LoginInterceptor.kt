/*
 * Gates ARouter navigation by login state. ARouter calls init to store the context and fetch the
 * LoginService provider, then calls process for each navigation. Only routes whose postcard extra
 * equals 100 are checked; all others continue at once. For a checked route, a logged-out user
 * starts the service's prefetch flow and the navigation is interrupted. A logged-in user in state
 * X or A is sent to a fixed login page unless that page is already the target. Each branch makes
 * one onContinue or onInterrupt call when the callback is non-null.
 */
package com.brivonex.login_export.interceptor

import android.content.Context
import android.os.Bundle

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService

/**
 * Registered with ARouter as an interceptor with priority 10, so process runs before the target
 * route opens.
 */
@Interceptor(priority = 10)
class LoginInterceptor : IInterceptor {
    @JvmField
    var mContext: Context? = null
    @JvmField
    var mLoginSer: LoginService? = null

    /**
     * Returns the cached provider, looking it up through ARouter if init has not set it; the !!
     * throws NullPointerException if that lookup returns null.
     */
    val loginSer: LoginService
        get() {
            if (mLoginSer == null) {
                mLoginSer =
                    ARouter.getInstance().navigation(LoginService::class.java)
            }
            return mLoginSer!!
        }

    /**
     * ARouter框架中的路由拦截器
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        var extra = postcard?.extra
        // Any extra other than 100, for example 0, skips every login check.
        if (extra == null || extra != 100) {
            //没有添加需要确认参数标识的界面不作认证信息确认
            toNextPage(postcard, callback)
        } else {
            if (loginSer.isLogin()) {
                val userState = loginSer.getUserState()
                // Only X and A need a redirect; any other state of a logged-in user, such as Y,
                // continues.
                if ((userState == "X") || (userState == "A")) {
                    //已经登录需要执行状态验证
                    toConfirmVerify(postcard, callback)
                } else {
                    toNextPage(postcard, callback)
                }
            } else {
                toLogin(postcard, callback)
            }
        }
    }

    override fun init(context: Context?) {
        mContext = context
        mLoginSer = ARouter.getInstance().navigation(LoginService::class.java)
    }

    /**
     * 未登录处理
     */
    fun toLogin(postcard: Postcard?, callback: InterceptorCallback?) {
        // Hands the blocked path and its extras to the service with loginOut false, then stops the
        // original navigation.
        loginSer.queryPrefetchNumber(postcard?.path, postcard?.extras, false)
        callback?.onInterrupt(null)
    }


    /**
     * 已登录处理
     */
    fun toConfirmVerify(postcard: Postcard?, callback: InterceptorCallback?) {
        val userState = loginSer.getUserState()
        when (userState) {
            "Y" -> toNextPage(postcard, callback)
            "I" -> callback?.onInterrupt(null)
            "X" -> {
                //账号注销处理
                if (postcard?.path == "/login/ShowResultActivity") {
                    toNextPage(postcard, callback)
                } else {
                    // Any other target is replaced by the result page, which is told through
                    // router_bundle to show the user_logout case; the original navigation is
                    // interrupted after the new one starts.
                    val bundle = Bundle()
                    bundle.putString(
                        "show_result_type",
                        "user_logout"
                    )
                    ARouter.getInstance().build("/login/ShowResultActivity")
                        .withBundle("router_bundle", bundle).navigation()
                    callback?.onInterrupt(null)
                }
            }
            "A" -> { //首次认证界面
                // The first-verification page itself is let through, so a redirect to it is not
                // redirected again if that page is guarded.
                if (postcard?.path == "/login/StepFourActivity") {
                    toNextPage(postcard, callback)
                } else {
                    ARouter.getInstance().build("/login/StepFourActivity")
                        .navigation()
                    callback?.onInterrupt(null)
                }
            }
            else -> toNextPage(postcard, callback)
        }
    }


    /**
     * 继续执行界面跳转
     */
    fun toNextPage(postcard: Postcard?, callback: InterceptorCallback?) {
        // Passes the unchanged postcard back to ARouter, so the next interceptor or the target
        // runs.
        callback?.onContinue(postcard)
    }

}
