/*
 * Requests one page of the prescription list. The page number is passed to the repository as a
 * plain map rather than a JSON string.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import doctor.electronic.prescription.data.PrescriptionItemData

suspend fun PrescriptionViewModel.prescriptionList(pageNum: Int): Response<BaseListData<PrescriptionItemData>> {
    return mRepository.prescriptionList(HashMap<String, Any>().apply {
        put("pageNum", pageNum)
    })
}
