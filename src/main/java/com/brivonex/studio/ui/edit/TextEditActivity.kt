/*
 * Lets the user edit a single block of text and returns it as `EDIT_CONTENT`. `EDIT_TYPE` from the
 * router bundle sets the title and the length limit. The limit must be chosen before the input
 * filter is installed. A title-bar right action submits non-empty text, while the left title shows
 * a live character count refreshed by the text watcher.
 */
package com.brivonex.studio.ui.edit

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.studio.R
import com.brivonex.studio.databinding.StudioTextEditActivityBinding
import com.brivonex.utils.keyboard.KeyboardUtil

@Route(path = "/studio/TextEditActivity")
class TextEditActivity : BaseBindingTitleActivity<StudioTextEditActivityBinding>(), TextWatcher {

    /**
     * Applies when `EDIT_TYPE` is missing or unrecognised.
     */
    private var mMaxTextLength = 50

    override fun supportNetLayout(): Boolean {
        return false
    }

    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    override fun initView() {
        baseRootDelegate.titleBar?.run {
            // Any other value leaves the title unchanged and the limit at 50.
            when (extras?.getString("EDIT_TYPE", "")) {
                INTRODUCE -> {
                    title = "编辑个人简介"
                    mMaxTextLength = 1000
                }
                HONOR_TITLE -> {
                    title = "编辑荣誉头衔"
                    mMaxTextLength = 1000
                }
                GOOD_AT -> {
                    title = "编辑擅长领域"
                    mMaxTextLength = 50
                }
                else -> {

                }
            }

            rightTitle = "提交"
            rightView.clickDelay({
                // Re-checked at click time, so empty text never submits even if the view were
                // clicked.
                if (getNextEnable()) {
                    KeyboardUtil.hideSoftInput(this)

                    val intent = Intent()
                    intent.putExtra("EDIT_CONTENT", mBinding.etInput.text.toString())
                    setResult(Activity.RESULT_OK, intent)

                    finish()
                }
            })
        }

        with(mBinding.etInput) {
            movementMethod = ScrollingMovementMethod.getInstance()
            // Built after the `when` block so it uses the limit chosen there; because it is
            // installed before `setText`, preset content is also cut to that length.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mMaxTextLength))
        }

        extras?.getString("EDIT_CONTENT", "")?.let {
            if (it.isNotEmpty()) {
                mBinding.etInput.setText(it)
            }
        }

        // Called directly so the counter and submit state reflect any preset content.
        updateLimitUI()

        KeyboardUtil.showSoftInput(mBinding.etInput, this)

        updateCommitTvUi(getNextEnable())
    }

    private fun getNextEnable(): Boolean {
        // Unlike the work-experience form, nothing is trimmed here, so whitespace-only text can be
        // submitted.
        if (mBinding.etInput.text.toString().isEmpty()) return false

        return true
    }

    private fun updateCommitTvUi(enable: Boolean) {
        baseRootDelegate.titleBar?.rightView?.run {
            isEnabled = enable

            val color = if (enable) getColors(R.color.C_423BB8) else getColors(R.color.C_999999)
            setTextColor(color)
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding.etInput.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        updateCommitTvUi(getNextEnable())

        updateLimitUI()
    }

    /**
     * Writes the count as current/max into the left title, for example "12/50".
     */
    fun updateLimitUI() {
        val currLength = mBinding.etInput.text.toString().length
        baseRootDelegate.titleBar?.leftTitle =
                "${currLength}/${mMaxTextLength}"
    }


    override fun initViewModel() {}

    companion object {
        const val EDIT_TYPE = "EDIT_TYPE"
        const val EDIT_CONTENT = "EDIT_CONTENT"

        const val INTRODUCE = "INTRODUCE"
        const val HONOR_TITLE = "HONOR_TITLE"
        const val GOOD_AT = "GOOD_AT"

    }
}
