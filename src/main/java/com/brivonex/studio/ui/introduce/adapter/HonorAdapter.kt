/*
 * Fills personal honor rows for a BaseQuickAdapter list, each with an optional summary and an
 * optional four-column image grid. Image taps reach the listener from setOnItemClick as the honor
 * row's position.
 */
package com.brivonex.studio.ui.introduce.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.studio.R
import com.brivonex.studio.data.ImageData
import com.brivonex.studio.data.PersonalHonor

class HonorAdapter(layoutResId: Int, data: MutableList<PersonalHonor>) :
    BaseQuickAdapter<PersonalHonor, BaseViewHolder>(layoutResId, data) {

    //标签的备注是否显示更多，默认不显示
    private var mRemarkShowMore = false
    private var mItemClickListener: OnItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: PersonalHonor) {
        // Both branches run so a recycled row does not keep an earlier item's deleted state.
        if (item.isDeleteState) {
            gone(holder.itemView)
        }else {
            visible(holder.itemView)
        }
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // The two-line cap applies only while the flag is off.
        if (!mRemarkShowMore) {
            tvTitle.maxLines = 2
        }
        // A null or empty summary removes the title view entirely.
        if (item.summary.isNullOrEmpty()){
            gone(tvTitle)
        }else {
            visible(tvTitle)
            holder.setText(R.id.tv_title, item.summary)
        }
        val rvImg = holder.getView<RecyclerView>(R.id.rv_img)
        if (item.imgList.isEmpty()) {
            gone(rvImg)
        }else {
            visible(rvImg)
            val imgList = arrayListOf<ImageData>()
            item.imgList.forEach {
                imgList.add(ImageData(false, it, null))
            }
            // A fresh adapter and layout manager are made on each bind, so the grid matches the
            // currently bound item.
            val adapter = ImageAdapter(R.layout.studio_img_item,imgList)
            rvImg.layoutManager = GridLayoutManager(context,4)
            rvImg.adapter = adapter
            // layoutPosition is read at tap time, giving the row's current position; the tapped
            // image's index is not passed on.
            adapter.setOnItemClickListener { _, _, _ ->
                mItemClickListener?.onItemClick(holder.layoutPosition)
            }
        }
    }

    /**
     * 点击事件
     */
    fun setOnItemClick(listener: OnItemClickListener) {
        this.mItemClickListener = listener
    }

    /**
     * 设置标签的备注是否显示更多
     */
    fun setRemarkShowMore(isShowMore: Boolean) {
        this.mRemarkShowMore = isShowMore
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

}
