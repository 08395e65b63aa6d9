/*
 * Binds each disease entry to a list row inside convert, picking one of three show/hide patterns
 * for the add icon, name text and delete icon from the item's flags.
 */
package doctor.electronic.prescription.ui.prescription

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.SicknessListItemData

class DiseaseSelectAdapter(layoutResId: Int, data: List<SicknessListItemData>?) :
    BaseQuickAdapter<SicknessListItemData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: SicknessListItemData) {
        // justShow is tested before isAdd, so an item with both flags takes the first branch. Only
        // isAdd items pass true for the add icon, and only items with neither flag pass true for
        // the delete icon.
        when {
            item.justShow -> {
                holder.setGone(R.id.iv_add_disease, false)
                holder.setGone(R.id.tv_disease, true)
                holder.setGone(R.id.iv_del, false)
                holder.setText(R.id.tv_disease, item.name)
            }
            item.isAdd -> {
                holder.setGone(R.id.iv_add_disease, true)
                holder.setGone(R.id.tv_disease, false)
                holder.setGone(R.id.iv_del, false)
            }
            else -> {
                holder.setGone(R.id.iv_add_disease, false)
                holder.setGone(R.id.tv_disease, true)
                holder.setGone(R.id.iv_del, true)
                holder.setText(R.id.tv_disease, item.name)
            }
        }

    }
}
