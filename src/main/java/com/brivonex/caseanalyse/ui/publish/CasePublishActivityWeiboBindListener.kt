/*
 * Tracks the outcome of Weibo authorization for the publish screen. Each callback logs its name,
 * then calls weiboBind and sets mUserWeibo with the same flag. The flag is true after a successful
 * authorization or token refresh, and false after a failure, a mismatch or a cancel.
 */
package com.brivonex.caseanalyse.ui.publish

import com.elvishew.xlog.XLog
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.brivonex.weibo_export.service.AccessTokenListener

 class CasePublishActivityWeiboBindListener(private val activity: CasePublishActivity) : AccessTokenListener {


    override fun onSuccessOauth(token: Oauth2AccessToken?) {
        XLog.e("onSuccessOauth")
        // weiboBind is called before mUserWeibo is updated, so any read of mUserWeibo inside it
        // sees the old value.
        activity.weiboBind(true)
        activity.mUserWeibo = true
    }

    override fun onFailedOauth() {
        XLog.e("onFailedOauth")
        activity.weiboBind(false)
        activity.mUserWeibo = false
    }

    override fun onSuccessRefresh() {
        XLog.e("onSuccessRefresh")
        activity.weiboBind(true)
        activity.mUserWeibo = true
    }

    override fun onFailedRefresh(errorMsg: String?) {
        XLog.e("onFailedRefresh")
        activity.weiboBind(false)
        activity.mUserWeibo = false
    }

    override fun onNotMatch() {
        XLog.e("onNotMatch")
        activity.weiboBind(false)
        activity.mUserWeibo = false
    }

    override fun onCancel() {
        XLog.e("onCancel")
        activity.weiboBind(false)
        activity.mUserWeibo = false
    }
}
