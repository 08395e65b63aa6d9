/*
 * Binds a share sheet's views to actions on one article: dismissing, forwarding it to the fragment
 * with an integer share code, opening it, or copying its web URL.
 */
package com.brivonex.article.ui

import android.view.View
import android.widget.TextView
import com.brivonex.article.R
import com.brivonex.article_export.data.ArticleListNewData
import lib.common.ext.click
import lib.common.util.clipboard.ClipboardHelper
import lib.common.widget.dialog.CommonDialog

class ShareDialogViewListener(
    private val fragment: ArticleListFragment,
    private val data: ArticleListNewData
) : CommonDialog.OnBindViewListener {
    override fun onBindView(dialog: CommonDialog, view: View, pos: Int) {
        val cancelTv: TextView = view.findViewById(R.id.tv_cancel)
        val posterTv: TextView = view.findViewById(R.id.tv_poster)
        val wechatTv: TextView = view.findViewById(R.id.tv_wechat)
        val weiboTv: TextView = view.findViewById(R.id.tv_wei_bo)
        val pqyTv: TextView = view.findViewById(R.id.tv_pyq)
        val copyTv: TextView = view.findViewById(R.id.tv_copy_link)
        // The poster entry is hidden on every bind.
        posterTv.visibility = View.GONE
        cancelTv.click {
            dialog.dismiss()
        }
        // Share entries leave the dialog open and differ only in the code passed.
        pqyTv.click {
            fragment.invokeShareArticle(data, 1)
        }
        wechatTv.click {
            fragment.invokeShareArticle(data, 0)
        }
        weiboTv.click {
            // Dismisses first, then opens the article by id rather than sharing it.
            dialog.dismiss()
            fragment.openArticle(data.articleId)
        }
        copyTv.click {
            // requireContext throws if the fragment is detached; the dialog stays open after
            // copying.
            ClipboardHelper.copy(fragment.requireContext(), data.articleWebUrl)
            fragment.showToast(fragment.getString(R.string.common_copy_link))
        }
    }
}
