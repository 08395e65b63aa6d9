/*
 * A bottom-anchored dialog fragment for typing a chat message. onViewCreated fills the input from
 * the "chat_input_content" argument, or shows a hint if there is none. It then opens the soft
 * keyboard and wires the send button to the listener given through setOnReplyClickListener. A
 * keyboard-height listener dismisses the dialog once the keyboard closes. onDismiss unregisters
 * that listener and hides the keyboard.
 */
package com.brivonex.live.third.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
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
import com.elvishew.xlog.XLog
import com.brivonex.live.R
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.keyboard.KeyboardUtil

class ChatInputDialog : DialogFragment() {

    /**
     * Receives the trimmed text, which is never empty, when send is tapped.
     */
    interface SendReplyListener {
        fun sendReplyListener(content: String?)
    }

    private val TAG: String = ChatInputDialog::class.java.simpleName

    private var mEtSpeak: EditText? = null
    private var mTvSend: TextView? = null

    /**
     * Optional; if it was never set, a send still clears the field but the text goes nowhere.
     */
    private var mSendReplyListener: SendReplyListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        XLog.tag(TAG).d("onCreateView : ${mEtSpeak?.windowToken}")
        val view: View = inflater.inflate(R.layout.live_chat_input_dialog, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val chatInputContent = arguments?.getString("chat_input_content")


        mEtSpeak = view.findViewById(R.id.et_speak)
        mTvSend = view.findViewById(R.id.tv_send)

        // The double-bang requires the inflated layout to contain et_speak, or this throws.
        KeyboardUtil.showSoftInput(mEtSpeak!!, requireActivity())

        if (TextUtils.isEmpty(chatInputContent)) {
            mEtSpeak?.hint = getString(R.string.live_chat_polite)
        } else {
            mEtSpeak?.setText(chatInputContent)
        }

        mEtSpeak?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field shows a leading icon. setBounds is needed because
                // setCompoundDrawables draws with the drawable's current bounds rather than its
                // intrinsic size.
                if (s?.length == 0) {
                    activity?.let {
                        val drawable = ContextCompat.getDrawable(it, R.mipmap.commres_edittext_input)
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        mEtSpeak?.setCompoundDrawables(drawable, null, null, null)
                    }
                } else {
                    mEtSpeak?.setCompoundDrawables(null, null, null, null)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        mTvSend?.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, e.g. "  " becomes "" and shows
            // the toast instead of sending.
            val content = mEtSpeak?.text?.toString()?.trim()
            if (!TextUtils.isEmpty(content)) {
                mSendReplyListener?.sendReplyListener(content)
                // Clearing the text fires onTextChanged with length 0, which brings the leading
                // icon back.
                mEtSpeak?.setText("")
                mEtSpeak?.hint = getString(R.string.live_chat_polite)
            } else {
                ToastUtils.show(getString(R.string.live_chat_can_not_empty))
            }

        }

        activity?.let {
            // Close the dialog once the soft keyboard is hidden
            KeyboardUtil.registerSoftInputChangedListener(it) { height ->
                if (height <= 0) {
                    dismiss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // don't use getDialog() here
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        // Window attributes are set before super.onStart, which is where DialogFragment shows the
        // dialog, so the dialog first appears already full width at the bottom.
        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.dimAmount = 0.1f
        // Assigning the attributes back is what makes the window apply the edited width, gravity
        // and dim.
        dialog?.window?.attributes = layoutParams as WindowManager.LayoutParams
        super.onStart()

    }

    override fun onDismiss(dialog: DialogInterface) {
        // Unregistering before the keyboard is hidden means the height drop cannot reach the
        // listener and call dismiss again.
        activity?.window?.let {
            KeyboardUtil.unregisterSoftInputChangedListener(it)
        }
        activity?.let { KeyboardUtil.hideSoftInputByToggle(it) }
        super.onDismiss(dialog)

    }

    fun setOnReplyClickListener(sendReplyListener: SendReplyListener) {
        mSendReplyListener = sendReplyListener
    }
}
