/*
 * Stores the identity response data on the fragment, null included, before calling
 * refreshIdentyUIView.
 */
package com.brivonex.home.ui

import com.brivonex.basenet.data.Response
import com.brivonex.home.data.HomeIdentifyData

/**
 * Func: 根据医生身份信息刷新界面
 */
class GetDoctorIdentityAndAuthRefresh(val fragment: HomeFragment,
                                      val response: Response<HomeIdentifyData>) : ()->Unit {
    override fun invoke() {
        fragment.mHomeIdentifyData = response.data
        fragment.refreshIdentyUIView()
    }

}
