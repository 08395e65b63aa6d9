/*
 * Requests one page of templates. Only the page number is serialized to JSON, and no page size is
 * sent, unlike getSicknessList.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import doctor.electronic.prescription.data.TemplateListData

suspend fun PrescriptionViewModel.getTemplatePage(pageNum: Int): Response<BaseListData<TemplateListData>> {
    return  mRepository.getTemplatePage(JsonUtil.parseMapToJson(getHashMap().apply {
        put("pageNum",pageNum)
    }))
}
