package doctor.patient.arrival.data

/**
 * @profile 患者报到列表的一行
 * arrivalId opens the arrival chat; hasRead false shows the unread dot; illnessTags are the
 * patient's illness labels shown as tags; createTime is the report time in milliseconds.
 */
data class PatientListData(
    val arrivalId: String? = null,
    val avatar: String? = null,
    val patientTrueName: String? = null,
    val patientSex: String? = null,
    val patientAge: String? = null,
    val createTime: Long = 0,
    val hasRead: Boolean = false,
    val illnessTags: MutableList<String>? = null
)
