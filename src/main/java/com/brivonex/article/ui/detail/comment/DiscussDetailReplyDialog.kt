/*
 * Bottom-docked dialog for typing a reply. It builds its hint from an optional target nickname in
 * its arguments and enables send only while text is present. Input is capped at 500 chars, and on
 * send the trimmed text goes to mSendReplyListener before the dialog dismisses. Arguments are read
 * once in onViewCreated, while the listener is read only at send time. Window styling is applied
 * in onStart, the keyboard is raised in onResume and lowered in onDismiss.
 */
package com.brivonex.article.ui.detail.comment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.brivonex.article.R
import com.brivonex.commres.clickDelay
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.keyboard.KeyboardUtil

class DiscussDetailReplyDialog : DialogFragment() {

    interface SendReplyListener {
        fun sendReplyListener(string: String?)
    }

    @JvmField
    var mEtSpeak: EditText? = null

    @JvmField
    var mTvSend: TextView? = null

    @JvmField
    var mSendReplyListener: SendReplyListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.news_comment_reply, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A present, non-empty "reply_nick_name" puts that name in the hint; a missing or empty
        // one gives a generic prompt.
        val replyNickName = arguments?.getString("reply_nick_name")
        mEtSpeak = view.findViewById(R.id.et_speak)
        mTvSend = view.findViewById(R.id.tv_send)

        if (!replyNickName.isNullOrEmpty()) {
            mEtSpeak?.hint =
                String.format(getString(R.string.comm_reply_hint), replyNickName)

        } else {
            mEtSpeak?.hint = getString(R.string.comm_speak_something)
        }

        mEtSpeak?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text greys out and disables send and puts the input icon at the start of
                // the field. Any text restores the dark colour, enables send and removes the icon.
                if (s != null && s.length == 0) {
                    mTvSend?.setTextColor(resources.getColor(R.color.C_999999, null))
                    mTvSend?.setEnabled(false)
                    activity?.let {
                        val drawable = ContextCompat.getDrawable(it, R.mipmap.commres_edittext_input)
                        if (drawable != null) {
                            // setCompoundDrawables uses the drawable's existing bounds, so they
                            // are set to its minimum size first.
                            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        }
                        mEtSpeak?.setCompoundDrawables(drawable, null, null, null)
                    }
                } else {
                    mTvSend?.setTextColor(resources.getColor(R.color.C_333333, null))
                    mTvSend?.setEnabled(true)
                    mEtSpeak?.setCompoundDrawables(null, null, null, null)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        mEtSpeak?.setFilters(arrayOf<InputFilter>(MyLengthFilter(500)))

        mTvSend?.clickDelay {
            // Trimming means whitespace-only input reaches the listener as an empty string.
            mSendReplyListener?.sendReplyListener(mEtSpeak?.text.toString().trim())
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }

        dialog?.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawableResource(R.color.transparent)
            setWindowAnimations(R.style.bottom_anim_dialog)
            // ADJUST_PAN moves the window up instead of resizing it when the keyboard opens, which
            // keeps the bottom-aligned input in view.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                dimAmount = 0.1f
            }
        }
    }


    override fun onResume() {
        super.onResume()
        activity?.let { mEtSpeak?.let { ed -> KeyboardUtil.showSoftInput(ed, it) } }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Focus is cleared and the keyboard hidden before super, so the soft input does not stay
        // over the activity after the dialog closes.
        mEtSpeak?.clearFocus()
        activity?.let { KeyboardUtil.hideSoftInput(it) }
        super.onDismiss(dialog)
    }

    fun setOnReplyClickListener(sendReplyListener: SendReplyListener) {
        mSendReplyListener = sendReplyListener
    }

    /**
     * 限制输入的最大字数，超出时提示。
     */
    class MyLengthFilter(val mMax: Int) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Example: with mMax 500, dest length 498, nothing selected (dend equals dstart) and 5
            // chars pasted, keep is 2. That is less than 5, so only the first 2 pasted chars are
            // accepted.
            val keep = mMax - (dest.length - (dend - dstart))
            //剩余可输入的字数 = 最大限度 - (原有文本总数 - 选择替换的文本)

            return if (keep <= 0) {
                // When there is no room left, a toast reports the limit and the empty result
                // rejects the whole insertion.
                ToastUtils.show("超出" + mMax + "字")
                ""
            } else if (keep >= end - start) {
                // Per the InputFilter contract, null accepts the source unchanged.
                null // keep original
            } else {
                // len is an index into source, so keep is offset by start.
                var len = keep + start
                var isSurrgated = Character.isHighSurrogate(source[len - 1]) //是否是在辅助平面

                /**
                 * 如果是辅助平面，就是将两个char作为一个字符，截取位置回退一位。
                 */
                if (isSurrgated)
                    if (--len == start) return "" //（避免辅助平面最后一个会被截取的问题）
                // The result is the part of the inserted text that fits; for example, start 0 and
                // keep 2 gives source[0, 2).
                source.subSequence(start, len)
            }
        }
    }
}
