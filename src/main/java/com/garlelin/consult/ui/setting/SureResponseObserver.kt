package com.garlelin.consult.ui.setting

import androidx.lifecycle.Observer

import com.garlelin.consult.data.ShowPriceData
import com.brivonex.basenet.handleResponse
import com.brivonex.basenet.data.Response

import kotlin.jvm.internal.Ref

/**
 * Description: [Response]回调监听
 */
class SureResponseObserver(
    val sure: SureClickListener,
    val price: Ref.ObjectRef<String>,
) : Observer<Response<ShowPriceData>> {

    /**
     * Both handlers get this observer, giving them the click listener and the submitted price
     * string.
     */
    /** The reply being handled, read by the success handler for the patient-side price. */
    var lastResponse: Response<ShowPriceData>? = null

    override fun onChanged(response: Response<ShowPriceData>) {
        lastResponse = response
        response.handleResponse(
            SureResponseSuccess(this),
            SureResponseFailure(this, response)
        )
    }
}
