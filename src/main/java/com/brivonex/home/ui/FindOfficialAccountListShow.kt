/*
 * Shows the first official account's QR code image and description in the home page QR block.
 */
package com.brivonex.home.ui

import com.brivonex.basenet.data.Response
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.home.data.HomePageOfficialAccountData
import com.brivonex.image.loader.displayImage

/**
 * Func: 显示官方公众号
 */
class FindOfficialAccountListShow(val response: Response<ArrayList<HomePageOfficialAccountData>>,
                                  val fragment: HomeFragment) : ()->Unit {
    override fun invoke() {
        val data = response.data
        // A null or empty list hides the whole block and stops here.
        if (data.isNullOrEmpty()) {
            fragment.mBinding.clQrCode.gone()
            return
        }
        fragment.mBinding.clQrCode.visible()
        // Only entry 0 is shown; any later entries are ignored.
        val qrData = data[0]
        fragment.mBinding.ivQrCode.displayImage(qrData.qrCode)
        fragment.mBinding.tvQrCode.text = qrData.desc
    }

}
