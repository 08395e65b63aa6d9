/*
 * Lets the user pick a visit time range for a shift on two wheels, start and end, and returns the
 * pair to the caller as an activity result. initView reads the shift and attaches adapters to
 * still-empty lists, initData fetches the shift's start and end times and refills the wheels, and
 * initListener wires cancel, submit and start-wheel selection. mVisitEndTimes keeps every end time
 * received, while mVisitTimes holds only the subset the end wheel is showing, so submit reads the
 * end value from mVisitTimes.
 */
package com.brivonex.outpatient.ui.setting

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
import com.brivonex.commres.extand.visible
import com.brivonex.outpatient.databinding.OutpatientVisitTimeActivityBinding
import com.brivonex.outpatient.net.OutpatientViewModel

@Route(path = "/outpatientNew/OutpatientVisitTimeActivity")
class OutpatientVisitTimeActivity : BaseBindingTitleActivity<OutpatientVisitTimeActivityBinding>() {
    override fun supportNetLayout(): Boolean {
        return false
    }

    /**
     * Assigned in initViewModel, and initData depends on it, so that hook has to run first.
     */
    private lateinit var mViewModel: OutpatientViewModel

    private val mVisitStartTimes = ArrayList<String>()

    private val mVisitEndTimes = ArrayList<String>()

    /**
     * Backs the end wheel once it has been filtered; it starts as a copy of mVisitEndTimes and is
     * rebuilt on each start-wheel selection.
     */
    private val mVisitTimes = ArrayList<String>()

    private val mVisitTagList = arrayListOf("至")

    private var mVisitShift: String = ""

    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    override fun initView() {
        baseRootDelegate.titleBar?.gone()
        extras?.run {
            // Falls back to "MORNING" when the bundle lacks the key; with no bundle at all,
            // mVisitShift stays empty.
            mVisitShift = getString("OUT_PATIENT_TIME_SLOT_KEY", "MORNING")
        }
        mBinding.wvData.setCyclic(false)
        mBinding.wvQuantum.setCyclic(false)
        mBinding.wvTag.setCyclic(false)
        mBinding.wvData.adapter = ArrayWheelAdapter(mVisitStartTimes)
        mBinding.wvQuantum.adapter = ArrayWheelAdapter(mVisitEndTimes)
        mBinding.wvTag.adapter = ArrayWheelAdapter(mVisitTagList)
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[OutpatientViewModel::class.java]
    }

    override fun initData() {
        showLoadingDialog()
        mViewModel.findVisitTimeRangeInfo(mVisitShift).observe(this) {
            it.handleResponse({
                dismissLoadingDialog()
            }, {
                it.data?.run {
                    mBinding.llWheelView.visible()
                    // Clearing all three lists first stops repeated emissions from appending
                    // duplicates; a null or empty server list leaves that wheel's list empty.
                    mVisitStartTimes.clear()
                    mVisitEndTimes.clear()
                    mVisitTimes.clear()
                    if (!visitStartTimes.isNullOrEmpty()) {
                        mVisitStartTimes.addAll(visitStartTimes)
                        mBinding.wvData.adapter = ArrayWheelAdapter(mVisitStartTimes)
                    }
                    if (!visitEndTimes.isNullOrEmpty()) {
                        mVisitEndTimes.addAll(visitEndTimes)
                        mVisitTimes.addAll(visitEndTimes)
                        mBinding.wvQuantum.adapter = ArrayWheelAdapter(mVisitEndTimes)
                    }

                }
            })
        }
    }

    override fun initListener() {
        mBinding.tvCancel.clickDelay {
            finish()
        }
        mBinding.tvSubmit.clickDelay {
            // getOrNull makes submit do nothing, instead of throwing, while a wheel is empty or
            // not yet loaded.
            val startTime = mVisitStartTimes.getOrNull(mBinding.wvData.currentItem) ?: return@clickDelay
            val endTime = mVisitTimes.getOrNull(mBinding.wvQuantum.currentItem) ?: return@clickDelay
            Intent().apply {
                putExtra("OUT_PATIENT_START_TIME_KEY", startTime)
                putExtra("OUT_PATIENT_END_TIME_KEY", endTime)
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        }

        // Only end times from the selected start position onwards are offered
        mBinding.wvData.setOnItemSelectedListener {
            mVisitTimes.clear()
            for (i in mVisitEndTimes.indices) {
                // Example: end times [09:00, 10:00, 11:00] with start index 1 keep [10:00, 11:00].
                if (i >= it) {
                    mVisitTimes.add(mVisitEndTimes[i])
                }
            }
            mBinding.wvQuantum.adapter = ArrayWheelAdapter(mVisitTimes)
            // Reset because the old index may lie past the end of the shorter list.
            mBinding.wvQuantum.currentItem = 0
        }
    }
}
