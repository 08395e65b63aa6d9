/*
 * Shows a bottom-anchored reply box. Its send button turns on once the field has text, and tapping
 * it hands the trimmed text to a registered listener and closes the dialog. onViewCreated sets the
 * hint from the "reply_nick_name" argument and adds a text watcher, a 500-character filter and the
 * click handler. onStart styles the window, onResume raises the soft keyboard and onDismiss hides
 * it. The listener must be set through setOnReplyClickListener before send is tapped, or the text
 * goes nowhere.
 */
package com.brivonex.study_export.dialog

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
import com.brivonex.commres.clickDelay
import com.brivonex.study_export.R
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.keyboard.KeyboardUtil

/* 动态回复 */
class DiscussDetailReplyDialog : DialogFragment() {
    private var mEtSpeak: EditText? = null
    private var mSendReplyListener: SendReplyListener? = null
    private var mTvSend: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.news_comment_reply, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val replyNickName: String? = arguments?.getString("reply_nick_name")
        mEtSpeak = view.findViewById(R.id.et_speak)
        mTvSend = view.findViewById(R.id.tv_send)
        // A missing or empty nickname falls back to the generic hint instead of a "reply to" hint.
        if (replyNickName != null && replyNickName.isNotEmpty()) {
            mEtSpeak?.hint = String.format(getString(R.string.comm_reply_hint), replyNickName)
        } else {
            mEtSpeak?.hint = getString(R.string.comm_speak_something)
        }

        mEtSpeak?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //输入为空时禁用发送按钮
                if (s != null && s.isEmpty()) {
                    mTvSend?.setTextColor(resources.getColor(R.color.C_999999, null))
                    mTvSend?.isEnabled = false
                    activity?.let { activity ->
                        val drawable = ContextCompat.getDrawable(
                            activity,
                            R.mipmap.commres_edittext_input
                        )
                        // setCompoundDrawables draws with the bounds already on the drawable, so
                        // without setBounds the icon would have zero size.
                        drawable?.setBounds(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        mEtSpeak?.setCompoundDrawables(
                            drawable,
                            null,
                            null,
                            null
                        )
                    }
                } else {
                    mTvSend?.setTextColor(resources.getColor(R.color.C_333333, null))
                    mTvSend?.isEnabled = true
                    // Any non-empty text removes the left icon and turns the button on, even text
                    // that is only spaces.
                    mEtSpeak?.setCompoundDrawables(null, null, null, null)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        mEtSpeak?.filters = arrayOf(MyLengthFilter(500))

        mTvSend?.clickDelay {
            // Whitespace-only input reaches the listener as an empty string because of the trim.
            mSendReplyListener?.sendReplyListener(mEtSpeak?.text.toString().trim())
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        //点击屏幕外或物理返回键时dialog消失
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        //去掉decorView的内边距，让dialog铺满宽度
        dialog?.window?.run {
            // Clearing the decor padding lets the MATCH_PARENT width set below reach the screen
            // edges.
            decorView.setPadding(0, 0, 0, 0)
            // 设置Window的背景为透明
            setBackgroundDrawableResource(R.color.transparent)
            //设置动画
            setWindowAnimations(R.style.bottom_anim_dialog)
            //设置软键盘弹出的模式
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            //设置背景变暗程度
            lp.dimAmount = 0.1f
            // Assigning the params back is what applies them to the window; editing lp alone has
            // no effect.
            attributes = lp
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            mEtSpeak?.let {
                KeyboardUtil.showSoftInput(it, activity)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Focus is cleared before the keyboard is hidden, so the field does not keep the input
        // connection.
        mEtSpeak?.clearFocus()
        activity?.let {
            KeyboardUtil.hideSoftInput(it)
        }
        super.onDismiss(dialog)
    }

    // 回复
    fun setOnReplyClickListener(listener: SendReplyListener) {
        mSendReplyListener = listener
    }

    interface SendReplyListener {
        fun sendReplyListener(replyContent: String?)
    }

    /**
     * 限制EditText最多输入mMax个字符，超出时提示
     *
     */
    class MyLengthFilter(private val mMax: Int) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // dcount is the length dest keeps once the replaced range dstart..dend is removed. For
            // example, with 498 chars and nothing replaced, dcount is 498.
            val dindex = dest.length
            var dcount = 0
            dcount += dindex - (dend - dstart)
            // When the kept text already fills the limit, returning "" drops the whole insertion
            // and a toast reports the cap.
            if (dcount >= mMax) {
                ToastUtils.show("超出${mMax}字")
                return ""
            }
            if (dcount + (end - start) > mMax) {
                // With dcount 498 and a 5-char paste, newEnd is start+2, so only 2 chars are kept.
                var newEnd = start + (mMax - dcount)
                // 判断新的结尾是否是 high surrogate, 如果是，那将其删除
                if (Character.isHighSurrogate(source[newEnd - 1])) {
                    // Cutting between the halves of a surrogate pair would leave a broken
                    // character, so the dangling high surrogate is dropped as well.
                    newEnd--
                    // 如果这个 high surrogate 之前的位置和 start 一样了（目的在于 start = end - 1 的情况
                    if (newEnd == start) {
                        return ""
                    }
                }
                return source.subSequence(start, newEnd)
            }
            // Returning null accepts the source unchanged.
            return null
        }
    }
}
