/*
 * Binds each dose unit's name into a list row and picks one of two backgrounds depending on
 * whether that unit is marked as checked. The caller changes the checked flags on the items and
 * refreshes the adapter to move the highlight.
 */
package doctor.electronic.prescription.ui.drug

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import android.view.View

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.DoseUnitData

/**
 * description: 剂量单位adapter
 **/
class SelDoseUnitAdapter(layoutResId: Int, data: MutableList<DoseUnitData>) : BaseQuickAdapter<DoseUnitData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DoseUnitData ) {

        holder.apply {

            setText(R.id.tv_unit, item.name)

            // hasChecked is compared with true, so both false and null get the unchecked
            // background.
            if (item.hasChecked == true) {
                getView<View>(R.id.tv_unit).setBackgroundResource(R.drawable.prescription_shape_1a423bb8_4_solid_423bb8)
            } else {
                getView<View>(R.id.tv_unit).setBackgroundResource(R.drawable.prescription_shape_f7f7f9_4)
            }

        }

    }

}
