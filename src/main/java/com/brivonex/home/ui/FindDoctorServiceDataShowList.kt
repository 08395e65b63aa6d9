/*
 * Fills the home page's doctor service summary from a list response. It stores the list on the
 * fragment, then writes the name and count of up to four entries into four fixed title and value
 * pairs. The fourth pair's container shows only when a fourth entry exists and is hidden
 * otherwise.
 */
package com.brivonex.home.ui

import com.brivonex.basenet.data.Response
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.home.data.DoctorServiceData

/**
 * Func: 显示医生服务数据
 */
class FindDoctorServiceDataShowList(val response: Response<ArrayList<DoctorServiceData>>?,
                                    val fragment: HomeFragment) : ()->Unit {
    override fun invoke() {
        val data = response?.data
        // A null response or null data leaves both the views and the stored list untouched.
        if (data != null) {
            fragment.mDoctorServiceList = data
            if (fragment.mDoctorServiceList.isNotEmpty()) {
                fragment.mBinding.tvPatientNumTitle.text = fragment.mDoctorServiceList[0].name
                fragment.mBinding.tvPatientNum.text = fragment.mDoctorServiceList[0].count.toString()
            }
            // Slots fill in order, so a two-entry list updates only the first two pairs and leaves
            // the third showing its earlier text.
            if (fragment.mDoctorServiceList.size > 1) {
                fragment.mBinding.tvReceivingOutpatientTitle.text = fragment.mDoctorServiceList[1].name
                fragment.mBinding.tvReceivingOutpatient.text = fragment.mDoctorServiceList[1].count.toString()
            }
            if (fragment.mDoctorServiceList.size > 2) {
                fragment.mBinding.tvReplyNumTitle.text = fragment.mDoctorServiceList[2].name
                fragment.mBinding.tvReplyNum.text = fragment.mDoctorServiceList[2].count.toString()
            }
            if (fragment.mDoctorServiceList.size > 3) {
                fragment.mBinding.llExtracted.visible()
                fragment.mBinding.tvOpenPresTitle.text = fragment.mDoctorServiceList[3].name
                fragment.mBinding.tvOpenPres.text = fragment.mDoctorServiceList[3].count.toString()
            } else {
                fragment.mBinding.llExtracted.gone()
            }
        }
    }

}
