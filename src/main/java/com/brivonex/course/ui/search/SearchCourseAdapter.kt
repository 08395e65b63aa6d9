/*
 * Binds one course search result row: an optional keyword line, the title, the speaker
 * introduction, the study-number and class-hour text, and a rounded cover image loaded through
 * ImageLoader.
 */
package com.brivonex.course.ui.search

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.course.R
import com.brivonex.course.data.CourseSearchItemData
import com.brivonex.image.loader.ImageLoader

/**
 * 搜索课程列表
 */
class SearchCourseAdapter(layoutRes: Int, listData: ArrayList<CourseSearchItemData>) :
    BaseQuickAdapter<CourseSearchItemData, BaseViewHolder>(layoutRes, listData) {
    override fun convert(holder: BaseViewHolder, item: CourseSearchItemData) {
        val llKeyWord = holder.getView<LinearLayout>(R.id.ll_key_word)
        val viewLine = holder.getView<View>(R.id.view_bottom_line)
        // The keyword line and the bottom divider never show together. A null or empty keyword
        // hides the keyword line and shows the divider; any other keyword shows the line, rendered
        // from HTML, and hides the divider.
        if (TextUtils.isEmpty(item.keyword)) {
            llKeyWord.visibility = View.GONE
            viewLine.visibility = View.VISIBLE
        } else {
            llKeyWord.visibility = View.VISIBLE
            viewLine.visibility = View.GONE
            // The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT exists only from API
            // level 24.
            holder.setText(
                R.id.tv_key_word, Html.fromHtml(
                    item.getKeywordStr(),
                    Html.FROM_HTML_MODE_COMPACT
                )
            )
        }
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_speaker_introduce, item.liveSpeakerIntroduce)
        holder.setText(R.id.tv_learn_course, item.getStudyNumAndClassHourStr())
        ImageLoader.displayCornerImage(
            context, item.coverUrl, 5,
            holder.getView<ImageView>(R.id.iv_cover), R.mipmap.commres_holder_two
        )
    }

}
