/*
 * Lets the user pick a closure date and a time slot from two wheel pickers, then returns the
 * choice to the caller as an activity result. initView reads the request object from the ARouter
 * bundle and attaches adapters over the still-empty lists. initData sends that request through
 * OutpatientViewModel.findCloseTimeInfo, fills the date wheel with every returned date and fills
 * the slot wheel with the first date's slots. Selecting a date rebuilds the slot wheel, and the
 * add button packs the current date, slot and weekday into the result.
 */
package com.brivonex.outpatient.ui.close

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.outpatient.data.CloseDateAndWeekday
import com.brivonex.outpatient.data.CloseDateAndWeekdaysData
import com.brivonex.outpatient.databinding.OutpatientClosePeriodActivityBinding
import com.brivonex.outpatient.net.OutpatientViewModel
import com.brivonex.outpatient.utils.ConversionUtil
import kotlin.jvm.JvmField

@Route(path = "/outpatientNew/OutpatientClosePeriodActivity")
class OutpatientClosePeriodActivity : BaseBindingTitleActivity<OutpatientClosePeriodActivityBinding>() {
    /**
     * Filled by the ARouter injector from the router_bundle extra; when it stays null, the default
     * empty request object is sent.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    private lateinit var mViewModel: OutpatientViewModel

    private val mDataList = arrayListOf<String>()
    private val mQuantumList = arrayListOf<String>()

    /**
     * Holds the dates behind mDataList index for index, so a wvData position indexes directly into
     * this list.
     */
    private var mCloseDateAndWeekday: List<CloseDateAndWeekday> = arrayListOf()
    private var mCloseSettingRequestListData: CloseDateAndWeekdaysData = CloseDateAndWeekdaysData()


    override fun initView() {
        getBaseRootDelegate().titleBar?.gone()

        extras?.let {
            mCloseSettingRequestListData = it.getSerializable("OUT_PATIENT_CLOSE_KEY") as CloseDateAndWeekdaysData
        }

        mBinding.wvData.isCyclic = false
        mBinding.wvQuantum.isCyclic = false

        mBinding.wvData.adapter = ArrayWheelAdapter<String>(mDataList)
        mBinding.wvQuantum.adapter = ArrayWheelAdapter<String>(mQuantumList)

    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this@OutpatientClosePeriodActivity).get(OutpatientViewModel::class.java)
    }

    override fun initData() {
        showLoadingDialog()
        mViewModel.findCloseTimeInfo(mCloseSettingRequestListData).observe(this) { response ->
            handleResponse(response = response, ::dismissLoadingDialog) {
                // Both lists are cleared before the data check, so a success with no data leaves
                // both wheels empty.
                mDataList.clear()
                mQuantumList.clear()
                response.data?.let { data ->
                    data.closeDateAndWeekdays?.forEach {
                        // Each label is the date followed by its weekday name from ConversionUtil
                        // in parentheses.
                        mDataList.add(it.closeDate + " (" + ConversionUtil.get().getWeek(it.weekday) + ")")
                    }
                    data.closeDateAndWeekdays?.let {
                        mCloseDateAndWeekday = it
                        // Only the first date's slots are loaded here, matching the first entry of
                        // the date wheel.
                        it.firstOrNull()?.timeslots?.forEach { item ->
                            mQuantumList.add(ConversionUtil.get().getTimeSolt(item))
                        }
                    }
                }
                // Adapters are recreated so the wheels pick up the rebuilt lists.
                mBinding.wvData.adapter = ArrayWheelAdapter<String>(mDataList)
                mBinding.wvQuantum.adapter = ArrayWheelAdapter<String>(mQuantumList)
            }
        }
    }

    override fun initListener() {

        // Reload the time-slot wheel for the selected date
        mBinding.wvData.setOnItemSelectedListener {
            mQuantumList.clear()
            // The index comes from wvData, whose entries were built one per element of this list.
            mCloseDateAndWeekday[it].timeslots?.forEach { item ->
                mQuantumList.add(ConversionUtil.get().getTimeSolt(item))
            }
            mBinding.wvQuantum.adapter = ArrayWheelAdapter<String>(mQuantumList)
            // Resets to the first slot because the old position may exceed the new date's slot
            // count.
            mBinding.wvQuantum.currentItem = 0

        }
        mBinding.ivPeriodClose.clickDelay {
            finish()
        }


        mBinding.tvAddPeriod.clickDelay {
            // Ignores taps until dates have loaded, since indexing an empty list would throw.
            if (mCloseDateAndWeekday.isNotEmpty()) {
                val closeDate = mCloseDateAndWeekday[mBinding.wvData.currentItem].closeDate
                // getOrNull yields null when the date has no slots or the position is out of
                // range, so this extra may be null.
                val quantum = mCloseDateAndWeekday[mBinding.wvData.currentItem].timeslots?.getOrNull(mBinding.wvQuantum.currentItem)
                val weekday = mCloseDateAndWeekday[mBinding.wvData.currentItem].weekday

                val intent = Intent().apply {
                    putExtra("OUT_PATIENT_DATA_PERIOD_KEY", closeDate)
                    putExtra("OUT_PATIENT_QUANTUM_PERIOD_KEY", quantum)
                    putExtra("OUT_PATIENT_WEEKDAY_PERIOD_KEY", weekday)
                }

                // RESULT_OK with the intent hands the selection back to the screen that started
                // this one for a result.
                setResult(Activity.RESULT_OK, intent)

                finish()

            }
        }
    }

    override fun supportNetLayout() = false
}
