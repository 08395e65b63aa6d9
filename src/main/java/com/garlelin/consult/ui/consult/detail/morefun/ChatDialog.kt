/*
 * Shows a bottom-anchored chat input dialog for a consult. It reads its starting state from the
 * arguments bundle, binds the views, pre-fills any earlier draft and opens the soft keyboard.
 * Typing swaps the more icon for the send button and saves each non-empty text as a doctor answer
 * draft through ConsultViewModel. Voice, more and send clicks report to the ChatClickListener and
 * then dismiss. onDismiss then reports the leftover text with isSend false, so the host gets a
 * final report even when nothing was sent. Hiding the keyboard dismisses the dialog, and the
 * analysis button checks for a bound case before routing to its details screen.
 */
package com.garlelin.consult.ui.consult.detail.morefun

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.garlelin.consult.R
import com.garlelin.consult.data.BusinessData
import com.garlelin.consult.net.ConsultViewModel
import com.garlelin.consult.ui.consult.detail.listener.SendMsgListener
import com.brivonex.basenet.handleResponse
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.login_export.service.LoginService
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.keyboard.KeyboardUtil
import android.content.DialogInterface

/**
 * Callers set the listeners through setMoreFunListener and setSendMsgListener; without them the
 * clicks still dismiss the dialog but report nothing.
 */
class ChatDialog : DialogFragment() {
    private var chatClickListener: ChatClickListener? = null

    private var ivWeiBoSelect: ImageView? = null
    private var llWeiBoSelect: LinearLayout? = null
    private var ivChatVoice: ImageView? = null
    private var etChat: EditText? = null
    private var tvSendMsg: TextView? = null
    private var ivMoreFun: ImageView? = null
    private var tvAnalysis: TextView? = null

    private var mSendMsgListener: SendMsgListener? = null
    /**
     * Null only when the dialog has no arguments bundle at all; a bundle that lacks the key gives
     * false, because Bundle.getBoolean defaults to false.
     */
    private var hasSelectedWeiBoShare: Boolean? = null
    private var mChatMsgContent: String? = null
    private var mBusinessData: BusinessData? = null
    private var mConsultId: String? = null
    private var mConsultType: String? = null
    private var mViewModel: ConsultViewModel? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.consult_more_fun_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before initFirsIntUI runs, because it uses these fields to set the
        // selection state and the pre-filled text.
        hasSelectedWeiBoShare = arguments?.getBoolean("HAS_SELECTED_SHARE_TO_WEI_BO")
        mChatMsgContent = arguments?.getString("CHAT_MSG_CONTENT")
        mConsultId = arguments?.getString("CONSULT_ID")
        mConsultType = arguments?.getString("CONSULT_TYPE")
        // Kept only when the serialized value is a BusinessData; any other type leaves
        // mBusinessData null, which hides the analysis button below.
        arguments?.getSerializable("CHAT_MSG_BUSSNIS")?.run {
            if (this is BusinessData) {
                this@ChatDialog.mBusinessData = this@run
            }
        }
        mViewModel = ViewModelProvider(this)[ConsultViewModel::class.java]
        // The order matters: the views must be looked up before the text watchers and click
        // listeners can attach to them.
        initFirsIntUI()
        initTextChangeListener()
        initListener()
        // Close the dialog once the soft keyboard is hidden
        activity?.let {
            KeyboardUtil.registerSoftInputChangedListener(
                it
            ) { height ->
                if (height <= 0) {
                    // Dismissing goes through onDismiss, which unregisters this listener and
                    // reports the unsent text.
                    dialog?.dismiss()
                }
            }
        }
        // For example, a status of "ANSWER" or "REQUEST" shows the analysis button; any other
        // value, or a missing DR_ADVICE, hides it.
        val status = mBusinessData?.DR_ADVICE?.status
        if (status == "ANSWER") {
            tvAnalysis?.visible()
        } else if (status == "REQUEST") {
            tvAnalysis?.visible()
        } else {
            tvAnalysis?.gone()
        }
        tvAnalysis?.let {
            it.clickDelay({
                // A consult type of "DR_ADVICE" is sent as "CONSULT"; every other value, null
                // included, is sent as "QUESTION".
                val type = if (mConsultType == "DR_ADVICE") {
                    "CONSULT"
                } else {
                    "QUESTION"
                }
                mViewModel?.run {
                    checkDiseaseBind(mConsultId, type)?.run {
                        observe(this@ChatDialog, Observer {
                            handleResponse(it, {
                            }, {
                                it.data?.run {
                                    // When a case review is already bound, the user must confirm
                                    // first, since the content says its history will be reset;
                                    // otherwise the details screen opens at once.
                                    if (bindArticle == true) {
                                        CommDialog.Builder(context)
                                            .setTitle("确定更新你的病例回顾吗？")
                                            .setContent("您已编辑过此咨询案例，如确定更新，您的病例回顾历史数据将会被重置")
                                            .setNegativeButton("取消") {
                                                it.dismiss()
                                            }.setPositiveButton("确定") {
                                                it.dismiss()
                                                goToCaseDetails(articleId)
                                            }.show()
                                    } else {
                                        goToCaseDetails(articleId)
                                    }
                                }
                            })
                        })
                    }
                }
            })
        }
    }

    /**
     * Routes to the case details screen through ARouter, passing the consult id under
     * article_case_id; articleId may be null when the response has none.
     */
    fun goToCaseDetails(articleId: String?) {
        val bundle = Bundle()
        bundle.putString("article_case_id", mConsultId)
        bundle.putString("caseDetailsType", "CONSULT")
        bundle.putString("article_id", articleId)
        ARouter.getInstance()
            .build("/case/CaseDetailsActivity").withBundle("router_bundle", bundle).navigation()
    }

    /**
     * Switches between the more icon and the send button. Because the text is trimmed,
     * whitespace-only input such as "  " counts as empty and shows the more icon.
     */
    fun initTextChangeListener() {
        etChat?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (etChat?.text.toString().trim().isEmpty()) {
                    ivMoreFun?.visible()
                    tvSendMsg?.gone()
                } else {
                    ivMoreFun?.gone()
                    tvSendMsg?.visible()
                }
            }
        })
    }

    /**
     * Must run after onCreateView, because every lookup goes through view; without a view all
     * fields stay null and the later null-safe calls do nothing.
     */
    @SuppressLint("CutPasteId")
    fun initFirsIntUI() {
        llWeiBoSelect = view?.findViewById(R.id.ll_wei_bo_select)
        ivWeiBoSelect = view?.findViewById(R.id.iv_wei_bo_select)
        ivChatVoice = view?.findViewById(R.id.iv_chat_voice)
        etChat = view?.findViewById(R.id.tv_chat_msg)
        tvSendMsg = view?.findViewById(R.id.tv_send_msg)
        ivMoreFun = view?.findViewById(R.id.iv_more_fun)
        tvAnalysis = view?.findViewById(R.id.tv_analysis)

        if (hasSelectedWeiBoShare == null) {
            ivWeiBoSelect?.isSelected = false
        } else {
            // The null case is handled above, so this non-null assertion cannot fail.
            ivWeiBoSelect?.isSelected = hasSelectedWeiBoShare!!
        }

        if (mChatMsgContent.isNullOrEmpty()) {
            tvSendMsg?.gone()
            ivMoreFun?.visible()
        } else {
            etChat?.setText(mChatMsgContent)
            // Puts the cursor after the pre-filled draft so typing continues at the end.
            etChat?.setSelection(mChatMsgContent!!.length)
            tvSendMsg?.visible()
            ivMoreFun?.gone()
        }

        etChat?.isFocusable = true
        etChat?.isFocusableInTouchMode = true
        etChat?.requestFocus()
        activity?.let {
            KeyboardUtil.showSoftInput(etChat!!, it)
        }
        // The WeiBo row starts hidden, while the voice icon and the input field are shown.
        llWeiBoSelect?.gone()
        ivChatVoice?.visible()
        etChat?.visible()
    }

    private fun initListener() {
        llWeiBoSelect?.setOnClickListener {
            val service = ARouter.getInstance().navigation(
                LoginService::class.java
            )
            // With no share flag from the arguments, the row ignores clicks.
            if (hasSelectedWeiBoShare == null) {
                return@setOnClickListener
            } else {
                // A bound account only toggles the selection. An unbound one hides the keyboard
                // and hands the icon to the listener to handle sharing.
                if (service.getLoginData().bindWeiBo) {
                    ivWeiBoSelect?.run {
                        isSelected = !isSelected
                    }
                } else {
                    activity?.let {
                        KeyboardUtil.hideSoftInput(it)
                    }
                    chatClickListener?.shareWeiBoClick(ivWeiBoSelect)
                }
            }
        }

        ivChatVoice?.setOnClickListener {
            chatClickListener?.run {
                moreFunClick(
                    voice = true,
                    weiBoSelected = getWeiBoIsSelected()
                )
            }
            // dismiss runs after the listener call, and onDismiss then sends one more report with
            // the current text.
            dismiss()
        }

        etChat?.setOnClickListener {
            activity?.let {
                if (!KeyboardUtil.isSoftInputVisible(it)) {
                    // 未显示输入框
                    KeyboardUtil.showSoftInput(it)
                }
            }
        }

        ivMoreFun?.setOnClickListener {
            chatClickListener?.run {
                // 点击更多
                moreFunClick(moreFun = true, weiBoSelected = getWeiBoIsSelected())
            }
            dismiss()
        }

        tvSendMsg?.setOnClickListener {
            val content = etChat?.text.toString()
            // Only an exactly empty string shows the toast; the send button is hidden anyway while
            // the trimmed text is empty.
            if (content.isEmpty()) {
                ToastUtils.show("输入内容不能为空")
            } else {
                // The field is cleared first, so onDismiss, which dismiss below triggers, reports
                // empty content with isSend false instead of the sent text again.
                etChat?.setText("")
                chatClickListener?.run {
                    moreFunClick(
                        content = content,
                        isSend = true,
                        weiBoSelected = getWeiBoIsSelected()
                    )//发送
                }
                // The send listener gets the same content with the fixed code 201.
                mSendMsgListener?.sendMsg(201, content = content)
                dismiss()
            }
        }

        // This is a second watcher on the same field: every edit sends the current text as a
        // draft, one request per change.
        etChat?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                createDoctorAnswerCraft()
            }
        })
    }

    /**
     * Empty text sends no request, so clearing the field after a send makes no draft call. The
     * result is observed with an empty observer.
     */
    fun createDoctorAnswerCraft() {
        val content = etChat?.text.toString()
        if (content.isNotEmpty()) {
            mViewModel?.run {
                createDoctorAnswerCraft(content, mConsultId)?.run {
                    observe(
                        this@ChatDialog,
                        Observer { })
                }
            }
        }
    }

    private fun getWeiBoIsSelected(): Boolean {
        // Falls back to false when the icon was never bound.
        return ivWeiBoSelect?.isSelected ?: false
    }

    /**
     * Can be called from outside. If tvAnalysis was not looked up yet it tries again, which finds
     * nothing while the view does not exist.
     */
    @SuppressLint("CutPasteId")
    fun showButton(isVisible: Boolean) {
        if (isVisible) {
            if (tvAnalysis == null) {
                tvAnalysis = view?.findViewById(R.id.tv_analysis)
            }
            tvAnalysis?.visible()
        } else {
            tvAnalysis?.gone()
        }
    }

    override fun onStart() {
        // Window attributes are set on every start, before super.onStart: full width, pinned to
        // the bottom, with a light dim.
        val window = dialog?.window
        val wlp = window?.attributes
        wlp?.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp?.gravity = Gravity.BOTTOM
        wlp?.dimAmount = 0.1f //弹出后的背景暗度
        window?.attributes = wlp
        super.onStart()
    }

    /**
     * Runs on every dismissal path, whether after a send, a button click or the keyboard closing,
     * so the listener, if set, gets the final text and WeiBo state.
     */
    override fun onDismiss(dialog: DialogInterface) {
        var content = etChat?.text.toString()
        if (content.isEmpty()) {
            content = ""
        }
        chatClickListener?.moreFunClick(
            content = content,
            isSend = false,
            weiBoSelected = getWeiBoIsSelected()
        )

        // Unregisters through the activity's window, then hides the keyboard by toggling it.
        activity?.let {
            val window = it.window
            window?.let {
                KeyboardUtil.unregisterSoftInputChangedListener(it)
            }
        }
        activity?.let {
            KeyboardUtil.hideSoftInputByToggle(it)
        }
        super.onDismiss(dialog)
    }

    fun setMoreFunListener(listener: ChatClickListener) {
        this.chatClickListener = listener
    }

    fun setSendMsgListener(listener: SendMsgListener) {
        this.mSendMsgListener = listener
    }

    /**
     * moreFunClick uses nullable defaults, so each caller sets only the flags that apply: voice,
     * moreFun, or content with isSend.
     */
    interface ChatClickListener {
        fun moreFunClick(
            voice: Boolean? = null,
            moreFun: Boolean? = null,
            content: String? = null,
            isSend: Boolean? = null,
            weiBoSelected: Boolean? = null
        )

        fun shareWeiBoClick(ivWeiBoSelect: ImageView?)
    }
}
