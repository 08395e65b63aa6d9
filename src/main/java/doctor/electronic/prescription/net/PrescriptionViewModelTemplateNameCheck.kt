/*
 * Wraps the template name in a one-key map, serializes it with JsonUtil and asks mRepository to
 * check it, returning the Response.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * 模板名称校验
 */
suspend fun PrescriptionViewModel.templateNameCheck(templateName: String): Response<Any> {
    val params = getHashMap()
    params["templateName"] = templateName
    return mRepository.templateNameCheck(JsonUtil.parseMapToJson(params))
}
