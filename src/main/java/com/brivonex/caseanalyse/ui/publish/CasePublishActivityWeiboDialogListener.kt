/*
 * A Weibo token listener that acts only on a successful token refresh, marking the account bound
 * through weiboBind(true) and mUserWeibo. Every other callback, including a successful
 * authorization, does nothing.
 */
package com.brivonex.caseanalyse.ui.publish

import com.elvishew.xlog.XLog
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.brivonex.weibo_export.service.AccessTokenListener

 class CasePublishActivityWeiboDialogListener(private val activity: CasePublishActivity) :
    AccessTokenListener {

    override fun onSuccessOauth(token: Oauth2AccessToken?) {
    }


    override fun onFailedOauth() {
    }

    override fun onSuccessRefresh() {
        XLog.e("onSuccessRefresh")
        activity.weiboBind(true)
        activity.mUserWeibo = true
    }

    /**
     * A failure, mismatch or cancel leaves mUserWeibo and the bind state unchanged.
     */
    override fun onFailedRefresh(errorMsg: String?) {}
    override fun onNotMatch() {}
    override fun onCancel() {}

}
