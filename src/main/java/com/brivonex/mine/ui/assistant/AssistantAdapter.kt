/*
 * Binds the assistant chat list. Each row shows a timestamp plus an assistant bubble, a doctor
 * bubble, both or neither, depending on the item's two role flags. A bubble shows either the text
 * content or, when the item has pictures, a nested image grid whose column count comes from
 * getSpanCount. Tapping an image opens a preview popup over the whole picture list, starting at
 * the tapped position.
 */
package com.brivonex.mine.ui.assistant

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.image.loader.displayCircleImage
import com.brivonex.image.ui.CheckImgPop
import com.brivonex.mine.R
import com.brivonex.mine.data.AssistantItemData

class AssistantAdapter(
    layoutResId: Int,
    data: MutableList<AssistantItemData>?
) : BaseQuickAdapter<AssistantItemData, BaseViewHolder>(layoutResId, data) {
    /**
     * Rows are recycled, so every optional view is hidden first and only the ones this item needs
     * are shown again. Skipping that reset would leave bubbles or grids from an earlier item
     * visible.
     */
    override fun convert(holder: BaseViewHolder, item: AssistantItemData) {
        holder.run {
            val tvTime = getView<TextView>(R.id.tv_time)
            val llAssistant = getView<LinearLayoutCompat>(R.id.ll_assistant)
            val clDoctor = getView<ConstraintLayout>(R.id.cl_doctor)
            val tvAssistantMsg = getView<TextView>(R.id.tv_assistant_msg)
            val tvDoctorMsg = getView<TextView>(R.id.tv_doctor_msg)
            val rvImgAssistant = getView<RecyclerView>(R.id.rv_img_assistant)
            val rvImgDoctor = getView<RecyclerView>(R.id.rv_img_doctor)

            //初始状态都隐藏
            llAssistant.gone()
            clDoctor.gone()
            tvAssistantMsg.gone()
            tvDoctorMsg.gone()
            rvImgAssistant.gone()
            rvImgDoctor.gone()

            tvTime.visible()
            tvTime.text = item.createTime

            // The two flags are checked independently rather than as else-if, so an item with both
            // set shows both bubbles, and one with neither shows only the time.
            if (item.isAssistant) {
                llAssistant.visible()
                getView<ImageView>(R.id.iv_assistant).displayCircleImage(item.headImgUrl)
                if (item.pictureUrls.isNullOrEmpty()) {
                    tvAssistantMsg.visible()
                    tvAssistantMsg.text = item.content
                } else {
                    rvImgAssistant.visible()
                    // A fresh ImgAdapter and layout manager are created on every bind. With 5
                    // pictures, getSpanCount returns 3, giving rows of 3 and 2.
                    val mImgAdapter = ImgAdapter(R.layout.mine_doctor_assistant_img_item, item.pictureUrls)
                    rvImgAssistant.layoutManager = GridLayoutManager(context, getSpanCount(item.pictureUrls.size))
                    rvImgAssistant.adapter = mImgAdapter
                    mImgAdapter.setOnItemClickListener { _, _, position ->
                        CheckImgPop(context, item.pictureUrls, position).showPopupWindow()
                    }
                }
            }

            // Mirrors the assistant branch using the doctor views, and the same headImgUrl field
            // supplies the avatar for either role.
            if (item.isDoctor) {
                clDoctor.visible()
                getView<ImageView>(R.id.iv_doctor).displayCircleImage(item.headImgUrl)
                if (item.pictureUrls.isNullOrEmpty()) {
                    tvDoctorMsg.visible()
                    tvDoctorMsg.text = item.content
                } else {
                    rvImgDoctor.visible()
                    val mImgAdapter = ImgAdapter(R.layout.mine_doctor_assistant_img_item, item.pictureUrls)
                    rvImgDoctor.layoutManager = GridLayoutManager(context, getSpanCount(item.pictureUrls.size))
                    rvImgDoctor.adapter = mImgAdapter
                    mImgAdapter.setOnItemClickListener { _, _, position ->
                        CheckImgPop(context, item.pictureUrls, position).showPopupWindow()
                    }
                }
            }
        }
    }

    /**
     *@param listSize 图片数量
     *@return span数量，最多3列
     **/
    fun getSpanCount(listSize: Int): Int {
        // Caps the grid at 3 columns: 1 to 3 pictures give that many columns, and 7 pictures give
        // 3. It is only called after an emptiness check, so listSize is at least 1 there.
        return if (listSize > 3) {
            3
        } else {
            listSize
        }
    }
}
