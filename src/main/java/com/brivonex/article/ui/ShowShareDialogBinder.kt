/*
 * Binds the share dialog's buttons: each handler first dismisses the dialog, then runs its action
 * through ArticleDetailsActivity's static helpers. The poster button is hidden, so only cancel,
 * the two WeChat buttons, Weibo and copy link stay active.
 */
package com.brivonex.article.ui

import android.view.View
import android.widget.TextView
import app.common.dialog.base.BaseDialog
import app.common.ui.util.ViewUtil
import app.common.utils.clipboard.ClipboardUtil
import app.common.view.setOnClick
import com.brivonex.article.R

/**
 * Theme: 分享弹框视图绑定
 */
class ShowShareDialogBinder(private val activity: ArticleDetailsActivity) : BaseDialog.ViewBinder {

  override fun bindView(dialog: BaseDialog, view: View, position: Int) {
    //获取页面视图
    val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
    val tvPoster = view.findViewById<TextView>(R.id.tv_poster)
    val tvWeChat = view.findViewById<TextView>(R.id.tv_wechat)
    val tvWeiBo = view.findViewById<TextView>(R.id.tv_wei_bo)
    val tvPYQ = view.findViewById<TextView>(R.id.tv_pyq)
    val tvCopyLink = view.findViewById<TextView>(R.id.tv_copy_link)
    ViewUtil.hide(tvPoster)
    //相关视图点击事件设置
    tvCancel.setOnClick {
      dialog.dismiss()
    }
    // The second argument picks the WeChat target: 1 for this button, 0 for tvWeChat below.
    tvPYQ.setOnClick {
      dialog.dismiss()
      ArticleDetailsActivity.invokeShareToWeChat(activity, 1)
    }
    tvWeChat.setOnClick {
      dialog.dismiss()
      ArticleDetailsActivity.invokeShareToWeChat(activity, 0)
    }
    tvWeiBo.setOnClick {
      dialog.dismiss()
      ArticleDetailsActivity.invokeOpenShareWeiBo(activity)
    }
    // Copies the article's web URL from the activity's detail data, then confirms with a toast.
    tvCopyLink.setOnClick {
      dialog.dismiss()
      ClipboardUtil.copyText(activity, ArticleDetailsActivity.getArticleDetailData(activity).articleWebUrl)
      activity.showToast(activity.getString(R.string.common_copy_link))
    }

  }

}
