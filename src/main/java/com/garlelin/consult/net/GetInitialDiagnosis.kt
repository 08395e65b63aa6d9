/*
 * Puts the business id and source into a map and passes that map itself, not a JSON string, to the
 * repository's initial-diagnosis call.
 */
package com.garlelin.consult.net

import com.garlelin.consult.data.DiagnoseData
import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.getHashMap

suspend fun ConsultViewModel.getInitialDiagnosis(businessId: String, source: String): Response<DiagnoseData>{
    return mRepository.getInitialDiagnosis(getHashMap<String, Any?>().apply {
        this["businessId"] = businessId
        this["source"] = source
    })
}
