/*
 * Submits a prescription-right application: fields of the given VerifyInfoData are copied into a
 * map, which is converted to JSON and passed to the repository, returning an untyped Response.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import doctor.electronic.prescription.data.VerifyInfoData

suspend fun PrescriptionViewModel.prescriptionRightApply(data: VerifyInfoData?): Response<Any> {
    return mRepository.prescriptionRightApply(JsonUtil.parseMapToJson(getHashMap().apply {
        // A null data skips every put, so an empty map is still converted and sent.
        data?.apply {
            put("areasOfExpertise", areasOfExpertise)
            put("idCard", idCard)
            put("introduce", introduce)
            put("qualification", qualification)
            put("qualificationsImage", qualificationsImage)
            put("realName", realName)
            // Profession details are only sent while the profession is not yet verified
            if (!hasPassProfession()) {
                put("professionPic", professionPic)
                put("titles", titles)
            }
        }
    }))
}
