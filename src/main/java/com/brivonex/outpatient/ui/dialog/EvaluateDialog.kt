/*
 * Shows an existing outpatient appraisal (star grade and text) in a bottom-anchored dialog and
 * lets the user appeal a low grade. The fragment arguments carry the serialized Appraise.
 * onViewCreated reads it, fills the views and decides once whether the appeal label is tappable.
 * Tapping it opens a confirmation dialog, and confirming sends the appeal through the view model.
 * On success the dialog closes and asks the hosting fragment or activity to reload.
 */
package com.brivonex.outpatient.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.brivonex.basenet.handleResponse
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.Appraise
import com.brivonex.outpatient.net.OutpatientViewModel
import com.brivonex.outpatient.ui.details.OutpatientDetailsActivity
import com.brivonex.outpatient.ui.details.OutpatientStatusFragment
import com.brivonex.toast.comm.ToastUtils

class EvaluateDialog : DialogFragment() {

    private var mOutpatientId: String? = null
    /**
     * Set only when the arguments hold an appraisal; while null, no stars are set, the content is
     * hidden and appeals stay disabled.
     */
    private var mAppraiseData: Appraise? = null
    private var mViewModel: OutpatientViewModel? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.outpatient_evluate_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this dialog fragment, so each dialog instance gets its own view model.
        mViewModel = ViewModelProvider(this)[OutpatientViewModel::class.java]
        val evaluateDetails = arguments?.getSerializable("OUT_PATIENT_APPRAISE_DATA")
        mOutpatientId = arguments?.getString("OUT_PATIENT_ID")
        if (evaluateDetails != null) {
            mAppraiseData = evaluateDetails as Appraise
        }
        val close = view.findViewById<ImageView>(R.id.iv_dialog_close)
        val rating = view.findViewById<RatingBar>(R.id.rating_bar_dialog)
        val describe = view.findViewById<TextView>(R.id.tv_dialog_content)
        val appeal = view.findViewById<TextView>(R.id.tv_dialog_appeal)
        // An appeal is only possible when none is on record and the grade is below 4
        val canAppeal = when (mAppraiseData?.appealAuditStatus) {
            "AUDITING" -> {
                // Each of the three audit results shows fixed orange text and disables the tap;
                // any other status, including null, falls through to the grade check.
                appeal.setTextColor(resources.getColor(R.color.C_F07202))
                appeal.text = "差评申诉中"
                false
            }

            "PASS" -> {
                appeal.setTextColor(resources.getColor(R.color.C_F07202))
                appeal.text = "您的差评申诉已通过，评价已删除"
                false
            }

            "REFUSE" -> {
                appeal.setTextColor(resources.getColor(R.color.C_F07202))
                appeal.text = "差评申诉不通过,此评论将会被保留"
                false
            }

            else -> {
                // Clear the label first, so a grade of 4 or more, or a missing grade, leaves it
                // blank.
                appeal.text = ""
                mAppraiseData?.grade?.let {
                    // For example, grade 3 gives 3 < 4, which shows the purple appeal label and
                    // returns true, while grade 4 returns false.
                    if (it.toInt() < 4) {
                        appeal.setTextColor(resources.getColor(R.color.C_423BB8))
                        appeal.text = "差评申诉"
                        true
                    } else {
                        false
                    }
                } ?: false
            }
        }
        val star = mAppraiseData?.grade
        star?.let {
            val targetNum = it.toInt()
            // Grades above 5 leave the bar at its layout default; grade 3, for example, sets 3.0
            // stars.
            if (targetNum <= 5) {
                rating.rating = targetNum.toFloat()
            }
        }
        describe.apply {
            // An empty or null content hides the text view entirely rather than showing a blank
            // line.
            if (mAppraiseData?.content.isNullOrEmpty()) {
                gone(this)
            } else {
                visible(this)
                text = mAppraiseData?.content
            }
        }
        close.clickDelay {
            dismiss()
        }
        // canAppeal was fixed when the view was built, so tapping a status message or a blank
        // label does nothing.
        appeal.clickDelay {
            if (canAppeal)
                showAppealDialog()
        }
    }

    private fun showAppealDialog() {
        CommDialog.Builder(requireContext())
            .setCancelableOutSide(false)
            .setTitle("确定要申诉吗？")
            .setContent("如果您认为用户恶意差评，您可以确定差评，申诉审核通过，平台将删除该评论")
            .setNegativeButton("取消") { dialog ->
                dialog.dismiss()
            }
            .setPositiveButton("确定") {
                // The confirmation closes before the request starts, so it cannot be confirmed
                // twice while the request is in flight.
                it.dismiss()
                toAppeal()
            }
            .setNegativeTextColor(requireContext().resources.getColor(R.color.C_999999))
            .setPositiveTextColor(requireContext().resources.getColor(R.color.C_423BB8))
            .show()
    }

    private fun toAppeal() {
        // The request is observed with this dialog as lifecycle owner, and only the success branch
        // is handled here.
        mViewModel?.appraiseAppeal(mAppraiseData?.id)?.observe(this) {
            it.handleResponse(suc = {
                dismissDialogAndRefresh()
            })
        }
    }

    private fun dismissDialogAndRefresh() {
        // The underlying dialog window is closed first, then the fragment itself is dismissed.
        this.dialog?.dismiss()
        dismiss()
        ToastUtils.show("操作成功")
        val parentFragment = parentFragment
        // Each host is checked independently, so the parent fragment, the activity, both or
        // neither may reload.
        if (parentFragment is OutpatientStatusFragment) {
            parentFragment.getData()
        }
        val activity = activity
        if (activity is OutpatientDetailsActivity) {
            activity.refreshData()
        }
    }

    override fun onStart() {
        // Window attributes are applied before super.onStart, which shows the dialog, so it
        // appears full width at the bottom with a half-dimmed background.
        val win: Window? = this.dialog?.window
        win?.setWindowAnimations(R.style.bottom_anim_dialog)
        val dialogParams: WindowManager.LayoutParams? = win?.attributes
        dialogParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialogParams?.gravity = Gravity.BOTTOM //可设置dialog的位置
        dialogParams?.dimAmount = 0.5f //背景模糊量
        this.dialog?.window?.attributes = dialogParams
        super.onStart()
    }

}
