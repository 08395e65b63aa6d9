/*
 * Fetches a page of prescription records for one patient. The map of patientId and pageNum goes to
 * the repository as a map, not converted to JSON here.
 */
package doctor.electronic.prescription.net

import com.brivonex.basenet.data.Response
import com.brivonex.commlib.data.BaseListData
import doctor.electronic.prescription.data.PrescriptionRecordData

suspend fun PrescriptionViewModel.patientRecord(patientId: String, pageNum: Int): Response<BaseListData<PrescriptionRecordData>> {
    return  mRepository.patientRecord(HashMap<String,Any>().apply {
        put("patientId",patientId)
        put("pageNum",pageNum)
    })
}
