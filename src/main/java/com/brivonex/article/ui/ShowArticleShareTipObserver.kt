/*
 * Shows the auto-share tip dialog when the config reply asks for it, and wires its two buttons to
 * the shared cancel and open listeners.
 */
package com.brivonex.article.ui

import com.brivonex.article.data.DoctorConfigeTipsData
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.dialog.comm.CommDialog
import e.u.w_2

/**
 * 展示文章分享提示回调
 */
class ShowArticleShareTipObserver(private val activity: ArticleDetailsActivity) : w_2<Response<DoctorConfigeTipsData>> {

  override fun a(response: Response<DoctorConfigeTipsData>) {
    response.handleResponse(
      onSuccess = {
        val result = response.data
        if (result?.hasTips == true) {
          CommDialog.Builder(activity)
            .setTitle("开启自动分享")
            .setMessage(result.tipsText)
            .setNegativeButton("取消", ShareTipCancelListener)
            .setPositiveButton("去开启", ShareTipOpenListener)
            .show()
        }
      })
  }
}
