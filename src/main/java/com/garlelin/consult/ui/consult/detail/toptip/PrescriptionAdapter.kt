/*
 * Renders one prescription tip row, deciding visibility, message text and the action button from
 * the item's status, finishType and three boolean flags. Each row starts hidden and is revealed
 * only by a matching rule, and the rules run in a fixed order so later ones overwrite the text of
 * earlier ones. The button's label depends on status, and for patient requests it also depends on
 * the login service's prescription right.
 */
package com.garlelin.consult.ui.consult.detail.toptip

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlelin.consult.R
import com.garlelin.consult_export.data.PrescriptionTopTip
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.login_export.service.LoginService

class PrescriptionAdapter(
    layoutResId: Int,
    data: MutableList<PrescriptionTopTip>?
) : BaseQuickAdapter<PrescriptionTopTip, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: PrescriptionTopTip) {
        val tvTipContent = holder.getView<TextView>(R.id.tv_tip_content)
        val tvNext = holder.getView<TextView>(R.id.tv_next)
        // Rows are recycled, so visibility is reset before every bind; otherwise a row reused from
        // a visible tip would stay shown with stale text.
        holder.itemView.gone()
        tvNext.gone()

        when (item.status) {
            "WAITING_PAY", "SHIPPED", "WAITING_SHIP" -> {
                holder.itemView.visible()
                tvTipContent.text = "您为患者开具的处方，已审核通过，请知悉~"
                tvNext.visible()
                tvNext.text = "立即查看"
            }
            "WAITING_AUDIT" -> {
                holder.itemView.visible()
                tvTipContent.text = "您已经给患者开了处方，该处方已提交至平台审核~"
                tvNext.visible()
                tvNext.text = "立即查看"
            }
            "AUDIT_REFUSED" -> {
                holder.itemView.visible()
                tvTipContent.text = "您为患者开具了处方，经平台审核不通过~"
                tvNext.visible()
                tvNext.text = "立即查看"
            }
        }

        if (item.status == "FINISH" && item.finishType == "NONE") {
            holder.itemView.visible()
            tvTipContent.text = "您为患者开具的处方，已审核通过，请知悉~"
            tvNext.visible()
            tvNext.text = "立即查看"
        }

        // Looked up on every bind; only the patient-request rule below uses it.
        val login = ARouter.getInstance().navigation(LoginService::class.java)
        if (item.patientPrescriptionAfterInitial == true) {
            holder.itemView.visible()
            tvTipContent.text = "患者向您申请开药，请及时处理～"
            // Without the right the tip text still changes, but the button stays hidden from the
            // reset above.
            if (login.hasPrescriptionRight()) {
                tvNext.visible()
                tvNext.text = "去开药"
            }
        }

        // Runs last, so it overrides any earlier text. A tip with patientPrescription true and
        // patientPrescriptionAfterInitial true ends with this text, while the button shown by the
        // previous rule stays visible.
        if (item.afterAddData == true || item.patientPrescription == true) {
            holder.itemView.visible()
            tvTipContent.text = "您已提醒患者补充初诊信息，请等待患者补充资料~"
        }
    }

}
