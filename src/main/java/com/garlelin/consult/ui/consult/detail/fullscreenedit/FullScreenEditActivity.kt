/*
 * Full-screen editor for a chat reply, opened through the router. initData reads the consult id
 * and any starting text from the routed bundle, focuses the field and opens the keyboard. Each
 * text change recolours the title-bar send action and saves the text as a draft through
 * ConsultViewModel. Each resume loads the saved draft back into the field. Sending, from the
 * title-bar action or the keyboard's send key, returns the text to the caller as an activity
 * result and closes the screen.
 */
package com.garlelin.consult.ui.consult.detail.fullscreenedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garlelin.consult.R
import com.garlelin.consult.databinding.ConsultFullScreenEditActivityBinding
import com.garlelin.consult.net.ConsultViewModel
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.os.DensityUtil

@Route(path = "/consult/FullScreenEditActivity", extras = 100)
class FullScreenEditActivity : BaseBindingTitleActivity<ConsultFullScreenEditActivityBinding>() {

    /**
     * Filled by the generated injector from the router_bundle intent extra; initData reads
     * CONSULT_ID and CHAT_MSG_CONTENT from it.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    private var mConsultId: String? = null
    private var mViewModel: ConsultViewModel? = null

    override fun initView() {
        getBaseRootDelegate().titleBar?.rightView?.apply {
            text = "发送"
            setTextColor(getColors(R.color.C_423BB8))
            textSize = 14f
            this.clickDelay {
                sendMsg()
            }
        }

        // The field is half the screen height, for example 1000 px on a 2000 px screen, and the
        // movement method lets longer text scroll inside it.
        mBinding.etChatMsg.setHeight(DensityUtil.getScreenHeight(this) / 2)
        mBinding.etChatMsg.movementMethod = ScrollingMovementMethod.getInstance()
    }

    /**
     * Grey when the text is empty and the accent colour otherwise; sendMsg still checks for empty
     * text itself.
     */
    fun updateSendTextColor(content: String) {
        if (content.isEmpty()) {
            getBaseRootDelegate().titleBar?.rightView?.setTextColor(getColors(R.color.C_999999))
        } else {
            getBaseRootDelegate().titleBar?.rightView?.setTextColor(getColors(R.color.C_423BB8))
        }
    }

    fun sendMsg() {
        val sendContent = mBinding.etChatMsg.text.toString()
        // Empty text only shows a toast and keeps the screen open.
        if (sendContent.isEmpty()) {
            showToast("发送内容不能为空")
        } else {
            val intent = Intent()
            // The caller gets RESULT_OK with LAYOUT_TYPE set to 201 and the text under
            // SEND_CONTENT.
            intent.putExtra("LAYOUT_TYPE", 201)
            intent.putExtra("SEND_CONTENT", sendContent)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
    }

    override fun onResume() {
        // This runs on every resume, so a non-empty saved draft replaces whatever is in the field.
        // Because setText fires afterTextChanged, the loaded draft is also saved again.
        mViewModel?.getDoctorAnswerCraft(mConsultId)?.observe(this){ response ->
            handleResponse(response, suc = {
                    val content = response.data?.content
                    if (!content.isNullOrEmpty()) {
                        mBinding.etChatMsg.setText(content)
                    }
                }
            )
        }
        super.onResume()
    }

    override fun initData() {
        // A missing CONSULT_ID leaves mConsultId null, and null is then passed unchanged to both
        // draft calls.
        mConsultId = extras?.getString("CONSULT_ID")

        // With the "" default this is null only when extras itself is null.
        val chatMsgContent = extras?.getString("CHAT_MSG_CONTENT", "")
        chatMsgContent?.let {
            mBinding.etChatMsg.setText(it)
            mBinding.etChatMsg.setSelection(it.length)
        }
        // The colour is set from whatever the field now holds, which also covers the case where no
        // starting text was given.
        updateSendTextColor(mBinding.etChatMsg.text.toString())
        mBinding.etChatMsg.isFocusable = true
        mBinding.etChatMsg.isFocusableInTouchMode = true
        // The field must hold focus before showSoftInput, or the keyboard has no target.
        mBinding.etChatMsg.requestFocus()
        KeyboardUtil.showSoftInput(mBinding.etChatMsg, this)
    }

    override fun initListener() {
        mBinding.etChatMsg.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the send action is consumed; returning false lets other editor actions keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMsg()
                    return true
                }
                return false
            }
        })

        mBinding.etChatMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val inputStr = mBinding.etChatMsg.text.toString()
                updateSendTextColor(inputStr)

                // Every edit is saved as a draft, one request per change.
                createDoctorAnswerCraft(inputStr)
            }

        })
    }

    fun createDoctorAnswerCraft(content: String) {
        // Empty text is never saved, so clearing the field leaves the last saved draft in place.
        if (content.isNotEmpty()) {
            // The observer body is empty, so the result of the save is ignored.
            mViewModel?.createDoctorAnswerCraft(content, mConsultId)?.observe(this) {
            }
        }
    }

    override fun onDestroy() {
        // The keyboard opened in initData is hidden here before the activity is torn down.
        KeyboardUtil.hideSoftInput(this)
        super.onDestroy()
    }

    override fun supportNetLayout(): Boolean{
        return false
    }
}
