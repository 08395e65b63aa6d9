/*
 * Edits a doctor's appointment settings and saves them through OutpatientViewModel: a service
 * switch, an optional bond with an amount, a disease-requirement text, an age range and a grid of
 * scheduling slots. initData loads the stored setting. Its fields are the baseline that the
 * switch, bond and text listeners compare against before they set mIsChange. Tapping an unset slot
 * opens the add page, and onActivityResult writes the returned slot back into schedulingList,
 * rebuilds the hospital set and recolors both lists through addColors. Leaving while mIsChange is
 * set asks to save first, and saveSetting sends only slots whose source number is neither null nor
 * zero.
 */
package com.brivonex.outpatient.ui.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.recyclerview.DividerItemDecoration
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.login_export.service.LoginService
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.AppointmentSchedulingData
import com.brivonex.outpatient.data.AppointmentSettingData
import com.brivonex.outpatient.data.AppointmentSettingResponsesData
import com.brivonex.outpatient.data.HospitalFullData
import com.brivonex.outpatient.data.HospitalItemData
import com.brivonex.outpatient.databinding.OutpatientSettingActivityBinding
import com.brivonex.outpatient.net.OutpatientViewModel
import com.brivonex.outpatient.ui.setting.adapter.HospitalListAdapter
import com.brivonex.outpatient.ui.setting.adapter.SchedulingAdapter
import com.brivonex.outpatient.utils.ColorsUtils

@Route(path = "/outpatientNew/OutpatientSettingActivity")
class OutpatientSettingActivity : BaseBindingTitleActivity<OutpatientSettingActivityBinding>() {

    lateinit var mViewModel: OutpatientViewModel
    /**
     * Holds the loaded setting. Its enabled, bond and diseaseRequirement values are the baseline
     * that listeners compare against before setting mIsChange. Until a response replaces it, it is
     * a default-constructed instance.
     */
    var mAppointmentSettingData: AppointmentSettingResponsesData =
        AppointmentSettingResponsesData()
    /**
     * This is the same list instance that SchedulingAdapter renders, so in-place edits show after
     * notifyDataSetChanged. The click handler treats it as rows of four slots.
     */
    val schedulingList: ArrayList<AppointmentSchedulingData> = arrayListOf()
    lateinit var schedulingAdapter: SchedulingAdapter
    lateinit var hospitalListAdapter: HospitalListAdapter
    val hospitalList: ArrayList<String> = arrayListOf()
    /**
     * Backs hospitalListAdapter. addColors rebuilds it from hospitalSet, giving each entry one
     * palette color.
     */
    val hospitalItemList: ArrayList<HospitalItemData> = arrayListOf()
    /**
     * Holds the hospital name/address pairs taken from the scheduling slots. It is rebuilt each
     * time a slot comes back from the add page.
     */
    val hospitalSet: HashSet<HospitalFullData> = hashSetOf()
    /**
     * Holds the slots to send on save, meaning those whose source number is neither null nor zero.
     * It is filled both in saveSetting and after an add-page result.
     */
    private val schedulingRequestList = arrayListOf<AppointmentSchedulingData>()

    /**
     * Any edit sets this, and nothing here clears it. While it is true, the title back button and
     * the system back key show the save-or-exit dialog instead of finishing.
     */
    private var mIsChange = false
    /**
     * Both age fields stay at -1 until the age page returns a range, and they are passed to the
     * save request as they are.
     */
    var mMaximumAge = -1
    var mMinimumAge = -1

    /**
     * onActivityResult uses these request codes to tell the add-slot page apart from the age page.
     */
    companion object {
        const val REQUEST_ADD = 100
        const val REQUEST_AGE = 200
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            setTitle("预约设置")
            setRightTitle("保存")
            rightView.setTextColor(getColors(R.color.C_423BB8))
            clickDelay(rightView) {
                saveSetting()
            }
            // The left title button follows the same rule as onBackPressed: it only finishes
            // directly when nothing has changed.
            clickDelay(leftView) {
                if (mIsChange) {
                    backToSetting()
                } else {
                    finish()
                }
            }
        }
        // The grid has four columns per row. The slot click handler relies on this width when it
        // steps by four to reach the same column in other rows.
        val mGridLayoutManager = GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false)
        mBinding.ryScheduling.layoutManager = mGridLayoutManager
        mBinding.ryScheduling.addItemDecoration(
            DividerItemDecoration(
                this,
                horizontalSpace = 2,
                virticalSpace = 2,
                dividerColor = getColors(R.color.C_FFFFFF)
            )
        )
        schedulingAdapter = SchedulingAdapter(R.layout.outpatient_scheduling_item, schedulingList)
        mBinding.ryScheduling.adapter = schedulingAdapter
        hospitalListAdapter =
            HospitalListAdapter(R.layout.outpatient_hospital_list_item, hospitalItemList)
        mBinding.ryHospital.adapter = hospitalListAdapter
        // Prefills the disease-requirement field with the logged-in user's areasOfExpertise when
        // that is non-empty. The text watcher later compares the field to the loaded
        // diseaseRequirement.
        val expertiseText = ARouter.getInstance().navigation(LoginService::class.java).getLoginData().areasOfExpertise
        if (!expertiseText.isNullOrEmpty()) {
            mBinding.etIllnessAsk.setText(expertiseText)
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(OutpatientViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        mViewModel.findAppointmentSetting().observe(this) {
            // The observed response goes to handleResponse along with two handler objects built
            // around this activity and the response.
            handleResponse(it, ShowContentLambda(this), InitDataResponseLambda(it, this))
        }
    }

    /**
     * Assigns palette colors to hospitals and to the slots that use them. position walks
     * hospitalSet in iteration order and drops back by 22 once it reaches 22, so indices run 0..21
     * and then repeat: the 23rd hospital gets the same color as the first. The same color is
     * stored on the HospitalFullData and in the new HospitalItemData.
     */
    fun addColors() {
        hospitalItemList.clear()
        val iterator = hospitalSet.iterator()
        var position = 0
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (position >= 22) {
                position -= 22
            }
            item.color = ColorsUtils.get().colors[position]
            hospitalItemList.add(
                HospitalItemData(
                    item.hospitalName,
                    item.hospitalAddress,
                    ColorsUtils.get().colors[position]
                )
            )
            position++
        }
        // 给排班列表中的医院赋上对应颜色
        for (scheduling in schedulingList) {
            val name: String? = scheduling.visitHospitalName
            val address: String? = scheduling.hospitalAddress
            for (item in hospitalItemList) {
                if (name == item.name && address == item.address) {
                    scheduling.hospitalColor = item.color
                }
            }
        }
        // Each addColors call registers this again, replacing the previous listener. Switching on
        // only sticks when at least one slot has a source number above zero; otherwise the switch
        // is turned back off and a toast asks for a schedule first.
        mBinding.tbService.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.tbService.isChecked = false
                for (data in schedulingList) {
                    if (data.sourceNumber != null && data.sourceNumber!! > 0) {
                        mBinding.tbService.isChecked = true
                        break
                    }
                }
                if (!mBinding.tbService.isChecked) {
                    showToast("请先设置排班")
                }
            }
            // Any state that differs from the loaded enabled flag marks the page as changed, and
            // switching back does not clear it.
            if (isChecked != mAppointmentSettingData.enabled) {
                mIsChange = true
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        clickDelay(mBinding.clOutpatientClose, CloseActivityLambda)
        clickDelay(mBinding.clAge) {
            ARouter.getInstance().build("/outpatientNew/OutpatientAgeActivity").navigation(this, REQUEST_AGE)
        }
        // While the text can still scroll down or right, the parent is asked not to intercept the
        // gesture so the field scrolls itself. The request is released on ACTION_UP. Returning
        // false leaves normal EditText handling in place.
        mBinding.etIllnessAsk.setOnTouchListener { v: View?, event: MotionEvent? ->
            if (mBinding.etIllnessAsk.canScrollVertically(1) || mBinding.etIllnessAsk.canScrollHorizontally(
                    1
                )
            ) {
                v?.parent?.requestDisallowInterceptTouchEvent(true)
                if (event?.action == MotionEvent.ACTION_UP) {
                    v?.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        mBinding.etIllnessAsk.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(p0: Editable?) {
                // The counter shows the current length against 60, for example "12/60" for twelve
                // characters. This listener does not cap the length itself.
                val str = p0.toString()
                if (str.isEmpty()) {
                    mBinding.tvIllnessNum.text = "0/60"
                } else {
                    mBinding.tvIllnessNum.text = "${str.length}/60"
                }
                // Edits count as changes whenever the text differs from the loaded
                // diseaseRequirement (a missing one counts as empty text).
                if ((mAppointmentSettingData.diseaseRequirement ?: "") != str) {
                    mIsChange = true
                }
            }
        })
        // Only slots with no week set open the add page; clicks on other slots do nothing.
        schedulingAdapter.setOnItemClickListener { _, _, position ->
            val data = schedulingList[position]
            // 可见周期
            var scheduingPeriod: AppointmentSchedulingData = AppointmentSchedulingData()
            // 未设置周期时才进入添加页面
            if (data?.week == null || data.week!!.isEmpty()) {
                // For an empty slot, a filled slot in the same column of another row with the same
                // timeslot is passed as a template. A slot's row is position / 4, and i moves one
                // row further away on each pass.
                if (data.sourceNumber == null || data.sourceNumber == 0) {
                    // 当前格子没有号源时，从其他行查找同一时段已排班的数据
                    val size: Int = schedulingList.size / 4
                    // Example: position 9 is in row 2. With i = 1 it checks index 5 and then 13;
                    // with i = 2 it checks index 1 and then 17. It stops at the first filled slot
                    // with a matching timeslot.
                    val currentWeek = position / 4
                    for (i in 1..size) {
                        // The first row has nothing above it, so only rows below it, up to row 6,
                        // are checked.
                        if (currentWeek == 0) {
                            // 第一行只向后查找，找到了一个有号源的数据跳出
                            if (currentWeek + i <= 6) {
                                val preIndex = (position + i * 4)
                                if (schedulingList[preIndex].sourceNumber != null
                                    && schedulingList[preIndex].sourceNumber != 0
                                ) {
                                    if (schedulingList[preIndex].timeslot == data.timeslot) {
                                        scheduingPeriod = schedulingList[preIndex]
                                        break
                                    }
                                }
                            }
                        } else {
                            // 先向前、再向后查找，找到有号源的数据就跳出
                            if (currentWeek - i >= 0) {
                                val preIndex = (position - i * 4)
                                if (schedulingList[preIndex].sourceNumber != null
                                    && schedulingList[preIndex].sourceNumber != 0
                                ) {
                                    if (schedulingList[preIndex].timeslot == data.timeslot) {
                                        scheduingPeriod = schedulingList[preIndex]
                                        break
                                    }
                                }
                            }
                            if (currentWeek + i <= 6) {
                                val preIndex = (position + i * 4)
                                if (schedulingList[preIndex].sourceNumber != null
                                    && schedulingList[preIndex].sourceNumber != 0
                                ) {
                                    if (schedulingList[preIndex].timeslot == data.timeslot) {
                                        scheduingPeriod = schedulingList[preIndex]
                                        break
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A slot that already has a source number serves as its own template.
                    scheduingPeriod = data
                }

                //到添加页面
                val bundle = Bundle()
                // The id is narrowed to Int before it is sent. Timeslot and weekday are only added
                // when present.
                data.id?.let { bundle.putInt("OUT_PATIENT_APPOINTMENT_ID", it.toInt()) }
                bundle.putInt("OUT_PATIENT_INDEX_KEY", position)
                bundle.putSerializable("OUT_PATIENT_SCHEDUING_KEY", scheduingPeriod)
                data.timeslot?.let { bundle.putString("OUT_PATIENT_TIME_SLOT_KEY", it) }
                data.weekday?.let { bundle.putString("OUT_PATIENT_WEEK_DAY_KEY", it) }
                // OUT_PATIENT_ADD tells the next page whether it is adding a slot (no source
                // number) or editing one.
                if (data.sourceNumber != null && data.sourceNumber != 0) {
                    bundle.putBoolean("OUT_PATIENT_ADD", false)
                } else {
                    // 传递当前为添加页面
                    bundle.putBoolean("OUT_PATIENT_ADD", true)
                }
                // The result comes back through onActivityResult under REQUEST_ADD, carrying the
                // slot and the index sent here.
                ARouter.getInstance().build("/outpatientNew/OutpatientAddActivity").withBundle(
                    "router_bundle",
                    bundle
                )
                    .navigation(this, REQUEST_ADD)
            }
        }
        // The bond switch swaps the explanatory tip for the amount input. It marks a change when
        // its state differs from the loaded bond flag.
        mBinding.tbBond.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.tvBondTip.gone()
                mBinding.llBond.visible()
            } else {
                mBinding.tvBondTip.visible()
                mBinding.llBond.gone()
            }
            if (isChecked != mAppointmentSettingData.bond) {
                mIsChange = true
            }
        }
    }

    /**
     * Validates the settings and sends them. With the bond on, the amount must parse as an Int;
     * empty or non-numeric text stops the save with a toast.
     */
    private fun saveSetting() {
        val isChecked = mBinding.tbService.isChecked
        val enabledBond = mBinding.tbBond.isChecked
        val disease = mBinding.etIllnessAsk.text.toString()
        val depositAmount: Int? = mBinding.etBond.text.toString().toIntOrNull()
        if (enabledBond) {
            if (depositAmount == null) {
                showToast("请输入保证金金额")
                return
            }
        }

        var hasScheduling = false
        for (data in schedulingList) {
            if (data.sourceNumber != null && data.sourceNumber!! > 0) {
                hasScheduling = true
                break
            }
        }

        // Saving with the service on but no slot above zero does not go through directly.
        // Confirming turns the switch off and calls saveSetting again, which then passes this
        // check; cancelling changes nothing.
        if (isChecked && !hasScheduling) {
            CommDialog.Builder(this)
                .setTitle("温馨提示")
                .setContent("您还没有设置门诊，保存后将自\n动关闭服务开关~")
                .setNegativeButton("取消")
                { d ->
                    d.dismiss()
                }
                .setPositiveButton("确定") { d ->
                    d.dismiss()
                    mBinding.tbService.isChecked = false
                    saveSetting()
                }
                .show()
            return
        }

        schedulingRequestList.clear()
        for (data in schedulingList) {
            if (data.sourceNumber == null) {
                continue
            }
            if (data.sourceNumber == 0) {
                continue
            }
            schedulingRequestList.add(data)
        }

        showLoadingDialog()
        // The arguments are positional: bond flag, amount (which may be null when the bond is
        // off), disease text, service flag, maximum age, minimum age and the filtered slots.
        val request = AppointmentSettingData(
            enabledBond,
            depositAmount,
            disease,
            isChecked,
            mMaximumAge,
            mMinimumAge,
            schedulingRequestList
        )
        // handleResponse receives one handler that dismisses the loading dialog and one for a
        // successful save.
        mViewModel.saveAppointmentSetting(request).observe(this) {
            handleResponse(it, DismissLoadingLambda(this), SaveSettingSuccessLambda(this))
        }
    }

    /**
     * Asks before leaving with unsaved edits. The negative button finishes without saving, and the
     * positive button runs saveSetting.
     */
    private fun backToSetting() {
        CommDialog.Builder(this)
            .setTitle("温馨提示")
            .setContent("您的预约设置已发生变更，\n请保存后再退出~")
            .setNegativeButton("退出") { d ->
                d.dismiss()
                finish()
            }
            .setPositiveButton("保存") { d ->
                d.dismiss()
                saveSetting()
            }.show()
    }

    override fun onBackPressed() {
        if (mIsChange) {
            backToSetting()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handled only when the result code is RESULT_OK and the intent is non-null.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_ADD -> {
                    if (data == null) {
                        return
                    }
                    // The page is marked as changed as soon as the add page returns data, even if
                    // the slot extra is missing or of another type.
                    mIsChange = true
                    var result: AppointmentSchedulingData? = null
                    val schedulingObj =
                        data.getSerializableExtra("OUT_PATIENT_SCHEDUING_KEY")
                    if (schedulingObj is AppointmentSchedulingData) {
                        result = schedulingObj
                    }
                    // If the index extra is missing it defaults to 0, so the returned slot
                    // replaces the first cell.
                    val index = data.getIntExtra("OUT_PATIENT_INDEX_KEY", 0)
                    if (result != null) {
                        this.schedulingList[index] = result
                        // The hospital set is rebuilt from all slots with a non-empty name, so a
                        // hospital no longer in use drops out. addColors then recolors both lists.
                        hospitalSet.clear()
                        for (item in schedulingList) {
                            val hospitalText = item.visitHospitalName
                            if (hospitalText != null && hospitalText.isNotEmpty()) {
                                hospitalSet.add(HospitalFullData(hospitalText, item.hospitalAddress, 0))
                            }
                        }
                        addColors()
                    }
                    schedulingRequestList.clear()
                    for (item in schedulingList) {
                        if (item.sourceNumber == null) {
                            continue
                        }
                        if (item.sourceNumber == 0) {
                            continue
                        }
                        schedulingRequestList.add(item)
                    }
                    // Both adapters share lists that were changed in place, so each one is
                    // refreshed in full.
                    schedulingAdapter.notifyDataSetChanged()
                    hospitalListAdapter.notifyDataSetChanged()
                }

                REQUEST_AGE -> {
                    if (data == null) {
                        return
                    }
                    // Missing age extras default to -1, the same value the age fields start with.
                    // The returned text is shown as it is.
                    val startAge = data.getIntExtra("OUT_PATIENT_AGE_SATRT_KEY", -1)
                    val endAge = data.getIntExtra("OUT_PATIENT_AGE_END_KEY", -1)
                    val ageResult = data.getStringExtra("OUT_PATIENT_AGE_RESULT_KEY")
                    mBinding.tvAge.text = ageResult
                    mMinimumAge = startAge
                    mMaximumAge = endAge
                    mIsChange = true
                }
            }
        }
    }
}
