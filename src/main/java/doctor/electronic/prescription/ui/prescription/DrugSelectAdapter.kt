/*
 * Binds each drug entry to a list row showing its name, its specification, its quantity after an
 * X, an optional note, a usage line and a recommendation icon. The business type, set through
 * setBusinessType or the public field, is read on every bind, so a change reaches only rows bound
 * afterwards. Delete-icon taps are registered as child clicks for the owner's listener.
 */
package doctor.electronic.prescription.ui.prescription

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible

import doctor.electronic.prescription.R
import doctor.electronic.prescription_export.data.DrugDetailData

class DrugSelectAdapter(layoutResId: Int, data: List<DrugDetailData>?) :
    BaseQuickAdapter<DrugDetailData, BaseViewHolder>(layoutResId, data) {

    /**
     * Compared by exact string; null or any other value takes the default usage path.
     */
    @JvmField
    var mBusinessType: String? = null

    override fun convert(holder: BaseViewHolder, item: DrugDetailData) {
        holder.setText(R.id.tv_name, item.remakeName())
        holder.setText(R.id.tv_specification, item.specification)
        holder.setText(R.id.tv_num, "X" + item.quantity)
        // In FREE_MEDICINE_CONSULT mode the icon is hidden further down whatever this sets.
        if (item.justShow) {
            holder.setGone(R.id.iv_del, false)
        } else {
            holder.setGone(R.id.iv_del, true)
        }
        // A null or empty comment passes false for both note views.
        if (item.comment.isNullOrEmpty().not()) {
            holder.setGone(R.id.tv_hint_note, true)
            holder.setGone(R.id.tv_note, true)
            holder.setText(R.id.tv_note, item.comment)
        } else {
            holder.setGone(R.id.tv_hint_note, false)
            holder.setGone(R.id.tv_note, false)
        }

        holder.addOnClickListener(R.id.iv_del)
        val ivDel = holder.getView<ImageView>(R.id.iv_del)
        val tvUse = holder.getView<TextView>(R.id.tv_use)
        if (mBusinessType == "FREE_MEDICINE_CONSULT") {
            ivDel.gone()
            // Counts as chosen when the dosage is non-empty or getUseStr returns more than the
            // bare label, e.g. an empty dosage with exactly that label shows the red prompt.
            if (item.businessUsageDosage.isNullOrEmpty().not() || item.getUseStr() != "用法用量:") {
                tvUse.setTextColor(ContextCompat.getColor(mContext, R.color.C_999999))
                tvUse.text = item.gotBusinessUsageDosage()
            } else {
                tvUse.setTextColor(ContextCompat.getColor(mContext, R.color.C_FF0000))
                tvUse.text = "请选择用法用量"
            }
        } else {
            tvUse.text = item.gotBusinessUsageDosage()
        }
        val ivType = holder.getView<ImageView>(R.id.iv_type)
        // Only this exact label shows the icon; null hides it.
        if (item.drugLabel == "RECOMMENDED_DRUGS") {
            ivType.visible()
        } else {
            ivType.gone()
        }
    }

    fun setBusinessType(mBusinessType: String?) {
        this.mBusinessType = mBusinessType
    }
}
