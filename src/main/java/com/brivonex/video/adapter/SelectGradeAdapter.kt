/*
 * Binds each ActivityGradeData in the list to one row of the given layout, showing only its name
 * in tv_grade_name; the id is not displayed.
 */
package com.brivonex.video.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.video.R
import com.brivonex.video.data.ActivityGradeData

import java.util.ArrayList

class SelectGradeAdapter( layoutRes: Int, listData: ArrayList<ActivityGradeData>) :
        BaseQuickAdapter<ActivityGradeData, BaseViewHolder>(layoutRes, listData) {
    override fun convert(holder: BaseViewHolder, item: ActivityGradeData) {
        holder.setText(R.id.tv_grade_name, item.name)
    }
}
