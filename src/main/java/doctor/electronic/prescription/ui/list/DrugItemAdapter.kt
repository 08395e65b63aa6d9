/*
 * Fills one drug row of a prescription with the drug name, labelled manufacturer and
 * specification, a count, the usage and dosage text and an optional remark, reading each value
 * from the DrugDetailData item.
 */
package doctor.electronic.prescription.ui.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible

import doctor.electronic.prescription.R
import doctor.electronic.prescription_export.data.DrugDetailData

class DrugItemAdapter(layoutRes: Int, listData: MutableList<DrugDetailData>) :
    BaseQuickAdapter<DrugDetailData, BaseViewHolder>(layoutRes, listData) {

    override fun convert(holder: BaseViewHolder, item: DrugDetailData) {
        holder.setText(R.id.tv_drug_name, item.remakeName())
        holder.setText(R.id.tv_manufacturer, "生产厂商：${item.manufacturer}")
        holder.setText(R.id.tv_specification, "规格：${item.specification}")
        item.quantity
        // The count is shown only for a positive quantity, e.g. 3 shows "x3"; otherwise it is cleared.
        if (item.quantity > 0) {
            holder.setText(R.id.tv_count, "x${item.quantity}")
        } else {
            holder.setText(R.id.tv_count, "")
        }
        holder.setText(R.id.tv_use, item.gotBusinessUsageDosage())
        // The remark view is hidden when getRemarkStr() is empty and shown again otherwise. Both
        // branches are needed because rows are recycled and would keep the previous item's
        // visibility.
        if (item.getRemarkStr().isEmpty()) {
            holder.getView<View>(R.id.tv_remark).gone()
        } else {
            holder.getView<View>(R.id.tv_remark).visible()
            holder.setText(R.id.tv_remark, item.getRemarkStr())
        }
    }
}
