/*
 * Binds one drug to a row showing its name, manufacturer, specification, usage text, an optional
 * doctor's remark and its quantity. TemplateSelectAdapter creates one of these per template card,
 * over the drugs that getDrugList selects.
 */
package doctor.electronic.prescription.ui.template.select

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible

import doctor.electronic.prescription.R
import doctor.electronic.prescription_export.data.DrugDetailData

/**
 * * desc  : 模板选择适配器
 */
class TemplateSelectItemAdapter(layoutRes: Int, listData: MutableList<DrugDetailData>) :
    BaseQuickAdapter<DrugDetailData, BaseViewHolder>(layoutRes, listData) {

    override fun convert(holder: BaseViewHolder, item: DrugDetailData) {
        holder.setText(R.id.tv_drug_name, item.remakeName())
        holder.setText(R.id.tv_manufacturer, "生产厂商：" + item.manufacturer)
        holder.setText(R.id.tv_specification, "规格：" + item.specification)
        holder.setText(R.id.tv_use, item.gotBusinessUsageDosage())

        val tvRemark = holder.getView<TextView>(R.id.tv_remark)
        // The remark view is hidden for a null or empty comment and made visible otherwise, so a
        // recycled row never keeps the previous drug's visibility.
        if (item.comment.isNullOrEmpty()) {
            tvRemark?.gone()
        } else {
            tvRemark?.visible()
            holder.setText(R.id.tv_remark, "医生备注：" + item.comment)
        }
        holder.setText(R.id.tv_count, "x" + item.quantity)
    }
}
