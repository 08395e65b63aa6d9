/*
 * Weibo access-token listener that logs each outcome through XLog. Only a successful refresh
 * changes state, by marking the given image view as selected. Failures, a cancel and a mismatch
 * are logged and nothing else happens.
 */
package com.garlelin.consult.ui.consult.detail.morefun

import android.widget.ImageView

import com.elvishew.xlog.XLog
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.brivonex.weibo_export.service.AccessTokenListener

class ShowBindWeiBoListener(val imageView: ImageView?) : AccessTokenListener {
    override fun onFailedOauth() {
        XLog.d("onFailedOauth")
    }

    override fun onSuccessOauth(oauth2AccessToken: Oauth2AccessToken?) {
        XLog.d("onSuccessOauth")
    }

    override fun onSuccessRefresh() {
        XLog.d("onSuccessRefresh")
        // A null image view skips the selection, but the log line above still runs.
        imageView?.apply {
            isSelected = true
        }
    }

    override fun onFailedRefresh(msgFailure: String?) {
        XLog.d("onFailedRefresh")
    }

    override fun onNotMatch() {
        XLog.d("onNotMatch")
    }

    override fun onCancel() {
        XLog.d("onCancel")
    }
}
