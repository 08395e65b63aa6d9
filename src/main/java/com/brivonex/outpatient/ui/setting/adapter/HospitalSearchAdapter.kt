/*
 * Binds each HospitalData row of a hospital search list. The address is shown unchanged. The
 * hospital name is shown with its keyword tinted in C_423BB8 when the item's own keyWord occurs in
 * it. Each item carries its own keyword, so the adapter holds no search state of its own.
 */
package com.brivonex.outpatient.ui.setting.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvishew.xlog.XLog
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.HospitalData

/**
 * 添加关注医院数据就诊医院适配
 */
class HospitalSearchAdapter(@LayoutRes layoutResId: Int, data: MutableList<HospitalData>?) :
    BaseQuickAdapter<HospitalData, BaseViewHolder>(layoutResId, data) {
    /**
     * Runs for every bound row, including recycled ones, so both branches assign the name text and
     * replace any span left from an earlier item.
     */
    override fun convert(holder: BaseViewHolder, item: HospitalData) {
        holder.setText(R.id.tv_hospital_address, item.visitHospitalAddress)
        val tvHospital = holder.getView<TextView>(R.id.tv_hospital_name)
        item.run {
            // Only the first occurrence of keyWord is coloured, and the match is case-sensitive.
            // With a null, empty or unmatched keyword, the name is shown without colouring.
            if (!visitHospitalName.isNullOrEmpty() && !keyWord.isNullOrEmpty() && visitHospitalName!!.contains(
                    keyWord!!
                )
            ) {
                val spannableString = SpannableString(visitHospitalName!!)
                val startIndex = visitHospitalName!!.indexOf(keyWord!!)
                // Example: name "ABC Hospital" with keyWord "BC" gives startIndex 1 and endIndex
                // 3, so the span covers indices 1 and 2 because the end is exclusive.
                val endIndex = keyWord!!.length + startIndex
                // Logs the span bounds at error level on every bind that colours a match.
                XLog.e("startIndex------$startIndex")
                XLog.e("endIndex------$endIndex")
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at
                // either edge.
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.C_423BB8
                        )
                    ),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvHospital.text = spannableString
            } else {
                tvHospital.text = visitHospitalName
            }
        }
    }
}
