/*
 * Sends the integer price to the repository in a plain map rather than as JSON, and returns the
 * display data.
 */
package com.garlelin.consult.net

import com.garlelin.consult.data.ShowPriceData
import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.getHashMap

suspend fun ConsultViewModel.getShowPrice(price: Int): Response<ShowPriceData>{
    return mRepository.getShowPrice(getHashMap<String, Any?>().apply {
        this["price"] = price
    })
}
