/*
 * Renders each label string of a patient as one chip in the nested list that PatientListAdapter
 * builds, writing the string into tv_content.
 */
package com.brivonex.patient.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.patient.R

class PatientListTagAdapter(layoutRes: Int, listData: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes, listData) {
    /**
     * One label of a patient, from PatientListData.labels.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_content, item)
    }
}
