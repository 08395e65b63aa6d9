/*
 * Fills one row of the course collection list from a CourseCollectionItemData: the title, the
 * speaker introduction, a study summary line and a rounded cover image. The caller chooses the row
 * layout, which must contain each view id used in convert.
 */
package com.brivonex.course.ui.collection

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.course.R
import com.brivonex.course.data.CourseCollectionItemData
import com.brivonex.image.loader.ImageLoader

import java.util.ArrayList

class CourseAdapter(
    layoutRes: Int,
    listData: ArrayList<CourseCollectionItemData>
) : BaseQuickAdapter<CourseCollectionItemData, BaseViewHolder>(layoutRes, listData) {
    override fun convert(holder: BaseViewHolder, item: CourseCollectionItemData) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_speaker_introduce, item.liveSpeakerIntroduce)
        // The study count and class hours come already combined in one string from the item, so
        // this adapter does no formatting.
        holder.setText(R.id.tv_learn_course, item.getStudyNumAndClassHourStr())
        // Passes a corner value of 5 and a mipmap placeholder to ImageLoader; the row layout must
        // contain an ImageView with id iv_cover.
        ImageLoader.displayCornerImage(
            context,
            item.coverUrl,
            5,
            holder.getView<ImageView>(R.id.iv_cover),
            R.mipmap.commres_holder_two
        )
    }

}
