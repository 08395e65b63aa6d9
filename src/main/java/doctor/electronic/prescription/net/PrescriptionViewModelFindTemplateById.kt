/*
 * Fetches a single template by its id through the repository.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.getHashMap

import doctor.electronic.prescription.data.TemplateListData

/**
 * 根据ID返回指定模板
 */
suspend fun PrescriptionViewModel.findTemplateById(id: String): Response<TemplateListData> {
    val map = getHashMap()
    map["id"] = id
    // The map is passed as it is, not converted to JSON.
    return mRepository.findTemplateById(map)
}
