/*
 * Bottom-sheet dialog that shows an existing rating with its text and lets the user appeal a low
 * rating. The fragment arguments supply the rating data and a consult id. onViewCreated reads
 * them, fills the rating bar, and sets the appeal label from the appeal audit status. It also
 * wires the clicks. Tapping the label, when an appeal is allowed, opens a confirmation dialog;
 * confirming calls toAppeal, which observes the view model request.
 */
package com.garlelin.consult.ui.consult.detail.consultstatus

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.garlelin.consult.R
import com.garlelin.consult.data.AppraiseData
import com.garlelin.consult.net.ConsultViewModel
import com.brivonex.basenet.handleResponse
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.toast.comm.ToastUtils

class EvaluateDialog : DialogFragment() {

    /**
     * Filled from the "APPRAISE_DATA" argument; stays null when that argument is absent, so every
     * later read uses safe calls.
     */
    private var mAppraiseData: AppraiseData? = null
    private var mViewModel: ConsultViewModel? = null
    /**
     * Taken from the "CONSULT_ID" argument and sent with the rating id in the appeal request.
     */
    private var mConsultId: String? = null

    override fun onStart() {
        dialog?.window?.let {
            it.setWindowAnimations(R.style.bottom_anim_dialog)
            val attributes = it.attributes
            // -1 is MATCH_PARENT, so together with bottom gravity the window spans the full screen
            // width at the bottom.
            attributes.width = -1
            attributes.gravity = Gravity.BOTTOM
            attributes.dimAmount = 0.5f
            it.attributes = attributes
        }
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.consult_evluate_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
        val data = arguments?.getSerializable("APPRAISE_DATA")
        mConsultId = arguments?.getString("CONSULT_ID")
        // The cast runs only for a non-null value; a stored object of another Serializable type
        // would throw here.
        if (data != null) {
            mAppraiseData = data as AppraiseData
        }
        val close = view.findViewById<ImageView>(R.id.iv_dialog_close)
        val ratingBar = view.findViewById<RatingBar>(R.id.rating_bar_dialog)
        val tvContent = view.findViewById<TextView>(R.id.tv_dialog_content)
        val tvAppeal = view.findViewById<TextView>(R.id.tv_dialog_appeal)
        // Read later by the appeal click listener, so the branch chosen below decides whether a
        // tap opens the confirmation dialog.
        var isShowAppeal = true
        // REFUSE, AUDITING and PASS each show a fixed status message and block a new appeal; a
        // null or any other status falls to else.
        when (mAppraiseData?.appealAuditStatus) {
            "REFUSE" -> {
                isShowAppeal = false
                tvAppeal.setTextColor(resources.getColor(R.color.C_F07202, null))
                tvAppeal.text = "差评申诉不通过,此评论将会被保留"
            }
            "AUDITING" -> {
                isShowAppeal = false
                tvAppeal.setTextColor(resources.getColor(R.color.C_F07202, null))
                tvAppeal.text = "差评申诉中"
            }
            "PASS" -> {
                isShowAppeal = false
                tvAppeal.setTextColor(resources.getColor(R.color.C_F07202, null))
                tvAppeal.text = "您的差评申诉已通过，评价已删除"
            }
            else -> {
                isShowAppeal = false
                tvAppeal.text = ""
                // Only a bad rating (below 4) can be appealed
                mAppraiseData?.grade?.let { grade ->
                    if (grade.toInt() < 4) {
                        isShowAppeal = true
                        tvAppeal.setTextColor(resources.getColor(R.color.C_423BB8, null))
                        tvAppeal.text = "差评申诉"
                    }
                }
            }
        }
        mAppraiseData?.grade?.let {
            val grade = it.toInt()
            // A grade above 5, such as 7, is not applied and leaves the rating bar at its layout
            // value.
            if (grade <= 5) {
                ratingBar.rating = grade.toFloat()
            }
        }
        tvContent.text = mAppraiseData?.content
        close.clickDelay {
            dismiss()
        }
        tvAppeal.clickDelay {
            if (isShowAppeal) {
                showAppealDialog()
            }
        }
    }

    fun showAppealDialog() {
        // Tapping outside does not close it; only the cancel or confirm button does.
        CommDialog.Builder(requireContext())
            .setCancelableOutSide(false)
            .setTitle("确定要申诉吗？")
            .setContent("如果您认为用户恶意差评，您可以确定差评，申诉审核通过，平台将删除该评论")
            .setNegativeButton("取消") {
                it.dismiss()
            }
            .setPositiveButton("确定") {
                // The confirmation closes before the request starts, so it does not stay open
                // while the request is in flight.
                it.dismiss()
                toAppeal()
            }
            .setNegativeTextColor(requireContext().resources.getColor(R.color.C_999999, null))
            .setPositiveTextColor(requireContext().resources.getColor(R.color.C_423BB8, null))
            .show()
    }

    fun toAppeal() {
        // The fragment is the lifecycle owner. Only a success handler is passed: success closes
        // this dialog and shows a toast.
        mViewModel?.appraiseAppeal(mAppraiseData?.id, mConsultId)?.observe(this) {
            it.handleResponse( suc = {
                dialog?.dismiss()
                ToastUtils.show("申诉提交成功")
            })
        }
    }
}
