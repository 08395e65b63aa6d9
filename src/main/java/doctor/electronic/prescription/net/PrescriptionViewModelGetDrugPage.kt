/*
 * Requests one page of drugs from the repository, sending only the filters that are given.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

import doctor.electronic.prescription.data.DrugPageItemData

suspend fun PrescriptionViewModel.getDrugPage(
    name: String?,
    pageNum: Int,
    supplierType: String?,
    businessId: String?,
    businessType: String?
):Response<BaseListData<DrugPageItemData>>{
    val map = getHashMap()
    // Each optional filter is added only when non-null and non-empty, so an empty name searches
    // without a name filter.
    if (!name.isNullOrEmpty()) map["name"] = name
    map["pageNum"] = pageNum
    // Page size is fixed at 10, and pageNum is passed through as given.
    map["pageSize"] = 10
    if (!supplierType.isNullOrEmpty()) map["supplierType"] = supplierType
    if (!businessId.isNullOrEmpty()) map["businessId"] = businessId
    if (!businessType.isNullOrEmpty()) map["businessType"] = businessType

    return mRepository.getDrugPage(
        JsonUtil.parseMapToJson(
            map
        )
    )

}
