/*
 * Runs the add/edit form for one education entry and returns the result to the caller through
 * setResult instead of saving it. The router bundle supplies an edit position (-1 selects add
 * mode), a school name, stored start and end times and an education key, and initView copies them
 * into fields and views. Date and education pickers write into both the fields and the text views,
 * and each change re-runs getNextEnable to enable or disable commit. Commit returns stored-format
 * times and the key looked up from the shown label. Delete returns the position with EDIT_DELETE
 * set.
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
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.BasePickerView
import com.bigkoo.pickerview.view.OptionsPickerView
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.studio.R
import com.brivonex.studio.data.EducationItemData
import com.brivonex.studio.databinding.StudioAddEducationBinding
import com.brivonex.utils.date.TimeUtil
import java.util.Date

/**
 * ARouter opens this screen under this route path, and its arguments arrive in the router_bundle
 * extra.
 */
@Route(path = "/studio/AddEducation")
class AddEducation : BaseBindingTitleActivity<StudioAddEducationBinding>(),TextWatcher {


    /**
     * These extra keys are used both to read the incoming bundle and to write the result Intent,
     * so the caller and this screen must agree on them; EDUCATION carries a key such as "8", not
     * the shown label.
     */
    companion object{
        const val SCHOOL_NAME = "SCHOOL_NAME"
        const val EDUCATION = "EDUCATION"
        const val START_TIME = "START_TIME"
        const val END_TIME = "END_TIME"
    }
    /**
     * Filled from the Intent's router_bundle Parcelable; while it is null nothing is prefilled and
     * the title bar is left untouched.
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    override fun supportNetLayout(): Boolean = false

    /**
     * Position of the edited entry in the caller's list, echoed back in every result; -1 means add
     * mode, and -2 remains only when extras is null.
     */
    private var mEditPosition:Int = -2

    private var mSchoolName:String? =null

    private var mStartTime:String?=null

    private var mEndTime :String?=null

    /**
     * Defaults to "8" and only seeds the label and the picker's initial row; later picks do not
     * change it.
     */
    private var mEducationKey:String? =null

    /**
     * Built on the first showEducationDialog call and then reused, so its initial selection and
     * layout are fixed at that point.
     */
    private var mEducationDialog:OptionsPickerView<String>? = null

    /**
     * Holds the labels in the same order as mEducationItemList, so a picker index maps straight to
     * an item.
     */
    private val  mEducationList=ArrayList<String>()

    private val  mEducationItemList=ArrayList<EducationItemData>()

    override fun initView() {
        extras?.let {
            // Bundle.getInt returns 0 when the key is absent, and 0 is treated as edit mode for
            // position 0.
            mEditPosition=it.getInt("EDIT_POSITION")
            // Only -1 gets the add title; any other position gets the edit title plus a delete
            // action in the right view.
            getBaseRootDelegate().getTitleBar()?.let {titleBar->
                if (mEditPosition==-1){
                    titleBar.setTitle("新增教育经历")
                }else{
                    titleBar.setTitle("编辑教育经历")
                    titleBar.setRightTitle("删除")
                    titleBar.getRightView().setTextColor(getColors(R.color.C_423BB8))
                    titleBar.getRightView().clickDelay {
                        showDeleteDialog()
                    }
                }
            }
        }
        extras?.let {
            it.getString(SCHOOL_NAME)?.let {value->
                mSchoolName = value
                mBinding.etSchool.setText(value)
            }
        }
        extras?.let {
            it.getString(START_TIME)?.let {value->
                mStartTime = value
                mBinding.tvStartTime.text=getShowTime(value)
            }
        }
        extras?.let {
            it.getString(END_TIME)?.let {value->
                mEndTime = value
                mBinding.tvEndTime.text=getShowTime(value)
            }
        }
        // Clearing first stops a repeated initView from duplicating rows, and the list must be
        // filled before EDUCATION is read because getValueByKey searches it.
        mEducationList.clear()
        mEducationItemList.clear()
        mEducationItemList.add(EducationItemData("7","大专"))
        mEducationItemList.add(EducationItemData("8","本科"))
        mEducationItemList.add(EducationItemData("9","硕士"))
        mEducationItemList.add(EducationItemData("10","博士"))
        mEducationItemList.add(EducationItemData("11","硕导"))
        mEducationItemList.add(EducationItemData("12","博导"))

        for (item in mEducationItemList){
            mEducationList.add(item.value)
        }
        extras?.let {
            it.getString(EDUCATION)?.let {value->
                mEducationKey = value
                mBinding.tvEducation.text = getValueByKey(value)
            }
        }
        // Handles a missing or empty key; an unknown key such as "3" still sets mEducationKey but
        // leaves the label empty, so commit stays disabled until a level is picked.
        if (mEducationKey.isNullOrEmpty()){
            mEducationKey ="8"
            mBinding.tvEducation.text = "本科"
        }

    }
    /**
     * Confirming returns RESULT_OK with EDIT_DELETE true and the position, leaving the removal to
     * the caller; cancel only closes the dialog.
     */
    private fun showDeleteDialog(){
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
            }.show()
    }
    /**
     * Reads the views rather than the fields, so a date counts only when its text is non-empty;
     * getShowTime yields "" for an unparsable stored time, which keeps commit disabled.
     */
    private fun getNextEnable():Boolean{
        val schoolName = getTrimText(mBinding.etSchool)
        val startTime= mBinding.tvStartTime.text.toString()
        val endTime= mBinding.tvEndTime.text.toString()
        val education= mBinding.tvEducation.text.toString()
        if (schoolName.isEmpty()){
            return false
        }
        if (startTime.isEmpty()){
            return false
        }
        if (endTime.isEmpty()){
            return false
        }
        if (education.isEmpty()){
            return false
        }
        return true
    }
    /**
     * Also greys out the title bar's right view in add mode; in edit mode it is the delete action,
     * which stays usable whatever the form holds.
     */
    private fun updateCommitTvUi(enable:Boolean){
        mBinding.tvCommit.isEnabled=enable
        val tvDelete =if (mEditPosition==-1) getBaseRootDelegate().getTitleBar()?.getRightView() else null
        tvDelete?.isEnabled=enable
       val color=if (enable) getColors(R.color.C_423BB8) else getColors(R.color.C_999999)
        tvDelete?.setTextColor(color)
    }
    override fun initViewModel() {

    }

    /**
     * Sets the first commit state from whatever initView prefilled.
     */
    override fun initData() {
       updateCommitTvUi(getNextEnable())
    }

    override fun initListener() {

        mBinding.tvStartTime.clickDelay {
            showTimeDialog(true,false)
        }
        mBinding.tvEndTime.clickDelay {
            showTimeDialog(false,true)
        }
        mBinding.etSchool.addTextChangedListener(this)
       mBinding.tvEducation.clickDelay {
           showEducationDialog()

      }
        // Times come from the fields in stored form, not from the shown text; the education key is
        // found by label, so an unmatched label would send "".
        mBinding.tvCommit.clickDelay {
            val intent = Intent()
            intent.putExtra("EDIT_POSITION", mEditPosition)
            intent.putExtra(SCHOOL_NAME, mBinding.etSchool.text.toString())
            intent.putExtra(START_TIME, mStartTime)
            intent.putExtra(END_TIME, mEndTime)
            intent.putExtra(EDUCATION, getKeyByValue(mBinding.tvEducation.text.toString()))
            setResult(Activity.RESULT_OK, intent)
            finish()

        }
    }
    /**
     * Linear search over the six items that returns "" when no label matches; for example "硕士"
     * gives "9".
     */
    fun getKeyByValue(educationValue:String):String{
        for (item in mEducationItemList){
            if (item.value==educationValue)
                return item.key
        }
        return ""
    }
    /**
     * Inverse of getKeyByValue: "12" gives "博导" and an unknown key gives "".
     */
    fun getValueByKey(educationKey:String):String{
        for (item in mEducationItemList){
            if (item.key==educationKey)
                return item.value
        }
        return ""
    }
    /**
     * On the first call it builds the options picker with a custom layout whose sure button pushes
     * the selection to the callback, then pins the dialog to the bottom at full width; later calls
     * only show it again.
     */
    fun showEducationDialog(){
        if (mEducationDialog==null){
              mEducationDialog = OptionsPickerBuilder(this) { options1: Int, _: Int, _: Int, _: View? ->
                    val provinceName =mEducationList[options1]
                // Writes the chosen label, not a key, into the view; getKeyByValue turns it back
                // into a key at commit.
                mBinding.tvEducation.text = provinceName
                updateCommitTvUi(getNextEnable())
                }
                    .setLayoutRes(R.layout.studio_education_dialog) { v: View ->
                        //确定按钮：回传选中项并关闭弹窗
                        v.findViewById<TextView>(R.id.tv_sure).setOnClickListener { v ->
                            mEducationDialog!!.returnData()
                            mEducationDialog!!.dismiss()
                        }
                    }
                    .isDialog(true)
                    .isRestoreItem(true)
                    .setOutSideCancelable(true)
                    .setSelectOptions(getDefaultSelectPos())
                    .build()
              // Feeds the same list that the callback indexes, so options1 always addresses
              // mEducationList.
              mEducationDialog!!.setPicker(mEducationList)
        val clBottom = mEducationDialog!!.dialogContainerLayout
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        params.leftMargin = 0
        params.rightMargin = 0
        clBottom.layoutParams = params
        val mDialogWindow = mEducationDialog!!.dialog.window
        if (mDialogWindow != null) {
            mDialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mDialogWindow.setWindowAnimations(R.style.bottom_anim_dialog) //修改动画样式
            mDialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            mDialogWindow.setDimAmount(0.3f)
        }
        }
        mEducationDialog?.show()
    }
    /**
     * Maps mEducationKey to a list index through its label and falls back to 1; for example key
     * "10" gives "博士" at index 3, and an unknown key gives 1, the 本科 row.
     */
    fun getDefaultSelectPos():Int{
        if (mEducationKey.isNullOrEmpty()) return 1//默认本科
        val length=mEducationList.size
        for (i in 0 until length) {
            if (mEducationList[i] == getValueByKey(mEducationKey!!)) {
                return i
            }
        }
        return 1//默认本科
    }
      /**
       * Builds a new picker with only year, month and day columns on each call, so it keeps no
       * earlier choice; each listener passes exactly one true flag.
       */
      fun showTimeDialog(isStartTime:Boolean,isEndTime:Boolean) {
        // A picked date is stored only when judgeTimeCollect accepts it: the stored form goes into
        // the field and the display form into the view.
        val timePicker =
            TimePickerBuilder(this) { date: Date, _: View? ->
                if (judgeTimeCollect(isStartTime,isEndTime,date)) {
                    val time= getShowTimeFromDialog(date)
                    if (isStartTime){
                        mStartTime= getSaveTime(date)
                        mBinding.tvStartTime.text =time
                    }
                    if (isEndTime){
                        mEndTime=getSaveTime(date)
                        mBinding.tvEndTime.text = time
                    }
                    updateCommitTvUi(getNextEnable())
                }
            }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build()
        val dialogView: BasePickerView = timePicker

            val clBottom = dialogView.dialogContainerLayout
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            clBottom.layoutParams = params
            val mDialogWindow = dialogView.dialog.window
            if (mDialogWindow != null) {
                mDialogWindow.setWindowAnimations(R.style.bottom_anim_dialog) //修改动画样式
                mDialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                mDialogWindow.setDimAmount(0.3f)
            }
            dialogView.show()
        }
    /**
     * Substitutes the candidate date for the side being edited and compares it with the other
     * stored bound. If either side is still null or empty it accepts without comparing; for
     * example, picking a start date before any end date always passes.
     */
    fun judgeTimeCollect(startTime:Boolean,endTime:Boolean,date:Date):Boolean{
        var startTimeStr =mStartTime
        var endTimeStr =mEndTime
        if (startTime){
            startTimeStr = getSaveTime(date)
        }
        if (endTime){
            endTimeStr = getSaveTime(date)
        }
        if (!startTimeStr.isNullOrEmpty() && !endTimeStr.isNullOrEmpty()){//都不为空才比较
             // A result of zero or less rejects the pick with a toast and leaves the field and
             // view unchanged.
             if (TimeUtil.getTimeDifference(startTimeStr,endTimeStr)<=0){
                 showToast("开始时间不能大于结束时间")
               return false
             }
        }else{//有个空的话 不比较
            return true
        }
        return true
    }
    private fun getShowTimeFromDialog(date:Date):String{
        return TimeUtil.chinaY_M_D.format(date)
    }
    /**
     * Turns a stored time from the bundle into display form; a parse failure is printed and
     * returns "".
     */
    private fun getShowTime(time:String):String{
        try {
            val date= TimeUtil.simpleDate.parse(time)
            return TimeUtil.chinaY_M_D.format(date)
        }catch (e:Exception){
           e.printStackTrace()
        }
       return ""
    }
    /**
     * This stored form is sent back to the caller and compared in judgeTimeCollect, and
     * getShowTime parses the same format.
     */
    private fun getSaveTime(date:Date):String{
        return TimeUtil.simpleDate.format(date)
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        
    }

    /**
     * Each edit of the school name re-evaluates the commit state.
     */
    override fun afterTextChanged(s: Editable?) {
        updateCommitTvUi(getNextEnable())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
}
