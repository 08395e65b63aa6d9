/*
 * Binds one PatientListData per row of the patient list: avatar, an unread red dot, name, sex and
 * age, remark, last contact time and a service type tag. It also builds a nested flex-wrapped list
 * of the patient's labels, which PatientListTagAdapter renders.
 */
package com.brivonex.patient.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.image.loader.displayImage
import com.brivonex.patient.R
import com.brivonex.patient.data.PatientListData

class PatientListAdapter(layoutRes: Int, listData: ArrayList<PatientListData>) :
    BaseQuickAdapter<PatientListData, BaseViewHolder>(layoutRes, listData) {
    override fun convert(holder: BaseViewHolder, item: PatientListData) {
        // 患者头像
        val ivHeader = holder.getView<ImageView>(R.id.iv_header)
        // 未查看红点是否显示
        val redView = holder.getView<View>(R.id.red_view)
        // 患者姓名
        val tvName = holder.getView<TextView>(R.id.tv_name)
        // 患者性别 + 年龄
        val tvSexAge = holder.getView<TextView>(R.id.tv_sex_age)
        // 患者备注
        val tvRemark = holder.getView<TextView>(R.id.tv_remark)
        // 最近联系
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        // 患者服务类型标签
        val tvTag = holder.getView<TextView>(R.id.tv_tag)
        // 患者自定义标签
        val rvList = holder.getView<RecyclerView>(R.id.rv_list)

        // 加载患者头像
        ivHeader.displayImage(item.photoPicUrl, R.mipmap.commres_holder_doctor_head)
        // showRedPoint is nullable, so only an explicit true shows the dot, and null hides it like
        // false.
        if (item.showRedPoint == true) {
            redView.visible()
        } else {
            redView.gone()
        }

        tvName.text = item.patientName
        // Sex and age are separated by two spaces.
        tvSexAge.text = "${item.remakeSex()}  ${item.patientNewAge}"

        tvRemark.text = "备注:" + item.remark

        tvTime.text = "最近联系 " + item.time
        // The server-provided description takes priority, and remakeServerType is used only when
        // it is null or empty.
        if (item.serverTypeDesc.isNullOrEmpty()) {
            tvTag.text = item.remakeServerType()
        } else {
            tvTag.text = item.serverTypeDesc
        }

        // Null or empty labels hide the nested list. Otherwise a fresh layout manager and adapter
        // are attached on every bind, so a recycled row never keeps the previous patient's labels.
        if (item.labels.isNullOrEmpty()) {
            rvList.gone()
        } else {
            rvList.visible()
            val layoutManager = FlexboxLayoutManager(context)
            rvList.layoutManager = layoutManager
            layoutManager.flexWrap = FlexWrap.WRAP
            rvList.adapter = PatientListTagAdapter(R.layout.patient_list_tag_item, item.labels)
        }

    }

}
