/*
 * Searches the sickness list by name, one page at a time: it builds a request map, converts it to
 * JSON and passes it to the repository.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import doctor.electronic.prescription.data.SicknessListItemData

suspend fun PrescriptionViewModel.getSicknessList(name: String,pageNum:Int): Response<BaseListData<SicknessListItemData>> {
    return  mRepository.getSicknessList(JsonUtil.parseMapToJson(getHashMap().apply {
        put("name",name)
        put("pageNum",pageNum)
        // Callers cannot change these: page size is always 20 and type is always 0.
        put("pageSize",20)
        put("type",0)
    }))
}
