/*
 * Dialog pinned to the bottom of the screen for choosing between two article cover options.
 * Arguments give the article type, which picks the preview images, and the starting selection.
 * Tapping iv_headlines or iv_iask sets selectType to 1 or 2 and redraws the radio icons through
 * toggleTypeUI. Confirm passes selectType to the callback from setCallback, and cancel dismisses.
 */
package com.brivonex.caseanalyse.widgets.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brivonex.caseanalyse.R
import com.brivonex.utils.os.DensityUtil

/**
 * 文章封面弹窗
 */
class ArticleCoverDialog : DialogFragment() {
    private var callback: IDialogCallback? = null
    /**
     * Starts at 1, but onViewCreated overwrites it whenever arguments exist; a bundle without
     * BUNDLE_COVER gives 0, which matches no branch in checkArticleType.
     */
    private var mArticleType: Int? = 1
    /**
     * toggleTypeUI treats 1 as the first option and any other value as the second; the value is
     * sent unchanged on confirm.
     */
    private var selectType: Int = 0
    var ivHeadlines: ImageView? = null
    var ivIask: ImageView? = null
    var ivNews: ImageView? = null
    var ivIaskCover: ImageView? = null
    var tvCoverTip: TextView? = null
    var tvHeadContent: TextView? = null
    var tvJiujiuHead: TextView? = null
    var tvCancel: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.case_dialog_type_selection, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        bundle?.let {
            mArticleType = bundle.getInt(BUNDLE_COVER)
            selectType = bundle.getInt(BUNDLE_SELECT)
        }
        val tvOk = view.findViewById<TextView>(R.id.tv_ok)
        ivHeadlines = view.findViewById<ImageView>(R.id.iv_headlines)
        ivIask = view.findViewById<ImageView>(R.id.iv_iask)
        ivNews = view.findViewById<ImageView>(R.id.iv_news)
        ivIaskCover = view.findViewById<ImageView>(R.id.iv_iask_cover)
        tvCoverTip = view.findViewById<TextView>(R.id.tv_cover_tip)
        tvHeadContent = view.findViewById<TextView>(R.id.tv_head_content)
        tvJiujiuHead = view.findViewById<TextView>(R.id.tv_jiujiu_head)
        tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        // Both refreshes must run after the lookups above, because they write through the nullable
        // view fields and would do nothing before those are set.
        toggleTypeUI()
        checkArticleType()
        ivHeadlines?.setOnClickListener {
            selectType = 1
            toggleTypeUI()
        }
        ivIask?.setOnClickListener {
            selectType = 2
            toggleTypeUI()
        }
        // Reports code 0 with the current selectType and leaves the dialog open.
        tvOk.setOnClickListener {
            callback?.onConfirm(0, selectType)
        }
        tvCancel?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Window attributes are adjusted before super.onStart shows the dialog: full screen width,
     * anchored to the bottom, background dimmed to half.
     */
    override fun onStart() {
        val window = dialog?.window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.BOTTOM
        params?.dimAmount = 0.5f //黑暗度
        window?.attributes = params
        super.onStart()
    }

    /**
     * Example: selectType 0, the value when no arguments are given, falls into the else branch and
     * shows iv_iask as selected.
     */
    fun toggleTypeUI() {
        if (selectType == 1) {
            ivHeadlines?.setImageResource(R.drawable.common_radiobutton_selected_new)
            ivIask?.setImageResource(R.drawable.common_radiobutton_unselected_new)
        } else {
            ivHeadlines?.setImageResource(R.drawable.common_radiobutton_unselected_new)
            ivIask?.setImageResource(R.drawable.common_radiobutton_selected_new)
        }

    }

    /**
     * Types 1, 2 and 5 only swap the two preview images; any other type except 19 keeps the images
     * from the layout.
     */
    fun checkArticleType() {
        when (mArticleType) {
            1 -> {
                ivIaskCover?.setImageResource(R.drawable.common_avatar_square_science)
                ivNews?.setImageResource(R.drawable.common_avatar_rec_science)
            }
            2 -> {
                ivIaskCover?.setImageResource(R.drawable.common_avatar_square_diary)
                ivNews?.setImageResource(R.drawable.common_avatar_rec_diary)
            }
            5 -> {
                ivIaskCover?.setImageResource(R.drawable.common_avatar_square_analysis)
                ivNews?.setImageResource(R.drawable.common_avatar_rec_analysis)
            }
            // Type 19 also resizes iv_iask_cover to 150 by 100 dp by editing its existing layout
            // params, and replaces the tip text.
            19 -> {
                val width = DensityUtil.dp2px(requireContext(), 150)
                val height = DensityUtil.dp2px(requireContext(), 100)
                ivIaskCover?.layoutParams?.apply {
                    this.width = width
                    this.height = height
                }
                ivIaskCover?.setImageResource(R.mipmap.commres_avatar_rec_learning)
                ivNews?.setImageResource(R.mipmap.commres_avatar_square_learning)
                tvCoverTip?.setText("爱问学术")
            }

        }
    }

    fun setCallback(callback: IDialogCallback) {
        this.callback = callback
    }

    companion object {
        const val BUNDLE_COVER = "COVER"
        const val BUNDLE_SELECT = "SELECT"
    }

    interface IDialogCallback {
        fun onConfirm(code: Int, any: Any?)

        fun onCancel(code: Int)
    }
}
