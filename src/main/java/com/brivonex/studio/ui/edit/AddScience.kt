/*
 * Screen for adding or editing one research-result entry, reached through the router at its path,
 * which hands its outcome back to the caller through setResult and then finishes. The injected
 * extras bundle decides the mode: an EDIT_POSITION of -1 means add, and any other value means
 * edit, which puts a delete action in the title bar. Submitting returns the position together with
 * the name and remark text. Deleting returns the position with EDIT_DELETE set to true.
 */
package com.brivonex.studio.ui.edit

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.studio.R
import com.brivonex.studio.databinding.StudioAddScienceBinding

@Route(path = "/studio/AddScience")
class AddScience : BaseBindingTitleActivity<StudioAddScienceBinding>() {

    companion object {
        const val SCIENCE_NAME = "SCIENCE_NAME"
        const val SCIENCE_REMARK = "SCIENCE_REMARK"
    }

    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    /**
     * Stays -2 when no extras bundle arrives, so neither title branch runs and updateCommitTvUi
     * leaves the title button alone.
     */
    private var mEditPosition: Int = -2
    private var mScienceName: String? = null
    private var mScienceRemark: String? = null

    @SuppressLint("SetTextI18n")
    override fun initView() {
        extras?.let {
            // Bundle.getInt yields 0 when the key is absent, so a bundle without EDIT_POSITION is
            // treated as editing position 0.
            mEditPosition = it.getInt("EDIT_POSITION")
            baseRootDelegate.titleBar?.run {
                // -1 selects add mode; every other value, including 0, selects edit mode, with a
                // right-side delete action guarded by a confirmation dialog.
                when (mEditPosition) {
                    -1 -> {
                        setTitle("新增科研成果")
                    }
                    else -> {
                        setTitle("编辑科研成果")
                        setRightTitle("删除")
                        getRightView().setTextColor(getColors(R.color.C_423BB8))
                        getRightView().clickDelay {
                            showDeleteDialog()
                        }
                    }
                }
            }
        }
        extras?.let {
            val scienceName = it.getString(SCIENCE_NAME)
            scienceName?.let { n ->
                mScienceName = n
                mBinding.etScience.setText(n)
            }
        }
        extras?.let {
            val scienceRemark = it.getString(SCIENCE_REMARK)
            scienceRemark?.let { r ->
                mScienceRemark = r
                mBinding.etRemark.setText(r)
                // The counter is filled directly for the preloaded remark, for example a
                // 12-character remark shows 12/1000.
                mBinding.tvCount.text = "${r.length}/1000"
            }
        }
        // Lets the remark field scroll its own text.
        mBinding.etRemark.movementMethod = ScrollingMovementMethod.getInstance()
    }

    /**
     * 显示删除确认弹窗
     */
    private fun showDeleteDialog() {
        CommDialog.Builder(this)
            .setTitle("提示")
            .setContent("删除后患者将无法看到该条记录，请谨慎操作~")
            .setNegativeButton("取消" ) { dialog ->
                dialog.dismiss()
            }
            .setPositiveButton("删除") {dialog->
                dialog.dismiss()
                val intent = Intent()
                // The delete result carries only the position and the EDIT_DELETE flag, with no
                // name or remark.
                intent.putExtra("EDIT_POSITION", mEditPosition)
                intent.putExtra("EDIT_DELETE", true)
                setResult(RESULT_OK, intent)
                finish()
            }.show()
    }

    /**
     * 根据输入更新提交按钮状态
     */
    private fun updateCommitTvUi() {
        // Submit needs a name with non-whitespace content. In add mode the title's right view is
        // enabled and coloured with it; in edit mode it is delete, which stays usable.
        val btnStatus = getTrimText(mBinding.etScience).isNotEmpty()
        mBinding.tvCommit.isEnabled = btnStatus
        if (mEditPosition == -1) {
            baseRootDelegate.titleBar?.getRightView()?.isEnabled = btnStatus
            baseRootDelegate.titleBar?.getRightView()?.setTextColor(if (btnStatus) getColors(R.color.C_423BB8) else getColors(R.color.C_999999))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Sets the initial button state from any preloaded name, so an empty or blank name starts
        // with submit disabled.
        updateCommitTvUi()
    }

    override fun initListener() {
        mBinding.tvCommit.clickDelay {
            val intent = Intent()
            intent.putExtra("EDIT_POSITION", mEditPosition)
            // The name is sent as typed and untrimmed, even though the enable check in
            // updateCommitTvUi uses trimmed text; the remark may be empty.
            intent.putExtra(SCIENCE_NAME, mBinding.etScience.text.toString())
            intent.putExtra(SCIENCE_REMARK, mBinding.etRemark.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
        //成果
        mBinding.etScience.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Re-evaluates the submit state on every edit of the name.
                updateCommitTvUi()
            }
        })
        //备注
        mBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable?) {
                // Counts the characters of the current remark text; the counter only displays this
                // length against 1000.
                mBinding.tvCount.text = "${editable.toString().length}/1000"
            }
        })
    }


    override fun supportNetLayout() = false
    override fun initViewModel() {
    }
}
