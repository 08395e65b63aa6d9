/*
 * An Android screen for adding or editing one award record, made of a name and a date, that hands
 * the result back to its caller. ARouter fills extras before initView reads the position, name and
 * date from it. Editing the name or picking a date calls getNextEnable, and its answer goes to
 * updateCommitTvUi. Commit and delete each put a RESULT_OK intent carrying EDIT_POSITION and then
 * finish. mTime keeps the date in TimeUtil.simpleDate form, while tvTime shows it in chinaY_M_D
 * form.
 */
package com.brivonex.studio.ui.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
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
import com.brivonex.studio.databinding.StudioAddAwardsBinding
import com.brivonex.utils.date.TimeUtil
import com.brivonex.utils.keyboard.KeyboardUtil
import java.util.Date
import kotlin.jvm.JvmField

/**
 * 编辑获奖记录
 */

@Route(path = "/studio/AddAwards")
class AddAwards : BaseBindingTitleActivity<StudioAddAwardsBinding>(), TextWatcher {

    //新增编辑标记 -1新增 其他索引编辑
    var mEditPosition = -2

    /**
     * Filled from the "router_bundle" extra by the injector; when it is null, mEditPosition stays
     * -2 and the form starts empty.
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    /**
     * Copied from the extras, but commit reads the EditText itself, so later typing is what gets
     * returned.
     */
    var mAwardName: String? = null

    /**
     * Stays null until the extras or the picker supply a date, and is returned under TIME.
     */
    var mTime: String? = null

    companion object {
        /**
         * The incoming extras and the result intent use the same keys, so the caller reads both
         * sides with one set of names.
         */
        const val AWARD_NAME = "AWARD_NAME"      //奖项名称

        const val TIME = "TIME"           //时间
    }

    override fun initViewModel() {

    }

    override fun initView() {

        // Bundle.getInt gives 0 when EDIT_POSITION is absent, which means edit mode for index 0;
        // only -1 selects add mode.
        extras?.let {
            mEditPosition = it.getInt("EDIT_POSITION")
            baseRootDelegate.titleBar?.apply {
                if (mEditPosition == -1) {
                    title = "新增获得奖项"
                } else {
                    title = "编辑获得奖项"
                    rightTitle = "删除"
                    rightView.setTextColor(getColors(R.color.C_423BB8))
                    rightView.clickDelay {
                        showDeleteDialog()
                    }
                }

            }
        }

        extras?.let {
            it.getString(AWARD_NAME)?.let { awardName ->
                mBinding.etAwards.setText(awardName)
                mAwardName = awardName
            }
        }

        extras?.let {
            it.getString(TIME)?.let { time ->
                mBinding.tvTime.text = getShowTime(time)
                mTime = time
            }
        }
    }

    fun showDeleteDialog() {
        CommDialog.Builder(this)
            .setTitle("提示")
            .setContent("删除后患者将无法看到该条记录，请谨慎操作~")
            .setNegativeButton("取消") { dialog ->
                dialog.dismiss()
            }
            .setPositiveButton("删除") { dialog ->
                dialog.dismiss()
                // A delete result carries the position and EDIT_DELETE=true but no name or date,
                // and that flag is how the caller tells a delete from a save.
                Intent().apply {
                    putExtra("EDIT_POSITION", mEditPosition)
                    putExtra("EDIT_DELETE", true)
                    setResult(Activity.RESULT_OK, this)
                }
                // setResult must come before finish, or the caller will not get the result.
                finish()
            }.show()
    }

    fun getNextEnable(): Boolean {
        if (getTrimText(mBinding.etAwards).isEmpty()) return false
        // This checks the shown label, not mTime.
        if (mBinding.tvTime.text.isEmpty()) return false
        return true
    }

    fun updateCommitTvUi(clickEnable: Boolean) {
        mBinding.tvCommit.isEnabled = clickEnable
        // In edit mode the right view is the delete action, which stays usable whatever the
        // form holds.
        if (mEditPosition == -1) baseRootDelegate.titleBar?.run {
            // In add mode the right view follows the form state, tinted C_423BB8 when enabled and
            // C_999999 when not.
            rightView?.isEnabled = clickEnable
            val color = if (clickEnable) {
                getColors(R.color.C_423BB8)
            } else {
                getColors(R.color.C_999999)
            }
            rightView?.setTextColor(color)
        }
    }

    override fun initData() {
        // Runs after initView has filled the form from extras, so a complete edit record starts
        // with commit enabled.
        updateCommitTvUi(getNextEnable())
    }

    override fun initListener() {

        mBinding.tvTime.clickDelay {
            showTimeDialog()
        }

        // The activity is its own watcher, and afterTextChanged recomputes the enable state on
        // every edit.
        mBinding.etAwards.addTextChangedListener(this)

        mBinding.tvCommit.clickDelay {

            KeyboardUtil.hideSoftInput(this)

            Intent().apply {
                putExtra(AWARD_NAME, mBinding.etAwards.text.toString())
                putExtra(TIME, mTime)
                // -1 asks the caller to add a new entry; any other value names the entry being
                // replaced.
                putExtra("EDIT_POSITION", mEditPosition)
                setResult(Activity.RESULT_OK, this)
            }
            finish()
        }
    }

    var mTimeDialog: TimePickerView? = null

    fun showTimeDialog() {
        // The picker is built on the first tap and reused on later taps.
        if (mTimeDialog == null) {
            mTimeDialog = TimePickerBuilder(this@AddAwards) { date: Date, _: View? ->
                //选中事件回调
                mTime = getSaveTime(date)
                mBinding.tvTime.text = getShowTimeFromDialog(date)
                updateCommitTvUi(getNextEnable())
            }
                .setTimeSelectChangeListener {

                } //选中时间变化监听
                .setType(
                    booleanArrayOf(
                        true,
                        true,
                        true,
                        false,
                        false,
                        false
                    )
                )       //显示的类型年月日、时分秒
                .isDialog(true)
                .addOnCancelClickListener {
                    //取消按钮点击事件

                }
                .setItemVisibleCount(5) //设置滚轮显示的条目数
                .setLineSpacingMultiplier(2.0f) //行间距
                .isAlphaGradient(true) //滚轮字体渐变
                .build()
            mTimeDialog?.apply {
                val dialog = this.dialog
                // Sizes the picker content to full width at the bottom with no side margins.
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
                params.leftMargin = 0
                params.rightMargin = 0
                dialogContainerLayout.layoutParams = params
                val dialogWindow = dialog.window
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.bottom_anim_dialog) //弹出和消失动画
                    dialogWindow.setGravity(Gravity.BOTTOM) //弹出位置
                    dialogWindow.setDimAmount(0.3f) //背景黑色透明程度
                }
            }
        }
        mTimeDialog?.show()
    }

    fun getShowTimeFromDialog(date: Date): String {
        return TimeUtil.chinaY_M_D.format(date)
    }

    fun getShowTime(time: String): String {
        // On a parse failure this logs the trace and returns "" instead of throwing.
        return try {
            TimeUtil.chinaY_M_D.format(TimeUtil.simpleDate.parse(time))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getSaveTime(date: Date): String {
        // Uses the same TimeUtil.simpleDate format that getShowTime parses, so a saved value can
        // be read back when the screen reopens.
        return TimeUtil.simpleDate.format(date)
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * Only the after-change callback is used; the other two TextWatcher methods are empty.
     */
    override fun afterTextChanged(p0: Editable?) {
        updateCommitTvUi(getNextEnable())
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
}
