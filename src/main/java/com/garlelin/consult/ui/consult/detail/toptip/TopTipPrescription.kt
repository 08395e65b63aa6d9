/*
 * Fragment reached through an ARouter path that shows a strip of prescription tips above a
 * consult. initView builds candidate tips from the arguments, filters them into mList and hands
 * that same list to PrescriptionAdapter. Later EventBus messages append to mList and refresh the
 * adapter. initListener wires each row's button either to a prescription web page or to an
 * EventBus request to open a prescription. It relies on initView having created mAdapter first, or
 * no click handler is set.
 */
package com.garlelin.consult.ui.consult.detail.toptip

import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garlelin.consult.R
import com.garlelin.consult.databinding.ConsultTopTipPrescriptionBinding
import com.garlelin.consult.net.ConsultViewModel
import com.garlelin.consult_export.data.PrescriptionTopTip
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.service.event.BindEventBus
import com.brivonex.utils.os.DensityUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
@Route(path = "/consult/TopTipPrescription", extras = 100)
class TopTipPrescription :
    BaseBindingTitleFragment<ConsultTopTipPrescriptionBinding>() {

    private lateinit var mViewModel: ConsultViewModel
    private var mAdapter: PrescriptionAdapter? = null
    /**
     * Shared with the adapter by reference: click positions index into it, and appending here
     * followed by notifyDataSetChanged is how new tips appear.
     */
    private val mList: ArrayList<PrescriptionTopTip> = ArrayList()
    private var mBusinessId: String? = null
    private var mBusinessType: String? = null
    private var mFinishPrescription: Boolean? = null
    private var mPatientPrescription: Boolean? = null
    private var mPatientPrescriptionAfterInitial: Boolean? = null


    override fun initView() {
        baseRootDelegate.titleBar?.gone()
        // Clearing first keeps a second initView from duplicating the tips.
        mList.clear()
        val _list = ArrayList<PrescriptionTopTip>()
        arguments?.run {
            // Bundle.getBoolean returns false for a missing key, so these flags end up false
            // rather than null whenever arguments exist.
            mFinishPrescription = getBoolean("PATIENT_FINISH_PRESCRIPTION")
            mPatientPrescription = getBoolean("PATIENT_PRESCRIPTION")
            mPatientPrescriptionAfterInitial = getBoolean("PATIENT_PRESCRIPTION_AFTER_INITIAL")
            val list = getSerializable("TOP_TIP_PRESCRIPTION_LIST")
            if (list != null) _list.addAll(list as ArrayList<PrescriptionTopTip>)
            mBusinessId = getString("BUSINESS_ID")
            mBusinessType = getString("CONSULT_TYPE")
            // A synthetic tip with no status carries the patient-request flags, so only the flag
            // checks in checkAndAddValidData and the adapter apply to it.
            if (mPatientPrescription == true || mPatientPrescriptionAfterInitial == true) {
                val prescriptionTopTip = PrescriptionTopTip()
                prescriptionTopTip.patientPrescription = mPatientPrescription
                prescriptionTopTip.patientPrescriptionAfterInitial = mPatientPrescriptionAfterInitial
                _list.add(prescriptionTopTip)
            }
            val afterAddData = getBoolean("PATIENT_AFTER_DATA", false)
            if (afterAddData) {
                val prescriptionTopTip = PrescriptionTopTip()
                prescriptionTopTip.afterAddData = afterAddData
                _list.add(prescriptionTopTip)
            }
        }

        // Candidates are filtered in argument order: the serialized list, then the patient-request
        // tip, then the supplementary-data tip; rows display in that order.
        _list.forEach {
            checkAndAddValidData(it)
        }

        if (mList.isNotEmpty()) {
            mBinding.rvTopTip.visible()
            // From three tips up the list gets a fixed 110 dp height, so the strip scrolls instead
            // of growing; with one or two tips the layout's own height is kept.
            if (mList.size >= 3) {
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(requireContext(), 110)
                )
                mBinding.rvTopTip.layoutParams = lp
            }
        } else {
            mBinding.rvTopTip.gone()
        }
        mAdapter =
            PrescriptionAdapter(R.layout.consult_top_tip_prescription_item, mList)
        mBinding.rvTopTip.adapter = mAdapter
    }

    /**
     * Keeps only tips the adapter would show. A status among the five listed values is added and
     * checking stops. A FINISH tip is added only when finishType is NONE. Otherwise the
     * patientPrescriptionAfterInitial, afterAddData or patientPrescription flags decide, and a tip
     * matching none of these is dropped.
     */
    private fun checkAndAddValidData(prescriptionTopTip: PrescriptionTopTip) {
        when (prescriptionTopTip.status) {
            "WAITING_PAY", "SHIPPED", "WAITING_AUDIT", "AUDIT_REFUSED", "WAITING_SHIP" -> {
                mList.add(prescriptionTopTip)
                return
            }
            "FINISH" -> {
                if (prescriptionTopTip.finishType == "NONE") {
                    mList.add(prescriptionTopTip)
                }
            }
        }
        if (prescriptionTopTip.patientPrescriptionAfterInitial == true) {
            mList.add(prescriptionTopTip)
            return
        }

        if (prescriptionTopTip.afterAddData == true || prescriptionTopTip.patientPrescription == true) {
            mList.add(prescriptionTopTip)
        }
    }


    /**
     * This handler runs on the main thread. Each "PATIENT_AFTER_DATA" event appends another tip
     * and refreshes the adapter, which already holds mList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addNotifyMsg(msg: String) {
        if (msg == "PATIENT_AFTER_DATA") {
            mBinding.rvTopTip.visible()
            val prescriptionTopTip = PrescriptionTopTip()
            prescriptionTopTip.afterAddData = true
            mList.add(prescriptionTopTip)
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun initViewModel() {
        // ViewModelProvider(this) scopes the model to this fragment, so it lasts as long as the
        // fragment does.
        mViewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
    }

    override fun initListener() {
        mAdapter?.let {
            // Only the tv_next button reports clicks, and the adapter shows it only for status
            // tips and for patient requests when the user holds prescription right.
            it.addChildClickViewIds(R.id.tv_next)
            it.setOnItemChildClickListener { _, _, position ->
                val prescriptionTopTip = mList[position]
                when (prescriptionTopTip.status) {
                    "WAITING_PAY", "SHIPPED", "WAITING_AUDIT", "AUDIT_REFUSED", "WAITING_SHIP" -> {
                        val map: Bundle = Bundle()
                        // The prescription id is appended to the configured detail URL, so id 42
                        // gives that URL followed by id=42.
                        val url = BaseBuildConfig.prescriptionDetailUrl + "id=" + prescriptionTopTip.id
                        map.putString("h5_title", "西药处方笺")
                        map.putString("h5_url", url)
                        ARouter.getInstance().build("/web/CommWebViewActivity")
                            .withBundle("router_bundle", map)
                            .navigation()
                        return@setOnItemChildClickListener
                    }
                    "FINISH" -> {
                        if (prescriptionTopTip.finishType == "NONE") {
                            val map: Bundle = Bundle()
                            val url = BaseBuildConfig.prescriptionDetailUrl + "id=" + prescriptionTopTip.id
                            map.putString("h5_title", "西药处方笺")
                            map.putString("h5_url", url)
                            ARouter.getInstance().build("/web/CommWebViewActivity")
                                .withBundle("router_bundle", map).navigation()
                            return@setOnItemChildClickListener
                        }
                    }
                    else -> {

                    }
                }

                // This checks the fragment's argument flag rather than the clicked item, so any
                // button click that does not open a web page posts the request when that argument
                // was true.
                if (mPatientPrescriptionAfterInitial == true) {
                    EventBus.getDefault().post("NEED_TO_OPEN_PRESCRIPTION")
                }
            }

        }
    }

    override fun lazyInit() {
    }
    override fun supportNetLayout(): Boolean {
        return false
    }
}
