/*
 * Binds one case row: the avatar, the name, the condition text, and optional help and title lines
 * whose visibility depends on the data.
 */
package com.brivonex.caseanalyse.ui.analysis.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.data.CaseModel
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.image.loader.displayImage

class CaseListAdapter(layoutResId: Int, data: MutableList<CaseModel>?) :
    BaseQuickAdapter<CaseModel, BaseViewHolder>(layoutResId, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CaseModel) {
        holder.getView<ImageView>(R.id.ci_head).displayImage(item.photoUrl, R.drawable.common_bg_head)
        holder.setText(R.id.tv_realName, item.realName)
        holder.setText(R.id.tv_condition_description, StringBuilder("病情描述：").append(item.repContent))
        holder.getView<TextView>(R.id.hopeHelp).run {
            // The line is hidden only for a null or empty need, so a need of " " still shows the
            // line with its prefix.
            if (!item.need.isNullOrEmpty()) {
                visibility = View.VISIBLE
                text = StringBuilder("希望获得的帮助：").append(item.need)
            } else {
                visibility = View.GONE
            }
        }
        holder.getView<TextView>(R.id.tv_condition_title).run {
            // Unlike the help line, this check is for blank, so a title made only of spaces hides
            // the view.
            if (!item.title.isNullOrBlank()) {
                visible()
                text = StringBuilder("咨询问题：").append(item.title)
            } else {
                gone()
            }
        }
        // The time text comes from the model's own getTimeStr.
        holder.setText(R.id.tv_consultationTime, item.getTimeStr())
    }
}
