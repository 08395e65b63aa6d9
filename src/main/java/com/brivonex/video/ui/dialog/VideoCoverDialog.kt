/*
 * Shows a bottom-anchored dialog where the user picks a FEED or CARD share style for a video, with
 * the cover previewed in both styles. The video data arrives as a serializable argument in
 * onViewCreated and is kept in mDetailData. Each option click changes that object in place and
 * then calls toggleTypeUI to redraw the radio images. Confirm passes the same object to the
 * registered callback, and cancel only dismisses. A callback must be set before confirm, or the
 * click does nothing.
 */
package com.brivonex.video.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brivonex.image.loader.displayImage
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.video.R
import com.brivonex.video.data.VideoDetailData

class VideoCoverDialog : DialogFragment() {

    companion object {
        const val BUNDLE_DETAIL_MODEL = "BUNDLE_DETAIL_MODEL"
    }

    var ivHeadlines: ImageView? = null
    var ivCard: ImageView? = null
    var tvCancel: TextView? = null

    /**
     * Starts as an empty default so the dialog still works when no argument is supplied. It is
     * replaced only when the bundle holds a value.
     */
    private var mDetailData: VideoDetailData = VideoDetailData()

    interface IDialogCallback {
        fun onCancel(reason: Int)

        fun onConfirm(data: VideoDetailData?)
    }

    private var callback: IDialogCallback? = null

    fun setCallback(callback: IDialogCallback) {
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.video_dialog_type_selection, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val temp = it.getSerializable(BUNDLE_DETAIL_MODEL)
            if (null != temp) {
                mDetailData = temp as VideoDetailData
            }
        }
        val tvOk = view.findViewById<TextView>(R.id.tv_ok)
        ivHeadlines = view.findViewById(R.id.iv_headlines)
        ivCard = view.findViewById(R.id.iv_card)
        tvCancel = view.findViewById(R.id.tv_cancel)

        val ivCardCover: ImageView = view.findViewById(R.id.iv_card_cover)
        ivCardCover.displayImage(mDetailData.coverUrl)

        view.findViewById<ImageView>(R.id.iv_news)?.displayImage(
            mDetailData.coverUrl
        )
        // Runs after the option views are looked up so the initial selection matches the incoming
        // shareCardType.
        toggleTypeUI()
        ivHeadlines?.setOnClickListener {
            // Feed type is not allowed for videos longer than 900
            if (mDetailData.playLength > 900) {
                ToastUtils.show(getString(R.string.video_select_cover_type_tip))
            } else {
                mDetailData.shareCardType = "FEED"
                toggleTypeUI()
            }

        }
        ivCard?.setOnClickListener {
            mDetailData.shareCardType = "CARD"
            toggleTypeUI()
        }
        // Confirm does not dismiss the dialog itself; that is left to the callback.
        tvOk.setOnClickListener {
            callback?.onConfirm(mDetailData)
        }
        tvCancel?.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        // The window attributes are changed and assigned back before super.onStart() so the width,
        // bottom gravity and dim apply when the dialog is shown.
        val wm = dialog?.window?.attributes
        wm?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wm?.gravity = Gravity.BOTTOM //显示在屏幕底部
        wm?.dimAmount = 0.5f // 背景昏暗度
        dialog?.window?.attributes = wm
        super.onStart()
    }

    private fun toggleTypeUI() {
        // Any value other than "FEED", including an unset one, shows CARD as selected.
        if (mDetailData.shareCardType == "FEED") {
            ivHeadlines?.setImageResource(R.drawable.common_radiobutton_selected_new)
            ivCard?.setImageResource(R.drawable.common_radiobutton_unselected_new)
        } else {
            ivHeadlines?.setImageResource(R.drawable.common_radiobutton_unselected_new)
            ivCard?.setImageResource(R.drawable.common_radiobutton_selected_new)
        }
    }

}
