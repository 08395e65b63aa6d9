/*
 * Stamps fixed account and submit types on the verification entity, then posts it as JSON through
 * mRepository.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil

import doctor.electronic.prescription.data.VerifyInfoEntity

/**
 * 电子处方实名认证
 */
suspend fun PrescriptionViewModel.saveVerifyInfoData(entity: VerifyInfoEntity): Response<Any> {
    // This mutates the caller's entity, so the caller sees both fields changed.
    entity.accountType = "user"
    entity.submitType = "user"
    return mRepository.saveVerifyInfoData(JsonUtil.parseObjToJson(entity))
}
