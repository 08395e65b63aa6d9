/*
 * Adapter that fills rows of the supplied layout from a list of GradeData items.
 */
package doctor.operations.promote.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import doctor.operations.promote.R
import doctor.operations.promote.model.GradeData

class CaseGradeAdapter(layoutResId: Int, data: MutableList<GradeData>?) : BaseQuickAdapter<GradeData, BaseViewHolder>(layoutResId, data) {

    /**
     * Called once per bound row; it only sets the tv_grade text to the item's name.
     */
    override fun convert(helper: BaseViewHolder, item: GradeData) {
        helper.setText(R.id.tv_grade, item.name)
    }
}
