/*
 * Lets the user add a new useful expression or edit an existing one, then saves it through
 * ConsultViewModel and closes the screen once the request completes. A routed Bundle may carry an
 * existing item under USEFUL_EXPRESSIONS_DATA. initView copies that item into mUsefulExpData,
 * fills the editor and switches the title to edit mode. On save, an empty id chooses the add
 * request and a present id chooses the edit request. A text watcher keeps the character counter in
 * step with the editor.
 */
package com.garlelin.consult.ui.consult.detail.usefulexpressions

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garlelin.consult.R
import com.garlelin.consult.data.UsefulExpressionsItemData
import com.garlelin.consult.databinding.ConsultUsefulExpressionsAddActivityBinding
import com.garlelin.consult.net.ConsultViewModel
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.utils.keyboard.KeyboardUtil
import kotlin.jvm.JvmField

@Route(path = "/consult/UsefulExpressionsAddActivity")
class UsefulExpressionsAddActivity() :
    BaseBindingTitleActivity<ConsultUsefulExpressionsAddActivityBinding>() {

    /**
     * Filled from the router_bundle Intent extra during injection, and null when the activity is
     * opened without one.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    var mViewModel: ConsultViewModel? = null

    /**
     * Starts as an empty item, so a fresh add has no id. It is replaced by the routed item when
     * editing.
     */
    var mUsefulExpData = UsefulExpressionsItemData()

    override fun initView() {
        baseRootDelegate.titleBar?.title = "添加常用语"
        baseRootDelegate.titleBar?.rightTitle = "保存"
        baseRootDelegate.titleBar?.getRightView()?.setTextColor(getColors(R.color.C_423BB8))
        baseRootDelegate.titleBar?.getRightView()?.clickDelay {
            saveBtnClick()
        }
        extras?.let { bundle ->
            val useFulData =
                bundle.getSerializable("USEFUL_EXPRESSIONS_DATA")
            if (useFulData != null) {
                // The cast throws if some other Serializable is stored under this key.
                mUsefulExpData = useFulData as UsefulExpressionsItemData
            }
        }
        mBinding.etEdit.setText(mUsefulExpData.content)
        // Only non-empty existing content switches to edit mode and sets the counter. For example,
        // content 你好 shows 2/300.
        if (!mUsefulExpData.content.isNullOrEmpty()) {
            mBinding.tvNum.text = "${mUsefulExpData.content?.length}/300"
            baseRootDelegate.titleBar?.setTitle("编辑常用语")
        }
        //主动请求打开软键盘
        mBinding.etEdit.postDelayed({
            // The view is made focusable before requestFocus, because Android will not give focus
            // to a view that is not focusable.
            mBinding.etEdit.isFocusable = true
            mBinding.etEdit.isFocusableInTouchMode = true
            mBinding.etEdit.requestFocus()
            KeyboardUtil.showSoftInput(mBinding.etEdit, this@UsefulExpressionsAddActivity)
            // Puts the cursor at the end of any preloaded text. This step is skipped when the
            // content is null.
            mUsefulExpData.content?.let {
                mBinding.etEdit.setSelection(it.length)
            }
        }, 500)
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
    }

    fun saveBtnClick() {
        // Empty input is rejected with a toast before any request is sent.
        if (mBinding.etEdit.text.isNullOrEmpty()) {
            showToast("常用语内容为空")
            return
        }
        //编辑，没有id，为添加
        if (mUsefulExpData.id.isNullOrEmpty()) {
            // No id means the item is new, so only the text is sent. Otherwise the stored id goes
            // with the new text.
            addUsefulExpressions(mBinding.etEdit.text.toString())
        } else {
            editUsefulExpressions(mBinding.etEdit.text.toString(), mUsefulExpData.id)
        }
    }

    fun editUsefulExpressions(text: String, id: String?) {
        showLoadingDialog()
        // Each tap adds a new request and observer bound to this activity. The first lambda
        // dismisses the loading dialog and the second closes the screen.
        mViewModel?.editUsefulExpressions(text, id)?.observe(this) { it ->
            it.handleResponse({ dismissLoadingDialog() }, {
                finish()
            })
        }
    }


    fun addUsefulExpressions(text: String) {
        showLoadingDialog()
        mViewModel?.addUsefulExpressions(text)?.observe(this) { it ->
            it.handleResponse({ dismissLoadingDialog() }, {
                finish()
            })
        }
    }

    override fun initListener() {
        mBinding.etEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Recounts the whole text after every change. For example, 12 characters shows
                // 12/300.
                mBinding.tvNum.text = "${editable.toString().length}/300"
            }
        })
    }

    override fun initData() {
    }

    override fun supportNetLayout(): Boolean = false
}
