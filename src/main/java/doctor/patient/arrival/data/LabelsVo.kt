/*
 * Holds a label's id, name, remarks, creation time, deletable and patientNumber values, all
 * nullable.
 */
package doctor.patient.arrival.data

data class LabelsVo(
    val createTime: String?,
    val deletable: Int?,
    val id: Int?,
    val name: String?,
    val patientNumber: Int?,
    val remarks: String?
)
