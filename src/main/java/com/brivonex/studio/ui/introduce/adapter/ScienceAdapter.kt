/*
 * Fills research achievement rows for a BaseQuickAdapter list with a title and summary; one
 * adapter-wide flag, set through setShowMoreIv, shows the more icon and limits the summary to two
 * lines.
 */
package com.brivonex.studio.ui.introduce.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.studio.R
import com.brivonex.studio.data.ResearchAchievement

class ScienceAdapter(layoutResId: Int, data: MutableList<ResearchAchievement>?) :
    BaseQuickAdapter<ResearchAchievement, BaseViewHolder>(layoutResId, data) {

    //是否显示更多图标，默认不显示
    private var mShowMore = false

    override fun convert(holder: BaseViewHolder, item: ResearchAchievement) {
        // Both branches run so a recycled row does not keep an earlier item's deleted state.
        if (item.isDeleteState) {
            gone(holder.itemView)
        }else {
            visible(holder.itemView)
        }
        holder.setText(R.id.tv_title, item.achName)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        tvContent.text = item.summary
        val ivMore = holder.getView<ImageView>(R.id.iv_more)
        if (mShowMore) {
            visible(ivMore)
            // With the icon shown, the summary is fixed at two lines high, so longer text is cut
            // off.
            tvContent.setLines(2)
        }else {
            gone(ivMore)
        }
    }


    /**
     * 设置显示‘更多’图标
     */
    fun setShowMoreIv(showMore: Boolean) {
        this.mShowMore = showMore
    }

}
