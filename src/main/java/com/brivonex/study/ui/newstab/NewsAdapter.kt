/*
 * Fills each row of a BaseQuickAdapter list from one NewsData item. It sets the title and a
 * read-and-comment text that NewsData builds from the adapter context, then passes the cover,
 * corner value 5, the target ImageView and a mipmap resource to ImageLoader.
 */
package com.brivonex.study.ui.newstab

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.ImageLoader
import com.brivonex.study.R
import com.brivonex.study.data.NewsData

class NewsAdapter(layoutRes: Int, listData: MutableList<NewsData>) :
    BaseQuickAdapter<NewsData, BaseViewHolder>(layoutRes, listData) {

    override fun convert(holder: BaseViewHolder, item: NewsData) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_share_comment_num, item.getReadAndCommentNum(context))
        ImageLoader.displayCornerImage(
            context,
            item.cover,
            5,
            holder.getView<ImageView>(R.id.iv_cover),
            R.mipmap.commres_holder_two
        )
    }
}
