/*
 * Shows disease rows with a check icon, and marks a row selected when its name equals the name of
 * any entry given to setSelectResultList. Selection is worked out again from that list on every
 * bind, so callers must set the list before they refresh the adapter.
 */
package doctor.electronic.prescription.ui.prescription.disease

import android.widget.ImageView
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.SicknessListItemData

class DiseaseListAdapter(layoutResId: Int, data: MutableList<SicknessListItemData>?) :
    BaseQuickAdapter<SicknessListItemData, BaseViewHolder>(layoutResId, data) {


    /**
     * The entries are copied in by setSelectResultList, so later changes to the caller's list have
     * no effect until it is called again.
     */
    val mResultList = ArrayList<SicknessListItemData>()
    fun setSelectResultList(resultList: List<SicknessListItemData>) {
        mResultList.clear()
        mResultList.addAll(resultList)
    }

    override fun convert(holder: BaseViewHolder, item: SicknessListItemData) {
        holder.setText(R.id.tv_disease, item.name)
        val ivSel = holder.getView<ImageView>(R.id.iv_sel)
        // The flag is stored on the item itself, so it is reset first; without this, a row that
        // left the selection would keep its old check after rebinding.
        item.hasSelect = false
        if (mResultList.size > 0) {
            for (data in mResultList) {
                if (data.name.equals(item.name)) {
                    item.hasSelect = true
                }
            }
        }
        ivSel.isSelected = item.hasSelect
        if (ivSel.isSelected) {
            ivSel.setImageResource(R.drawable.prescription_icon_check_sel)
        } else {
            ivSel.setImageResource(R.drawable.prescription_icon_check_nor)
        }
    }
}
