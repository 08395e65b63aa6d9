/*
 * Fetches prescription statuses for one business. The business id and type are put in a map, run
 * through JsonUtil.parseMapToJson, and sent to the repository, which returns a list.
 */
package com.garlelin.consult.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import doctor.electronic.prescription_export.data.PrescriptionStatusData
import java.util.ArrayList

suspend fun ConsultViewModel.getPrescriptions(businessId: String, businessType: String): Response<ArrayList<PrescriptionStatusData>>{
    return mRepository.getPrescriptions(JsonUtil.parseMapToJson(getHashMap<String, Any?>().apply {
        this["businessId"] = businessId
        this["businessType"] = businessType
    }))
}
