/*
 * Lets the user edit one text section of an oral template and hand it back to the caller. initView
 * fills in the title, then either the earlier text or a hint, all from the routed extras.
 * checkSaveStatus then sets the state of the next button and the word count. Every text change
 * updates mText and runs the check again. Pressing next returns mText with RESULT_OK and closes
 * the screen.
 */
package com.brivonex.caseanalyse.ui.oral

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.databinding.CaseEditOralActivityBinding
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.toast.comm.ToastUtils

/**
 * 编辑口腔任务模板
 */
@Route(path = "/case/CaseEditOralActivity")
class CaseEditOralActivity : BaseBindingTitleActivity<CaseEditOralActivityBinding>() {
    @JvmField @Autowired(name = "router_bundle")
    var extras: Bundle? = null
    /**
     * After any edit this holds the trimmed editor text, which is what gets counted and returned.
     */
    var mText = ""
    var mTitle: String? = ""
    override fun initViewModel() {
    }

    override fun initData() {
    }

    override fun initView() {
        extras?.run {
            mTitle = getString("article_key_oral_title", "")
            mBinding.tvTitle.text = mTitle
            mText = getString("article_key_oral_text", "")
            val content = getString("article_key_oral_hint")
            // Blank saved text counts as none, so the hint is shown in place of, say, three
            // spaces.
            if (mText.isNotBlank()) {
                mBinding.etOral.setText(mText)
                mBinding.etOral.setSelection(mText.length)
            } else {
                mBinding.etOral.hint = content
            }
        }
        baseRootDelegate.titleBar?.visibility = View.GONE
        //验证数量的提示
        checkSaveStatus()
    }

    override fun initListener() {
        clickDelay(mBinding.ivBack) {
            finish()
        }
        clickDelay(mBinding.tvNext) {
            setResult(
                RESULT_OK,
                Intent().apply {
                    putExtra("article_key_oral_nput_text", mText)
                }
            )
            finish()
        }
        mBinding.etOral.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming means the count ignores spaces at the edges: typing "  ab  " gives a
                // length of 2.
                mText = mBinding.etOral.text.toString().trim()
                if (mText.length >= 1000) {
                    ToastUtils.show("最多输入 1000 字")
                }
                checkSaveStatus()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }

    /**
     * 验证是否可以提交
     * 文字分析，文字打30个且可以保存
     */
    @SuppressLint("SetTextI18n")
    fun checkSaveStatus() {
        // The 30-character minimum applies only when the title equals the discussion-analysis
        // string. Any other title keeps next enabled, even with empty text. For example, 29
        // characters greys the button out and 30 enables it.
        if (getStrings(R.string.case_title_oral_analisis_discuss) == mTitle) {
            if (mText.length >= 30) {
                mBinding.tvNext.isEnabled = true
                mBinding.tvNext.setTextColor(getColors(R.color.C_423BB8))
            } else {
                mBinding.tvNext.isEnabled = false
                mBinding.tvNext.setTextColor(getColors(R.color.C_999999))
            }
        } else {
            mBinding.tvNext.isEnabled = true
            mBinding.tvNext.setTextColor(getColors(R.color.C_423BB8))
        }

        // Shows the current length followed by the case_editor_char suffix.
        mBinding.tvWordNumber.text = StringBuilder(
            mText.length.toString()
        ).append(resources.getString(R.string.case_editor_char))
    }

    override fun supportNetLayout(): Boolean {
        return false
    }
}
