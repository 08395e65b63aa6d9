/*
 * Fills one list row per collected news item with a title, a read and comment count line and a
 * rounded cover image.
 */
package com.brivonex.study.ui.collection

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.study.R
import com.brivonex.study.data.CollectionNewsData

import com.brivonex.image.loader.ImageLoader

class NewsCollectionAdapter(layoutRes: Int, listData: ArrayList<CollectionNewsData>) :
    BaseQuickAdapter<CollectionNewsData, BaseViewHolder>(layoutRes, listData) {
    /**
     * Both branches of each check set the same view, so a reused holder never keeps the previous
     * item's title or count text.
     */
    override fun convert(holder: BaseViewHolder, item: CollectionNewsData) {
        // Any state other than 127 shows the "article deleted" title
        if (item.state != 127) {
            holder.setText(R.id.tv_title, context.getString(R.string.comm_article_has_deleted))
        } else {
            holder.setText(R.id.tv_title, item.title)
        }
        // With zero comments only readNum fills comm_read_num, e.g. 40 reads gives that string
        // with 40; otherwise readNum then commentNum fill comm_read_comment_num.
        if (item.commentNum == 0) {
            holder.setText(R.id.tv_share_comment_num, String.format(context.getString(R.string.comm_read_num), item.readNum))
        } else {
            holder.setText(R.id.tv_share_comment_num, String.format(context.getString(R.string.comm_read_comment_num), item.readNum, item.commentNum))
        }
        ImageLoader.displayCornerImage(context, item.cover, 5, holder.getView<ImageView>(R.id.iv_cover), R.mipmap.commres_holder_two)
    }
}
