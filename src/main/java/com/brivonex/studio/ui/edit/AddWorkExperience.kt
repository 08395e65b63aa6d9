/*
 * Collects one work-experience entry (company, start date, end date, job title) and returns it to
 * the caller as result extras. The router fills `extras`, and `initView` uses it to pick add or
 * edit mode and to pre-fill the form. Date pickers and text watchers rerun `getNextEnable` after
 * every change, so the commit button tracks the form. Dates are kept in `mStartTime`/`mEndTime` in
 * `TimeUtil.simpleDate` form and shown in `TimeUtil.chinaY_M_D` form. In edit mode a title-bar
 * action offers deletion, which also returns `EDIT_POSITION`.
 */
package com.brivonex.studio.ui.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.studio.R
import com.brivonex.studio.databinding.StudioWorkExperienceBinding
import com.brivonex.utils.date.TimeUtil
import java.util.Date

@Route(path = "/studio/AddWorkExperience")
class AddWorkExperience : BaseBindingTitleActivity<StudioWorkExperienceBinding>(), TextWatcher {
    private var mCompanyName: String? = null

    private var mStartTime: String? = null

    private var mEndTime: String? = null

    private var mTitle: String? = null

    /**
     * -1 marks add mode and any other value is the entry's position in edit mode; it is echoed
     * back in every result so the caller knows which entry to replace or delete.
     */
    private var mEditPosition = -2

    override fun supportNetLayout(): Boolean {
        return false
    }

    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    override fun initView() {
        // A present `EDIT_POSITION` decides the mode: -1 gives the add title, and anything else
        // gives the edit title plus a right-hand delete action.
        extras?.getInt("EDIT_POSITION")?.let {
            mEditPosition = it
            baseRootDelegate.titleBar?.run {
                if (mEditPosition == -1) {
                    title = "新增工作经历"
                } else {
                    title = "编辑工作经历"
                    rightTitle = "删除"
                    rightView.setTextColor(getColors(R.color.C_423BB8))

                    rightView.clickDelay({ showDeleteDialog() })
                }
            }
        }

        extras?.getString(COMPANY_NAME)?.let {
            mCompanyName = it
            mBinding.etCompany.setText(it)
        }
        extras?.getString(START_TIME)?.let {
            mStartTime = it
            // Stored dates are converted to display form; if parsing fails, the field shows an
            // empty string and the form counts that date as missing.
            mBinding.tvStartTime.text = getShowTime(it);
        }
        extras?.getString(END_TIME)?.let {
            mEndTime = it
            mBinding.tvEndTime.text = getShowTime(it);
        }
        extras?.getString(TITLE)?.let {
            mTitle = it
            mBinding.etWorkTitle.setText(it)
        }
    }

    /**
     * Confirming finishes with `RESULT_OK`, carrying only the position and `EDIT_DELETE = true`,
     * so the caller tells delete from save by that flag.
     */
    private fun showDeleteDialog() {
        CommDialog.Builder(this)
                .setTitle("提示")
                .setContent("删除后患者将无法看到该条记录，请谨慎操作~")
                .setNegativeButton("取消") {
                    it.dismiss()
                }
                .setPositiveButton("删除") {
                    it.dismiss()

                    val intent = Intent()
                    intent.putExtra("EDIT_POSITION", mEditPosition)
                    intent.putExtra("EDIT_DELETE", true)
                    setResult(Activity.RESULT_OK, intent)

                    finish()
                }
                .show()
    }

    /**
     * Company and job title are trimmed before the check, so whitespace alone does not count,
     * while the two date views only need any displayed text.
     */
    private fun getNextEnable(): Boolean {
        if (getTrimText(mBinding.etCompany).isEmpty()) return false
        if (mBinding.tvStartTime.text.isEmpty()) return false
        if (mBinding.tvEndTime.text.isEmpty()) return false
        if (getTrimText(mBinding.etWorkTitle).isEmpty()) return false
        return true
    }

    /**
     * Enables and recolours the commit view, and in add mode also the title bar's right view.
     */
    private fun updateCommitTvUi(enable: Boolean) {
        mBinding.tvCommit.isEnabled = enable
        // In edit mode the right view is the delete action, which stays usable whatever the form
        // holds.
        val rightView = if (mEditPosition == -1) baseRootDelegate.titleBar?.rightView else null
        rightView?.isEnabled = enable

        val color = if (enable) getColors(R.color.C_423BB8) else getColors(R.color.C_999999)
        rightView?.setTextColor(color)
    }

    override fun initData() {
        // Sets the starting button state, which matters in edit mode where all four fields may
        // already be filled.
        updateCommitTvUi(getNextEnable())
    }

    override fun initListener() {
        mBinding.tvStartTime.clickDelay({ showTimeDialog(true, false) })
        mBinding.tvEndTime.clickDelay({ showTimeDialog(false, true) })

        with(mBinding) {
            etCompany.addTextChangedListener(this@AddWorkExperience)
            etWorkTitle.addTextChangedListener(this@AddWorkExperience)

            // Returns the raw company and title text along with the stored-format dates, not the
            // displayed ones.
            tvCommit.clickDelay({
                val intent = Intent()
                with(intent) {
                    putExtra("EDIT_POSITION", mEditPosition)
                    putExtra("COMPANY_NAME", etCompany.text.toString())
                    // Read from the field rather than the view, so the caller gets the
                    // `simpleDate` form.
                    putExtra("START_TIME", mStartTime)
                    putExtra("END_TIME", mEndTime)
                    putExtra("TITLE", etWorkTitle.text.toString())
                }

                setResult(Activity.RESULT_OK, intent)
                finish()
            })
        }
    }

    /**
     * Exactly one flag is true per call, and it names which date the picked value replaces.
     */
    private fun showTimeDialog(isSelectStart: Boolean, isSelectEnd: Boolean) {
        val pvTime = TimePickerBuilder(this
        ) { date: Date, _: View? ->
            val result = judgeTimeCollect(isSelectStart, isSelectEnd, date)
            // A rejected pick leaves both the stored value and the displayed text unchanged.
            if (result) {
                val showTime = getShowTimeFromDialog(date)

                if (isSelectStart) {
                    mStartTime = getSaveTime(date)
                    mBinding.tvStartTime.text = showTime
                }

                if (isSelectEnd) {
                    mEndTime = getSaveTime(date)
                    mBinding.tvEndTime.text = showTime
                }

                updateCommitTvUi(getNextEnable())
            }
        }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true).build()

        val dialog = pvTime.dialog

        // Stretches the picker content across the full width and pins it to the bottom of the
        // dialog.
        val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
        )

        lp.leftMargin = 0
        lp.rightMargin = 0

        pvTime.dialogContainerLayout.layoutParams = lp

        dialog.window?.run {
            setWindowAnimations(R.style.bottom_anim_dialog)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.3f)
        }

        pvTime.show()
    }

    /**
     * Builds the candidate start/end pair from the current values plus the new pick, and checks
     * order only when both are present. For example, picking a start date before any end date
     * exists is always accepted. When `TimeUtil.getTimeDifference` returns zero or less, a toast
     * is shown and false is returned.
     */
    private fun judgeTimeCollect(isSelectStart: Boolean, isEndSelect: Boolean, date: Date): Boolean {
        var startTime = mStartTime
        var endTime = mEndTime

        if (isSelectStart) {
            startTime = getSaveTime(date)
        }
        if (isEndSelect) {
            endTime = getSaveTime(date)
        }

        if (startTime != null && startTime.isNotEmpty() && endTime != null && endTime.isNotEmpty()) {
            if (TimeUtil.getTimeDifference(startTime, endTime) <= 0) {
                showToast("开始时间不能大于结束时间")
                return false
            }
        }

        return true
    }

    private fun getShowTimeFromDialog(date: Date): String {
        return TimeUtil.chinaY_M_D.format(date)
    }

    private fun getShowTime(time: String): String {
        try {
            val simpleDate = TimeUtil.simpleDate.parse(time)
            return TimeUtil.chinaY_M_D.format(simpleDate)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    private fun getSaveTime(date: Date): String {
        return TimeUtil.simpleDate.format(date)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Only completed edits matter here, so the other two watcher callbacks are left empty.
     */
    override fun afterTextChanged(s: Editable?) {
        updateCommitTvUi(getNextEnable())
    }

    override fun initViewModel() {

    }

    companion object {
        /**
         * Shared extra keys for the caller: the same keys are read from the incoming bundle and
         * written into the result intent.
         */
        const val COMPANY_NAME = "COMPANY_NAME"
        const val START_TIME = "START_TIME"
        const val END_TIME = "END_TIME"
        const val TITLE = "TITLE"
    }

}
