/*
 * Binds each drug of a prescription template to one list row, showing name, manufacturer,
 * specification, usage and quantity, and showing the doctor's remark line only when the drug has a
 * comment.
 */
package doctor.electronic.prescription.ui.template.list

import android.widget.TextView

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible

import doctor.electronic.prescription.R
import doctor.electronic.prescription_export.data.DrugDetailData

class TemplateListDrugAdapter(
    @LayoutRes layoutRes: Int, listData: MutableList<DrugDetailData>
) : BaseQuickAdapter<DrugDetailData, BaseViewHolder>(layoutRes, listData) {

    public override fun convert(
        holder: BaseViewHolder,
        item: DrugDetailData
    ) {
        holder.setText(R.id.tv_drug_name, item.remakeName())
        holder.setText(R.id.tv_manufacturer, "生产厂商：${item.manufacturer}")
        holder.setText(R.id.tv_specification, "规格：${item.specification}")
        holder.setText(R.id.tv_use, item.gotBusinessUsageDosage())
        // Rows are reused, so the remark view is set visible or gone on every bind rather than
        // only hidden once.
        val tvRemark = holder.getView<TextView>(R.id.tv_remark)
        if (item.comment.isNullOrEmpty()) {
            tvRemark.gone()
        } else {
            tvRemark.visible()
            holder.setText(
                R.id.tv_remark,
                "医生备注：${item.comment}"
            )
        }
        // Quantity is shown with an "x" prefix, so a quantity of 3 reads "x3".
        holder.setText(R.id.tv_count, "x${item.quantity}")
    }
}
