/*
 * Binds each community item to the news row layout, filling its title and its read and comment
 * count text. It loads the cover image with rounded corners and a placeholder shown until the
 * image loads.
 */
package com.brivonex.community.tab

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.community.R
import com.brivonex.community.data.CommunityData
import com.brivonex.image.loader.ImageLoader

class CommunityAdapter(layoutRes: Int, listData: MutableList<CommunityData>) :
    BaseQuickAdapter<CommunityData, BaseViewHolder>(layoutRes, listData) {

    override fun convert(holder: BaseViewHolder, item: CommunityData) {
        holder.run {
            setText(R.id.tv_title, item.title)
            // The count text is built by the item itself from the holder's context.
            setText(R.id.tv_share_comment_num, item.getReadAndCommentNum(context))
            ImageLoader.displayCornerImage(context, item.cover, 5, getView<ImageView>(R.id.iv_cover), R.mipmap.commres_holder_two)
        }
    }
}
