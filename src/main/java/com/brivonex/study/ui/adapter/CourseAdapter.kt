/*
 * Fills each course row with the title, a summary of study count and class hours, the speaker
 * introduction and the cover image from CoursesInfoItemData.
 */
package com.brivonex.study.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.image.loader.displayImage
import com.brivonex.study.R
import com.brivonex.study.data.CoursesInfoItemData

/**
 * 课程列表
 */
class CourseAdapter(layoutRes: Int, listData: ArrayList<CoursesInfoItemData>) :
    BaseQuickAdapter<CoursesInfoItemData, BaseViewHolder>(layoutRes, listData) {
    /**
     * Runs once per bound row. The layout given as layoutRes must hold tv_title, tv_short_info,
     * tv_speak and iv_cover, since each is looked up by id.
     */
    public override fun convert(holder: BaseViewHolder, item: CoursesInfoItemData) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_short_info, item.getStudyNumAndClassHourStr())
        holder.setText(R.id.tv_speak, item.speakerIntroduce)
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        ivCover.displayImage(item.coverUrl)
    }
}
