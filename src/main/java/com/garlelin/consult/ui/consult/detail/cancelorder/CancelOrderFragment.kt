/*
 * Lets the user pick a reason for cancelling a consult order and submits it through
 * ConsultViewModel. Three preset reasons submit their own label text right away. The remaining
 * reason opens a dialog where the user types up to 30 characters. Each submission shows a loading
 * dialog and observes the view model's result. The outcome goes to the CancelOrderListener the
 * host registers, so the host should call setCancelOrderListener and supply the "CONSULT_ID"
 * argument before any reason is tapped.
 */
package com.garlelin.consult.ui.consult.detail.cancelorder

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garlelin.consult.R
import com.garlelin.consult.databinding.ConsultCancelOrderFragmentBinding
import com.garlelin.consult.net.ConsultViewModel
import com.garlelin.consult.ui.consult.detail.listener.CancelOrderListener
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.utils.keyboard.KeyboardUtil

class CancelOrderFragment : BaseBindingTitleFragment<ConsultCancelOrderFragmentBinding>() {

    /**
     * Stays null until setCancelOrderListener is called; until then a successful cancellation is
     * reported to no one.
     */
    private var mCancelOrderListener: CancelOrderListener? = null

    private var mViewModel: ConsultViewModel? = null

    /**
     * Read from the "CONSULT_ID" argument in initView; it is null when that argument is absent and
     * is passed on to the view model unchanged.
     */
    private var mConsultId: String? = null

    override fun initView() {
        baseRootDelegate.titleBar?.gone()
        mConsultId = arguments?.getString("CONSULT_ID")
    }

    /**
     * The host calls this to reveal the reason list; the second handleResponse callback in
     * cancelOrder hides it again.
     */
    fun showRootLayout() {
        mBinding.rootLayout.visible()
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
    }

    override fun initListener() {
        // Preset reasons send the text shown on their own view, so editing the layout text changes
        // what the server receives.
        mBinding.tvToHospital.clickDelay { cancelOrder(mBinding.tvToHospital.text.toString(), blockPatient = false) }
        mBinding.tvOutRange.clickDelay { cancelOrder(mBinding.tvOutRange.text.toString(), blockPatient = false) }
        // Only this reason sets blockPatient to true.
        mBinding.tvEvilUser.clickDelay { cancelOrder(mBinding.tvEvilUser.text.toString(), blockPatient = true) }
        // The dialog opens already filled with this label, so the user edits it rather than
        // starting from an empty field.
        mBinding.tvOther.clickDelay { showEditDialog("其它") }
    }

    fun cancelOrder(reason: String, blockPatient: Boolean) {
        showLoadingDialog()
        mViewModel?.cancelOrder(mConsultId, reason, blockPatient)?.observe(this) {
            // The first callback dismisses the loading dialog and reports true to the listener;
            // the second only hides rootLayout.
            it.handleResponse({
                dismissLoadingDialog()
                mCancelOrderListener?.cancelOrder(true)
            }, {
                mBinding.rootLayout.gone()
            })
        }
    }

    fun showEditDialog(inputStr: String) {
        CommDialog.Builder(requireContext())
            .setDialogView(R.layout.consult_useful_edit_dialog)
            .setScreenWidthP(0.80f)
            .setBuildChildListener { dialog, view, _ ->
                val tvDialogTitle = view.findViewById<TextView>(R.id.tv_dialog_title)
                val etDialogInput = view.findViewById<EditText>(R.id.et_dialog_input)
                val tvDialogCancel = view.findViewById<TextView>(R.id.tv_dialog_cancel)
                val tvDialogSure = view.findViewById<TextView>(R.id.tv_dialog_sure)
                val tvTextCount = view.findViewById<TextView>(R.id.tv_text_count)

                // The 30-character limit matches the "/30" counter, so typing can only bring the
                // count up to 30, never past it.
                etDialogInput.filters = arrayOf(InputFilter.LengthFilter(30))

                tvDialogTitle.text = "取消订单"
                etDialogInput.hint = "请输入取消理由..."
                // The text watcher is attached only further down, so it misses this setText; the
                // counter is refreshed here by hand and the cursor is placed after the prefilled
                // text.
                if (inputStr.isNotEmpty()) {
                    etDialogInput.setText(inputStr)
                    etDialogInput.setSelection(inputStr.length)
                    updateInputTextCountUI(etDialogInput, tvTextCount)
                }
                etDialogInput.requestFocus()
                etDialogInput.isFocusable = true
                etDialogInput.isFocusableInTouchMode = true
                etDialogInput.movementMethod = ScrollingMovementMethod.getInstance()
                etDialogInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // Only afterTextChanged is used; it recounts after every edit, including
                    // deletions.
                    override fun afterTextChanged(s: Editable?) {
                        updateInputTextCountUI(etDialogInput, tvTextCount)
                    }
                })
                tvDialogCancel.clickDelay {
                    KeyboardUtil.hideSoftInput(requireActivity())
                    dialog.dismiss()
                }
                tvDialogSure.clickDelay {
                    // The text is trimmed, so input made only of spaces is rejected with a toast
                    // and the dialog stays open.
                    val inputStr: CharSequence = etDialogInput.text.toString().trim()
                    if (inputStr.isEmpty()) {
                        showToast("输入内容不能为空")
                        return@clickDelay
                    }
                    // The dialog is closed first, then the typed reason is submitted with
                    // blockPatient false.
                    dialog.dismiss()
                    cancelOrder(inputStr.toString(), blockPatient = false)
                }
            }
            .show()
        // The keyboard request is posted 200 ms later, so it runs after show() has returned rather
        // than during it.
        mBinding.rootLayout.postDelayed(Runnable {
            KeyboardUtil.showSoftInput(requireActivity())
        }, 200)
    }

    @SuppressLint("SetTextI18n")
    fun updateInputTextCountUI(etInput: EditText, tvTextCount: TextView) {
        val length = etInput.text.toString().length
        if (length > 0) {
            if (length < 30) {
                tvTextCount.text = "${length}/30"
                tvTextCount.setTextColor(getColors(R.color.C_CCCCCC))
            } else {
                tvTextCount.text = "30/30"
                tvTextCount.setTextColor(getColors(R.color.C_FF0000))
            }
        } else {
            etInput.hint = "请输入取消理由..."
            tvTextCount.text = "0/30"
            tvTextCount.setTextColor(getColors(R.color.C_CCCCCC))
        }
    }

    override fun lazyInit() {
    }

    override fun supportNetLayout(): Boolean {
        return false
    }


    fun setCancelOrderListener(listener: CancelOrderListener) {
        this.mCancelOrderListener = listener
    }
}
