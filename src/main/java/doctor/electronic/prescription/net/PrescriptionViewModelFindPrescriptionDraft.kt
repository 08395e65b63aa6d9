/*
 * Asks the repository for the saved prescription draft of one business, sending its id and type as
 * a JSON body.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

import doctor.electronic.prescription.data.PrescriptionDetail

//获取处方草稿
suspend fun PrescriptionViewModel.findPrescriptionDraft(
    businessId: String,
    businessType: String
): Response<PrescriptionDetail> {
    val map = getHashMap()
    map["businessId"] = businessId
    // The business type travels under the key source.
    map["source"] = businessType
    return mRepository.findPrescriptionDraft(
        JsonUtil.parseMapToJson(
            map
        )
    )
}
