/*
 * Collects a production name and a date for one list entry, either new or edited, and returns them
 * to the caller as an activity result. initView reads the router bundle that the injector places
 * in extras. From EDIT_POSITION it picks add or edit mode, and it prefills the name and the stored
 * time. The name field's TextWatcher and the date picker callback both recompute nextEnable and
 * refresh the commit controls. Committing returns the position, name and stored time, while
 * deleting in edit mode returns the position with EDIT_DELETE set.
 */
package com.brivonex.studio.ui.edit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.studio.R
import com.brivonex.studio.databinding.StudioAddProductionBinding
import com.brivonex.utils.date.TimeUtil
import java.util.Date
import kotlin.jvm.JvmField

@Route(path = "/studio/AddProduction")
class AddProduction :
    BaseBindingTitleActivity<StudioAddProductionBinding>(), TextWatcher {
    /**
     * These keys are used both to read the incoming bundle and to write the result intent.
     */
    companion object {
        const val PRODUCTION_NAME = "PRODUCTION_NAME"
        const val TIME = "TIME"
    }

    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    private var mTimeDialog: TimePickerView? = null
    private var mProductionName: String? = null
    private var mTime: String? = null
    /**
     * -1 marks add mode, and any other value is the position being edited. It stays -2 only when
     * no extras arrive, and then initView sets no title.
     */
    private var mEditPosition: Int = -2

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        extras?.let {
            // Bundle.getInt yields 0 when the key is absent, so a bundle without EDIT_POSITION
            // opens in edit mode for position 0.
            mEditPosition = it.getInt("EDIT_POSITION")
            baseRootDelegate.titleBar?.let { titleBar ->
                if (mEditPosition == -1) {
                    titleBar.title = "新增发表作品"
                } else {
                    titleBar.title = "编辑发表作品"
                    titleBar.rightTitle = "删除"
                    titleBar.rightView.setTextColor(getColors(R.color.C_423BB8))

                    titleBar.rightView.clickDelay {
                        showDeleteDialog()
                    }
                }
            }
        }
        extras?.getString(PRODUCTION_NAME)?.let {
            mProductionName = it
            mBinding.etProduction.setText(mProductionName)
        }
        // The incoming time is in the stored simpleDate form. It is reformatted for display, while
        // mTime keeps the stored form for the result.
        extras?.getString(TIME)?.let {
            mTime = it
            mBinding.tvTime.text = getShowTime(it)
        }
    }

    private fun showDeleteDialog() {
        CommDialog.Builder(this)
            .setTitle("提示")
            .setContent("删除后患者将无法看到该条记录，请谨慎操作~")
            .setNegativeButton("取消") {
                it.dismiss()
            }
            .setPositiveButton("删除") {
                it.dismiss()
                // This result carries only the position and the delete flag, so the caller must
                // check EDIT_DELETE before reading a name or time.
                val extra = Intent()
                extra.putExtra("EDIT_POSITION", mEditPosition);
                extra.putExtra("EDIT_DELETE", true);
                setResult(RESULT_OK, extra)
                finish()
            }.show()
    }

    /**
     * tvTime is set only right after mTime, so a shown date implies a stored time. If initView
     * gets a TIME that fails to parse, tvTime is set to an empty string and this stays false.
     */
    private val nextEnable: Boolean
        get() =
            getTrimText(mBinding.etProduction).isEmpty().not()
                    && mBinding.tvTime.text.isEmpty().not()

    private fun updateCommitTvUi(enable: Boolean) {
        mBinding.tvCommit.isEnabled = enable
        // The title bar's right view is toggled only in add mode. In edit mode it stays the delete
        // action, whatever the form state.
        val rightView = if (mEditPosition == -1) baseRootDelegate.titleBar?.rightView else null
        rightView?.apply {
            isEnabled = enable
        }
        val textColor =
            if (enable) getColors(R.color.C_423BB8) else getColors(R.color.C_999999)
        rightView?.setTextColor(textColor)
    }

    override fun initData() {
        // Sets the initial enabled state from the current field contents.
        updateCommitTvUi(nextEnable)
    }

    override fun initListener() {
        mBinding.tvTime.clickDelay {
            showTimeDialog()
        }

        mBinding.etProduction.addTextChangedListener(this)

        mBinding.tvCommit.clickDelay {
            val extra = Intent()
            extra.putExtra("EDIT_POSITION", mEditPosition);
            // The name is sent as typed, untrimmed, even though enabling checks the text from
            // getTrimText.
            extra.putExtra(PRODUCTION_NAME, mBinding.etProduction.text.toString())
            // mTime is in simpleDate form, the same form initView accepts under TIME, so the
            // caller can pass it back for a later edit.
            extra.putExtra(TIME, mTime)
            setResult(RESULT_OK, extra)
            finish()
        }
    }

    private fun showTimeDialog() {
        // The picker is built once and reused, so its layout and window settings are applied only
        // on first use.
        if (null == mTimeDialog) {
            mTimeDialog = TimePickerBuilder(this) { date, _ ->
                mTime = getSaveTime(date)
                mBinding.tvTime.text = getShowTimeFromDialog(date)
                updateCommitTvUi(nextEnable)
            }.setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    false,
                    false,
                    false
                )
            )
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build()

            mTimeDialog?.dialog?.let {
                // A full-width, bottom-anchored container makes the picker sit at the bottom of
                // the screen.
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
                params.leftMargin = 0
                params.rightMargin = 0
                mTimeDialog?.dialogContainerLayout?.layoutParams = params
                it.window?.apply {
                    setWindowAnimations(com.brivonex.studio.R.style.bottom_anim_dialog)
                    setGravity(Gravity.BOTTOM)
                    setDimAmount(0.3f)
                }
            }
        }

        mTimeDialog?.show()
    }

    private fun getShowTimeFromDialog(date: Date): String {
        return TimeUtil.chinaY_M_D.format(date)
    }

    private fun getShowTime(time: String): String {
        try {
            // A time that simpleDate cannot parse yields an empty label, which keeps the commit
            // controls disabled.
            val formerDate = TimeUtil.simpleDate.parse(time)
            return TimeUtil.chinaY_M_D.format(formerDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private fun getSaveTime(date: Date): String {
        return TimeUtil.simpleDate.format(date)
    }


    override fun initViewModel() {

    }

    /**
     * Only afterTextChanged reacts. The other two TextWatcher callbacks are required by the
     * interface and do nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        updateCommitTvUi(nextEnable)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
