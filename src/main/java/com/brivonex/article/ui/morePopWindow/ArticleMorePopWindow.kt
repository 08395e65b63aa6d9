package com.brivonex.article.ui.morePopWindow

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivonex.article.R
import com.brivonex.article.data.ArticleMorePopWindowClickStatus
import com.brivonex.article.data.ArticleMorePopWindowData
import com.brivonex.article.databinding.ArticleListMoreDialogBinding
import com.brivonex.article_export.data.ArticleDataStateEnum
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import razerdp.basepopup.BasePopupWindow

/**
 * The "more" menu of an article (list row or detail title bar). The entries follow the article's
 * state: a draft can be edited, a published article shared or withdrawn, and every article
 * deleted. A tap closes the menu and reports the entry's [ArticleMorePopWindowClickStatus].
 */
class ArticleMorePopWindow(context: Context, layoutId: Int) : BasePopupWindow(context) {

    private val mBinding: ArticleListMoreDialogBinding
    private var mListener: ArticlePopClick? = null
    private val mAdapter = object : BaseQuickAdapter<ArticleMorePopWindowData, BaseViewHolder>(
        R.layout.article_list_more_dialog_item
    ) {
        override fun convert(holder: BaseViewHolder, item: ArticleMorePopWindowData) {
            holder.setText(R.id.tv_title, item.title)
            holder.setImageResource(R.id.iv_icon, item.iconImage)
        }
    }

    init {
        setContentView(layoutId)
        mBinding = ArticleListMoreDialogBinding.bind(contentView)
        mBinding.rvList.layoutManager = LinearLayoutManager(context)
        mBinding.rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            mListener?.onPopClick(mAdapter.data[position].type)
        }
    }

    /**
     * Builds the entries for an article in [state]. [fromDetail] is true when the menu hangs
     * under the detail title bar (arrow at the right edge), false under a list row's more icon.
     * [typeInt] is ArticleDetailData/ArticleListNewData.getTypeToInt(): 19 (LEARNING) articles
     * are only editable while they are drafts.
     */
    fun resetArticleUIWith(state: ArticleDataStateEnum, fromDetail: Boolean, typeInt: Int) {
        val items = arrayListOf<ArticleMorePopWindowData>()
        when (state) {
            ArticleDataStateEnum.AVAILABLE -> {
                items.add(item(R.string.article_more_share, R.drawable.article_more_share, ArticleMorePopWindowClickStatus.ARTICLE_LIST_SHARE))
                if (typeInt != 19) {
                    items.add(item(R.string.article_more_edit, R.drawable.article_more_edit, ArticleMorePopWindowClickStatus.ARTICLE_LIST_EDIT))
                }
                items.add(item(R.string.article_more_cancel_publish, R.drawable.article_more_cancel, ArticleMorePopWindowClickStatus.ARTICLE_LIST_CANCEL_PUBLISH))
            }
            ArticleDataStateEnum.PREPARED -> {
                items.add(item(R.string.article_more_cancel_publish, R.drawable.article_more_cancel, ArticleMorePopWindowClickStatus.ARTICLE_LIST_CANCEL_PUBLISH))
            }
            ArticleDataStateEnum.DRAFT -> {
                items.add(item(R.string.article_more_edit, R.drawable.article_more_edit, ArticleMorePopWindowClickStatus.ARTICLE_LIST_EDIT))
            }
            else -> {}
        }
        items.add(item(R.string.article_more_delete, R.drawable.article_more_delete, ArticleMorePopWindowClickStatus.ARTICLE_LIST_DELETE))
        mAdapter.setList(items)
        (mBinding.ivArrow.layoutParams as LinearLayout.LayoutParams).gravity =
            if (fromDetail) Gravity.END else Gravity.CENTER_HORIZONTAL
        mBinding.ivArrow.visibility = View.VISIBLE
    }

    fun setOnSelectListener(listener: ArticlePopClick) {
        mListener = listener
    }

    /** The entries shown, in order (read by the screens' tests through the adapter). */
    fun getItems(): List<ArticleMorePopWindowData> = mAdapter.data

    private fun item(title: Int, icon: Int, type: ArticleMorePopWindowClickStatus) =
        ArticleMorePopWindowData(context.getString(title), icon, type)
}
