/*
 * Dialog at the bottom of the screen for entering a price range as two whole numbers. Optional
 * arguments prefill the minimum and maximum fields. Submit checks that both are filled and that
 * the maximum is strictly greater, showing a toast and staying open otherwise. A valid range goes
 * to the callback as the text "min~max" with code ENSURE_TYPE, then the dialog dismisses.
 */
package com.brivonex.caseanalyse.widgets.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brivonex.caseanalyse.R
import com.brivonex.toast.comm.ToastUtils

class InputPriceDialog : DialogFragment() {
    private var callback: IDialogCallback? = null
    private lateinit var mEtMax: EditText
    private lateinit var mEtMin: EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.case_dialog_proposed_price, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mEtMin = view.findViewById<EditText>(R.id.et_min)
        mEtMax = view.findViewById<EditText>(R.id.et_max)
        val bundle = arguments
        if (bundle != null) {
            val minPrice = bundle.getString(BUNDLE_MIN)
            val maxPrice = bundle.getString(BUNDLE_MAX)
            if (!minPrice.isNullOrEmpty()) {
                mEtMin.setText(minPrice)
                // Moves the cursor after the prefilled text so typing continues from the end.
                mEtMin.setSelection(minPrice.length)
            }
            if (!maxPrice.isNullOrEmpty()) {
                mEtMax.setText(maxPrice)
                mEtMax.setSelection(maxPrice.length)
            }
        }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener(View.OnClickListener { dismiss() })
        view.findViewById<View>(R.id.btnSubmit).setOnClickListener(View.OnClickListener {
            val min = mEtMin.getText().toString().trim()
            val max = mEtMax.getText().toString().trim()
            // Text that is empty after trimming counts as missing, so a field holding only spaces
            // is refused.
            if (min.isEmpty() || max.isEmpty()) {
                ToastUtils.show(resources.getString(R.string.common_price_input_empty))
                return@OnClickListener
            }
            // Both values must parse as Long, and the comparison uses the numbers: min 20 with max
            // 20 is rejected because the maximum is not strictly greater.
            val maxPrice = max.toLong()
            val minPrice = min.toLong()
            if (maxPrice <= minPrice) {
                ToastUtils.show(resources.getString(R.string.common_price_illegal))
                return@OnClickListener
            }
            // The callback gets the trimmed text rather than the parsed numbers, so min "05" and
            // max "30" arrive as "05~30".
            callback?.onConfirm(ENSURE_TYPE, "$min~$max")
            dismiss()
        })
        // Styles the shared title view as a small centered grey caption at 12sp.
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.setGravity(Gravity.CENTER)
        tvTitle.setText(resources.getString(R.string.case_proposed_price))
        tvTitle.setTextColor(resources.getColor(R.color.C_999999))
        tvTitle.setTextSize(12f)

    }

    /** 在showsDialog情况下   屏幕宽度占比最大，即屏幕占满   */
    override fun onStart() {
        val window = dialog?.window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.BOTTOM
        params?.dimAmount = 0.5f //黑暗度
        window?.attributes = params
        super.onStart()
    }

    fun setCallback(callback: IDialogCallback) {
        this.callback = callback
    }

    interface IDialogCallback {
        /**
         * @param code  0|确认按钮
         */
        fun onConfirm(code: Int, any: Any?)

        fun onCancel(code: Int)
    }

    companion object {
        const val BUNDLE_MIN = "MIN"
        const val BUNDLE_MAX = "MAX"
        const val ENSURE_TYPE = 0
    }
}
