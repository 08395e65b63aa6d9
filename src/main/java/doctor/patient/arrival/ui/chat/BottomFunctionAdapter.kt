/*
 * Binds each BottomFunctionData to one TextView per row: the name becomes its text, the item's
 * drawable resource is drawn above the text, and the item's flag sets whether the view is enabled.
 */
package doctor.patient.arrival.ui.chat

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import doctor.patient.arrival.R
import doctor.patient.arrival.data.BottomFunctionData

class BottomFunctionAdapter(layoutResId: Int, data: MutableList<BottomFunctionData>?) :
    BaseQuickAdapter<BottomFunctionData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: BottomFunctionData) {
        val vFunction = holder.getView(R.id.tv_function) as TextView
        vFunction.text = item.name
        vFunction.setCompoundDrawablesWithIntrinsicBounds(
            null,
            context.resources.getDrawable(item.url, null),
            null,
            null
        )
        // Set on every bind so that a recycled holder does not keep the previous item's enabled
        // state.
        vFunction.isEnabled = item.isEnable
    }
}
