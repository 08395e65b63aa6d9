/*
 * Holds one shared, lazily created LiveData that carries consult chat responses to observers.
 */
package com.garlelin.consult.net

import androidx.lifecycle.MutableLiveData
import com.garlelin.consult.data.ConsultChatData
import com.brivonex.basenet.data.Response

val commConsultData: MutableLiveData<Response<ConsultChatData>> by lazy {
    MutableLiveData<Response<ConsultChatData>>()
}
