/*
 * Exposes the IM signature request to UI code. It builds a one-key JSON body from the service type
 * and passes the repository call to the request helper, which returns LiveData.
 */
package com.brivonex.tencentim.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.tencentim.data.ImServiceEnum
import com.brivonex.tencentim.data.TencentSigData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

class ImViewModel : ViewModel() {

    /**
     * Created on first access and then reused for every later call on this view model.
     */
    val mRepository: ImRepository by lazy { ImRepository() }

    fun getUserSig(serviceType: ImServiceEnum): MutableLiveData<Response<TencentSigData?>> {
        return request {
            // The enum's default toString gives the constant name, so DR_PHONE_CONSULT is sent as
            // that text under drServiceTypeEnum.
            mRepository.getUserSig(JsonUtil.parseMapToJson(getHashMap<String, String>().apply {
                put("drServiceTypeEnum", serviceType.toString())
            }))
        }
    }
}
