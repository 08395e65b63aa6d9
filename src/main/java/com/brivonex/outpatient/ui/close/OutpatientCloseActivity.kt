/*
 * Shows the list of temporary clinic closure periods, lets the user add or delete entries, and
 * sends the whole list to the server in one batch. mTemporaryCloseList is the single working copy:
 * the server load fills it, the period picker's result appends to it, and row deletion removes
 * from it. mCloseSettingListData is rebuilt from that list each time before the list is handed to
 * the picker or saved. mIsChange is set by every add or delete and decides whether leaving the
 * page asks for confirmation first. initListener uses the adapter, so initView must have created
 * it first.
 */
package com.brivonex.outpatient.ui.close

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.outpatient.R
import com.brivonex.outpatient.data.CloseDateAndWeekdaysData
import com.brivonex.outpatient.data.CloseSettingData
import com.brivonex.outpatient.data.CloseSettingRequestListData
import com.brivonex.outpatient.data.TemporaryCloseData
import com.brivonex.outpatient.databinding.OutpatientCloseActivityBinding
import com.brivonex.outpatient.net.OutpatientViewModel
import com.brivonex.outpatient.ui.close.adapter.CloseOutpatientAdapter

/**
 * @Description   临时停诊
 */
@Route(path = "/outpatientNew/OutpatientCloseActivity")
class OutpatientCloseActivity : BaseBindingTitleActivity<OutpatientCloseActivityBinding>() {

    //是否发生了变更
    var mIsChange = false

    /**
     * Built on mTemporaryCloseList itself, so changes to that list appear only after one of the
     * notify calls below.
     */
    lateinit var mCloseOutpatientAdapter: CloseOutpatientAdapter

    lateinit var mViewModel: OutpatientViewModel

    //页面显示内容数据
    val mTemporaryCloseList = arrayListOf<TemporaryCloseData>()

    //设置实体数据
    val mCloseSettingListData = arrayListOf<CloseSettingData>()


    companion object {
        // Request code passed when opening the period picker. onActivityResult checks only the
        // result code.
        const val REQUEST_PERIOD = 100
    }

    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            setTitle("临时停诊")
            setRightTitle("停诊记录")
            rightView.setTextColor(getColors(R.color.C_423BB8))
            rightView.clickDelay {
                ARouter.getInstance()
                    .build("/outpatientNew/OutpatientCloseRecordActivity")
                    .navigation()
            }
            // The title-bar back arrow uses the same rule as onBackPressed, so unsaved changes are
            // caught either way.
            leftView.clickDelay {
                if (mIsChange) {
                    backToSetting()
                } else {
                    finish()
                }
            }
        }
        mCloseOutpatientAdapter = CloseOutpatientAdapter(R.layout.outpatient_close_item,mTemporaryCloseList)
        mBinding.ryClose.adapter = mCloseOutpatientAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[OutpatientViewModel::class.java]
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // A successful response replaces the whole list. An empty row list shows the no-data
        // placeholder and hides the submit button, so nothing can be submitted from that state.
        mViewModel.findTemporaryCloseSettingPage(false).observe(this) { response ->
            response.handleResponse(
                star = {
                    baseRootDelegate.showContent()
                },
                suc = {
                    mTemporaryCloseList.clear()
                    response.data?.rows?.let {
                        if (it.isEmpty()) {
                            mBinding.ryClose.gone()
                            mBinding.llCloseNoData.visible()
                            mBinding.tvSubmit.gone()
                        } else {
                            mTemporaryCloseList.addAll(it)
                            mCloseOutpatientAdapter.notifyDataSetChanged()
                            mBinding.tvSubmit.visible()
                            mBinding.ryClose.visible()
                            mBinding.llCloseNoData.gone()
                        }
                    }
                })
        }
    }

    override fun initListener() {

        mBinding.tvAddClosePeriod.clickDelay {
            // The current rows are copied down to date, period and weekday and handed to the
            // picker as one serializable object. The picker's choice comes back through
            // onActivityResult.
            mCloseSettingListData.clear()
            mTemporaryCloseList.forEach {
                mCloseSettingListData.add(
                    CloseSettingData(
                        closeDate = it.closeDate,
                        stoppingTimePeriod = it.stoppingTimePeriod,
                        weekday = it.weekday
                    )
                )
            }
            val closeSettingListData = CloseDateAndWeekdaysData(
                closeDateAndWeekdays = mCloseSettingListData
            )
            val bundle = Bundle()
            bundle.putSerializable("OUT_PATIENT_CLOSE_KEY", closeSettingListData)
            ARouter.getInstance().build("/outpatientNew/OutpatientClosePeriodActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this, REQUEST_PERIOD)
        }

        mBinding.tvSubmit.clickDelay {
            // The save is confirmed first because saved periods block patient bookings.
            CommDialog.Builder(this)
                .setTitle("温馨提示")
                .setContent("保存停诊设置后，患者将无法预约该时段的门诊，请知悉~")
                .setNegativeButton("取消") { dialog ->
                    dialog.dismiss()
                }.setPositiveButton("确定") { dialog ->
                    dialog.dismiss()
                    saveSetting()
                }.show()
        }

        mCloseOutpatientAdapter.addChildClickViewIds(R.id.tv_close_delete)
        // The position comes from the adapter's click, so it indexes mTemporaryCloseList directly.
        // notifyItemRemoved animates only that row.
        mCloseOutpatientAdapter.setOnItemChildClickListener { _, _, position ->
            CommDialog.Builder(this)
                .setTitle("温馨提示")
                .setContent("删除停止时段后，患者即可预约改时段的门诊，请知悉~")
                .setNegativeButton("取消") { dialog ->
                    dialog.dismiss()
                }.setPositiveButton("删除") { dialog ->
                    dialog.dismiss()
                    mIsChange =true
                    mTemporaryCloseList.removeAt(position)
                    mCloseOutpatientAdapter.notifyItemRemoved(position)
                    // Removing the last row switches to the placeholder and hides submit, the same
                    // as an empty server load.
                    if (mTemporaryCloseList.size == 0){
                        mBinding.tvSubmit.gone()
                        mBinding.ryClose.gone()
                        mBinding.llCloseNoData.visible()
                    }
                }.show()
        }
    }

    /**
     * Rebuilds the request from the rows currently shown, so the server receives the full set
     * rather than a difference.
     */
    fun saveSetting() {
        mCloseSettingListData.clear()
        mTemporaryCloseList.forEach {
            mCloseSettingListData.add(
                CloseSettingData(
                    closeDate = it.closeDate,
                    stoppingTimePeriod = it.stoppingTimePeriod,
                    weekday = it.weekday
                )
            )
        }
        val closeSettingListData = CloseSettingRequestListData(
            closeSettingRequestList = mCloseSettingListData
        )
        // The loading dialog is closed by the star callback of handleResponse. Success finishes
        // the page, so no unsaved-change prompt follows. On failure the page stays open with its
        // edits kept.
        showLoadingDialog()
        mViewModel.batchSaveTemporaryCloseSetting(closeSettingListData).observe(this) {
            it.handleResponse(
                star = {
                    dismissLoadingDialog()
                },
                suc = {
                    finish()
                })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the list and mIsChange unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        data?.let {
            val dataTime = it.getStringExtra("OUT_PATIENT_DATA_PERIOD_KEY")
            val ordinaryRegistrationPeriod = it.getStringExtra("OUT_PATIENT_QUANTUM_PERIOD_KEY")
            val weekday = it.getStringExtra("OUT_PATIENT_WEEKDAY_PERIOD_KEY")
            // An ALL_DAY period replaces every existing row with the same date. For example, if
            // the list holds one date with two part-day rows and ALL_DAY is picked for that date,
            // both rows are removed and only the ALL_DAY row remains. Other periods are appended
            // without checking for matching rows.
            if (ordinaryRegistrationPeriod == "ALL_DAY"){
                mTemporaryCloseList.removeAll { item ->
                    item.closeDate == dataTime
                }
            }
            mTemporaryCloseList.add(
                TemporaryCloseData(
                    closeDate = dataTime,
                    stoppingTimePeriod = ordinaryRegistrationPeriod,
                    weekday = weekday
                )
            )
            // The placeholder is hidden unconditionally because the list now holds at least the
            // row just added.
            mIsChange = true
            mBinding.tvSubmit.visible()
            mBinding.ryClose.visible()
            mBinding.llCloseNoData.gone()
            // A full refresh is used because the list may have shrunk and grown in the same step.
            mCloseOutpatientAdapter.notifyDataSetChanged()
        }
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // both branches take care of leaving the page themselves
        if (mIsChange){
            backToSetting()
        }else{
            finish()
        }
    }

    /**
     * The user can either leave and drop the edits, or save. Saving reaches finish only through
     * saveSetting's success callback.
     */
    fun backToSetting(){
        CommDialog.Builder(this)
            .setTitle("温馨提示")
            .setContent("您的临时停诊设置已发生变更，请保存后再退出~")
            .setNegativeButton("直接退出") { dialog ->
                dialog.dismiss()
                finish()
            }.setPositiveButton("保存") { dialog ->
                dialog.dismiss()
                saveSetting()
            }.show()
    }
}
