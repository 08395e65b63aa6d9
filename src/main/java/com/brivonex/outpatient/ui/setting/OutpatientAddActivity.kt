/*
 * Lets the user add or edit one weekly outpatient schedule slot and return it to the screen that
 * launched this one. initView copies the launch Bundle (weekday, timeslot, add/edit flag, list
 * index and any existing schedule) into the m-fields, and initData fills the form from an existing
 * schedule. After that, edit-box watchers, onActivityResult and onNewIntent keep those fields in
 * step with what is typed or picked. Submit first validates the fields, then calls
 * OutpatientViewModel.saveVisitHospital and observes the reply through
 * OutpatientAddActivityResponseHandler. saveAppointmentScheduling and the delete dialog both
 * finish with RESULT_OK, putting a schedule under OUT_PATIENT_SCHEDUING_KEY and the index under
 * OUT_PATIENT_INDEX_KEY.
 */
package com.brivonex.outpatient.ui.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.outpatient.data.AppointmentSchedulingData
import com.brivonex.outpatient.databinding.OutpatientAddActivityBinding
import com.brivonex.outpatient.net.OutpatientViewModel
import com.brivonex.outpatient.utils.ConversionUtil
import kotlin.jvm.JvmField

@Route(path = "/outpatientNew/OutpatientAddActivity")
class OutpatientAddActivity : BaseBindingTitleActivity<OutpatientAddActivityBinding>() {
    // 参数
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    lateinit var mViewModel: OutpatientViewModel

    /**
     * Goes into the result's id only in edit mode, and is 0 when the Bundle lacks the key.
     */
    var mAppointmentId = 0
    var mVisitStartTime: String = ""
    var mVisitEndTime: String = ""
    /**
     * Source count a new slot starts with; 0 counts as missing, and an emptied source-number box
     * sets 0.
     */
    var mSourceNumber: Int = 10
    var mVisitHospitalName: String = ""
    var mHospitalAddress: String = ""
    var mHospitalSpecificLocation: String = ""
    var mTimeslot: String = ""
    var mWeekday: String = ""
    /**
     * Stays true only while extras is null, because a Bundle without OUT_PATIENT_ADD gives false
     * through getBoolean's default.
     */
    var mIsAdd: Boolean = true
    var mAppointmentSchedulingData: AppointmentSchedulingData? = null
    /**
     * Position of the slot, echoed back unchanged in both the save and the delete result.
     */
    var mIndex: Int = 0

    /**
     * Request codes that onActivityResult uses to tell a time-picker result from a hospital-picker
     * result.
     */
    companion object {
        //Activity 请求码
        const val REQUEST_TIME = 100
        const val REQUEST_HOSPITAL = 200
    }



    @SuppressLint("SetTextI18n")
    override fun initView() {


        // The title bar is hidden, and the layout's own ivCancel and tvSubmit controls take its
        // place.
        baseRootDelegate!!.getTitleBar()?.apply {
            gone()
        }

        // Keys missing from the Bundle fall back to 0, "" or false, and a value of any other type
        // under the schedule key becomes null through the safe cast.
        extras?.let { ext ->
            mAppointmentId = ext.getInt("OUT_PATIENT_APPOINTMENT_ID")
            mTimeslot = ext.getString("OUT_PATIENT_TIME_SLOT_KEY", "")
            mWeekday = ext.getString("OUT_PATIENT_WEEK_DAY_KEY", "")
            mIsAdd = ext.getBoolean("OUT_PATIENT_ADD")
            mIndex = ext.getInt("OUT_PATIENT_INDEX_KEY")
            mAppointmentSchedulingData = ext.getSerializable("OUT_PATIENT_SCHEDUING_KEY") as? AppointmentSchedulingData
        }

        // The label is set only when both keys arrived, and it is ConversionUtil's weekday text
        // followed directly by its timeslot text.
        if (mTimeslot.isNotEmpty() && mWeekday.isNotEmpty()) {
            mBinding.tvData.text = ConversionUtil.get().getWeekDay(mWeekday) + ConversionUtil.get().getTimeSolt(mTimeslot)
        }

        // The field shows the count a new schedule starts with; initData shows an edited one's.
        mBinding.etSourceNumber.setText(mSourceNumber.toString())

        // The delete button appears only when editing an existing slot.
        if (!mIsAdd) {
            mBinding.tvEmpty.visible()
        } else {
            mBinding.tvEmpty.gone()
        }

    }

    override fun initViewModel() {
        // The ViewModelProvider is scoped to this activity, so the ViewModel outlives
        // configuration changes.
        mViewModel = ViewModelProvider(this).get(OutpatientViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {

        //添加按钮进来直接 return 不去加载数据
        mAppointmentSchedulingData?.let { bean ->
            if (bean.sourceNumber == 0) return
            // Reached only when the passed schedule's sourceNumber is not 0, and null also gets
            // here, so a schedule with 0 leaves the form as initView set it.
            mBinding.tvVisitTime.text = bean.visitStartTime + "-" + bean.visitEndTime
            // Going through a string turns null into "null", which toIntOrNull makes null, so the
            // box keeps its earlier text.
            val sourceNumber = bean.sourceNumber.toString().toIntOrNull()

            sourceNumber?.let {
                mBinding.etSourceNumber.setText(it.toString())
            }
            mBinding.tvVisitHospital.text = bean.visitHospitalName
            mBinding.etHospitalAddress.setText(bean.hospitalAddress)
            mBinding.etHospitalSpecificLocation.setText(bean.hospitalSpecificLocation)
            //赋值操作
            mVisitStartTime = bean.visitStartTime.toString()
            mVisitEndTime = bean.visitEndTime.toString()
            // With a null count, mSourceNumber keeps its default of 10.
            if (bean.sourceNumber != null) {
                mSourceNumber = bean.sourceNumber!!
            }
            mVisitHospitalName = bean.visitHospitalName.toString()
            mHospitalAddress = bean.hospitalAddress.toString()
            mHospitalSpecificLocation = bean.hospitalSpecificLocation.toString()
        }

    }


    /**
     * 点击监听事件
     */
    override fun initListener() {

        //时间段
        mBinding.llCheckTime.clickDelay {
            // Sends the current timeslot to the time picker, whose answer comes back to
            // onActivityResult under REQUEST_TIME.
            val bundle = Bundle()
            bundle.putString("OUT_PATIENT_TIME_SLOT_KEY", mTimeslot)
            ARouter.getInstance().build("/outpatientNew/OutpatientVisitTimeActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_TIME)
        }
        //号源
        mBinding.etSourceNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Emptying the box sets 0 so validation fails; the tag is only hidden here and is
                // shown again by showJudgeCondition.
                val inputText = s.toString()
                if (inputText.isEmpty()) {
                    mSourceNumber = 0
                } else {
                    mBinding.tvSourceNumberTag.gone()
                    mSourceNumber = inputText.toInt()
                }
            }
        })
        //医院地址
        mBinding.etHospitalAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // setText in onActivityResult's REQUEST_HOSPITAL branch passes through this
                // watcher, which is how mHospitalAddress follows a picked hospital.
                var inputText = s.toString()
                if (inputText.isEmpty()) {
                    mHospitalAddress = ""
                } else {
                    mBinding.tvHospitalAddressTag.gone()
                    mHospitalAddress = inputText
                }
            }
        })
        //出诊医院
        mBinding.llCheckHospital.clickDelay {
            // The picked hospital comes back to onActivityResult under REQUEST_HOSPITAL.
            ARouter.getInstance().build("/outpatientNew/OutpatientHospitalActivity").navigation(this, REQUEST_HOSPITAL)
        }
        //删除
        mBinding.tvEmpty.clickDelay {
            // Keeps a reference to the activity for the dialog callbacks, where `it` is the
            // dialog.
            val activity = this
            CommDialog.Builder(this)
                .setTitle("温馨提示")
                .setContent("排班删除后，您设置的门诊信息将无法恢复，确定要删除吗？")
                .setNegativeButton("取消") {
                    it.dismiss()
                }
                .setPositiveButton("删除") {
                    it.dismiss()
                    // The delete result carries only weekday, timeslot and index, unlike the full
                    // record from saveAppointmentScheduling.
                    Intent().apply {
                        putExtra(
                            "OUT_PATIENT_SCHEDUING_KEY",
                            AppointmentSchedulingData(weekday = activity.mWeekday, timeslot = activity.mTimeslot)
                        )
                        putExtra("OUT_PATIENT_INDEX_KEY", activity.mIndex)
                    }.let { intent ->
                        activity.setResult(RESULT_OK, intent)
                        activity.finish()
                    }
                }
                .show()
        }

        //取消
        mBinding.ivCancel.clickDelay {
            // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
            finish()
        }
        //完成
        mBinding.tvSubmit.clickDelay {
            // Tags are updated before the check, so every missing field is flagged at once, not
            // just the first one returnJudgeCondition stops at.
            showJudgeCondition()
            if (returnJudgeCondition()) return@clickDelay
            showLoadingDialog()

            // The address is read from the box, not from mHospitalAddress; the two agree because
            // the address watcher copies each change.
            mViewModel.saveVisitHospital(mVisitHospitalName, mBinding.etHospitalAddress.text.toString()).observe(this,
                androidx.lifecycle.Observer(OutpatientAddActivityResponseHandler(this@OutpatientAddActivity))
            )
        }


    }

    /**
     * 回传排班数据并关闭页面
     */
    fun saveAppointmentScheduling() {
        // The count and both address texts come from the edit boxes, while times and hospital name
        // come from fields the pickers set; text that isn't an integer gives a null count.
        val weekSodaData = AppointmentSchedulingData().apply {
            visitStartTime = mVisitStartTime
            visitEndTime = mVisitEndTime
            sourceNumber = mBinding.etSourceNumber.text.toString().toIntOrNull()
            hospitalAddress = mBinding.etHospitalAddress.text.toString()
            hospitalSpecificLocation = mBinding.etHospitalSpecificLocation.text.toString()
            visitHospitalName = mVisitHospitalName
            weekday = mWeekday
            timeslot = mTimeslot
            // The id is cleared and then set only in edit mode, so editing appointment 42 returns
            // id 42 and adding returns null.
            id = null
            if (!mIsAdd) id = mAppointmentId
        }
        Intent().apply {
            putExtra("OUT_PATIENT_SCHEDUING_KEY", weekSodaData)
            putExtra("OUT_PATIENT_INDEX_KEY", mIndex)
        }.let { it ->
            setResult(RESULT_OK, it)
            finish()
        }
    }


    override fun onPause() {
        super.onPause()
        // The container is hidden while paused and shown again in onResume.
        mBinding.clAddContainer.gone()
    }

    override fun onResume() {
        super.onResume()
        mBinding.clAddContainer.visible()
    }


    override fun supportNetLayout() = false


    /**
     * 显示判断条件
     */
    fun showJudgeCondition() {
        // Each tag mirrors one check in returnJudgeCondition, with the same conditions in the same
        // order.
        if (mVisitStartTime.isEmpty() || mVisitEndTime.isEmpty()) {
            mBinding.tvVisitTimeTag.visible()
        } else {
            mBinding.tvVisitTimeTag.gone()
        }
        if (mSourceNumber == 0) {
            mBinding.tvSourceNumberTag.visible()
        } else {
            mBinding.tvSourceNumberTag.gone()
        }
        if (mVisitHospitalName.isEmpty()) {
            mBinding.tvVisitHospitalTag.visible()
        } else {
            mBinding.tvVisitHospitalTag.gone()
        }
        if (mHospitalAddress.isEmpty()) {
            mBinding.tvHospitalAddressTag.visible()
        } else {
            mBinding.tvHospitalAddressTag.gone()
        }

    }

    /**
     * 返回判断条件
     */
    fun returnJudgeCondition(): Boolean {
        // true means a required field is missing and submission must stop; checks return at the
        // first failure.
        if (mVisitStartTime.isEmpty() || mVisitEndTime.isEmpty()) return true
        if (mSourceNumber == 0) return true
        if (mVisitHospitalName.isEmpty()) return true
        if (mHospitalAddress.isEmpty()) return true
        return false
    }
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or null data leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            data?.apply {
                when (requestCode) {
                    REQUEST_TIME -> {
                        val startTime = getStringExtra("OUT_PATIENT_START_TIME_KEY")
                        val endTime = getStringExtra("OUT_PATIENT_END_TIME_KEY")
                        // For example, start "a" and end "b" show as "a-b".
                        mBinding.tvVisitTime.text = "$startTime-$endTime"
                        mVisitStartTime = startTime.toString()
                        mVisitEndTime = endTime.toString()
                        mBinding.tvVisitTimeTag.gone()
                    }
                    REQUEST_HOSPITAL -> {
                        val visitHospitalName = getStringExtra("OUT_PATIENT_HOSPITAL_KEY")
                        val hospitalAddress = getStringExtra("OUT_PATIENT_HOSPITAL_ADDRESS_KEY")
                        mVisitHospitalName = visitHospitalName.toString()
                        mBinding.tvVisitHospital.text = mVisitHospitalName
                        // mHospitalAddress is not set here, because setText fires the address
                        // TextWatcher, which copies the text.
                        mBinding.etHospitalAddress.setText(hospitalAddress)
                        mBinding.tvVisitHospitalTag.gone()
                        mBinding.tvHospitalAddressTag.gone()
                    }
                }
            }
        }
    }

    /**
     * 添加参数传递方式
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Hospital data can also arrive through a new intent to this instance, and here both
        // fields are set directly rather than through the watcher.
        intent?.let {
            val visitHospitalName = intent.getStringExtra("OUT_PATIENT_HOSPITAL_KEY")
            val hospitalAddress = intent.getStringExtra("OUT_PATIENT_HOSPITAL_ADDRESS_KEY")
            mBinding.tvVisitHospital.text = visitHospitalName
            mBinding.etHospitalAddress.setText(hospitalAddress)
            mVisitHospitalName = visitHospitalName.toString()
            mHospitalAddress = hospitalAddress.toString()
            mBinding.tvVisitHospitalTag.gone()
            mBinding.tvHospitalAddressTag.gone()
        }
    }

    override fun finish() {
        // Removes the exit animation for every path that ends here, including cancel, save and
        // delete.
        super.finish()
        //取消 动画
        overridePendingTransition(0, 0)
    }

}
