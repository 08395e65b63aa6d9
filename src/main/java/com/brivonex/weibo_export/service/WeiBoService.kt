/*
 * Declares a Weibo SDK service as an ARouter provider: SDK setup, an install check, client and web
 * authorization, login and binding that report through AccessTokenListener, sharing, and
 * activity-result hooks. Two default methods adapt it. authorize turns each bindWeiBo callback
 * into WeiboAuthListener calls, and each of those callbacks ends with onAuthEnd. handleAuthResult
 * forwards to onAuthActivityResult.
 */
package com.brivonex.weibo_export.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import com.alibaba.android.arouter.facade.template.IProvider
import com.sina.weibo.sdk.auth.Oauth2AccessToken

interface WeiBoService :  IProvider {

    fun initSDK(context: Context?)

    fun onWeiBoActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?)

    fun onAuthActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?)

    fun onShareActivityResult(data: Intent?)

    fun hasInstallWeiBo(needShowMsg: Boolean? = true): Boolean

    /**
     * 客户端授权
     */
    fun startClientAuth(activity: Activity?)


    /**
     * WEB授权
     */
    fun startWebAuth(activity: Activity?)

    /**
     * 授权
     */
    fun startAuth(activity: Activity?)

    fun weiBoLogin(activity: Activity?, listener: AccessTokenListener)

    fun bindWeiBo(activity: Activity?, listener: AccessTokenListener)

    fun getAccessToken(activity: Activity?, listener: AccessTokenListener)

    fun shareH5Url(shareUrl: String?, title: String?, description: String?, coverBitmap: Bitmap?, activity: Activity?)

    fun shareVideo(activity: Activity?)

    fun shareSingleImage(bitmap: Bitmap?, activity: Activity?)

    fun shareText(activity: Activity?, textContent: String?)

    /**
     * Binding authorization with each step reported on its own (the publish settings' form of
     * bindWeiBo): one outcome, then onAuthEnd.
     */
    fun authorize(activity: Activity?, listener: WeiboAuthListener) {
        // The WeiboAuthListener is wrapped, not passed on, so callers can react to each outcome
        // separately while still getting one onAuthEnd per callback.
        bindWeiBo(activity, object : AccessTokenListener {
            override fun onSuccessOauth(token: Oauth2AccessToken?) {
                listener.onSuccess(token)
                listener.onAuthEnd()
            }

            // A token refresh sends no outcome, only onAuthEnd, so onSuccess fires only when a new
            // token arrives through onSuccessOauth.
            override fun onSuccessRefresh() {
                listener.onAuthEnd()
            }

            override fun onCancel() {
                listener.onCancel()
                listener.onAuthEnd()
            }

            override fun onFailedOauth() {
                listener.onFailure()
                listener.onAuthEnd()
            }

            // An account mismatch goes to onError with a fixed message, not to onFailure, so the
            // caller can show it apart from a failed OAuth.
            override fun onNotMatch() {
                listener.onError("该微博账号与已绑定的账号不一致")
                listener.onAuthEnd()
            }
        })
    }

    /** Hands an activity result to the authorization in progress. */
    fun handleAuthResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        onAuthActivityResult(activity, requestCode, resultCode, data)
    }
}
