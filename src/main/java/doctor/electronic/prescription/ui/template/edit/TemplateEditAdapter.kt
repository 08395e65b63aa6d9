/*
 * Binds one drug per row on the template edit screen: its name, manufacturer, specification, usage
 * text and quantity, shown as "x" followed by the count. A remark line is also shown, but only
 * when the comment has text.
 */
package doctor.electronic.prescription.ui.template.edit

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import doctor.electronic.prescription.R
import doctor.electronic.prescription_export.data.DrugDetailData

class TemplateEditAdapter(layoutRes: Int, listData: MutableList<DrugDetailData>) :
    BaseQuickAdapter<DrugDetailData, BaseViewHolder>(layoutRes, listData) {

    override fun convert(holder: BaseViewHolder, item: DrugDetailData) {
        holder.setText(R.id.tv_drug_name, item.remakeName())
        holder.setText(R.id.tv_manufacturer, "生产厂商：" + item.manufacturer)
        holder.setText(R.id.tv_specification, "规格：" + item.specification)
        holder.setText(R.id.tv_use, item.getUseStr())
        val tv_remark = holder.getView<TextView>(R.id.tv_remark)
        // A null or empty comment hides the remark row entirely. The else branch must call
        // visible, because a recycled holder may still be hidden from an earlier item.
        if (item.comment == null || item.comment!!.isEmpty() == true) {
            tv_remark?.gone()
        } else {
            tv_remark?.visible()
            holder.setText(R.id.tv_remark, "医生备注：" + item.comment)
        }
        holder.setText(R.id.tv_count, "x${item.quantity}")
    }
}
