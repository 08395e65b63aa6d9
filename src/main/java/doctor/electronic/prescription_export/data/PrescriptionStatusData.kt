package doctor.electronic.prescription_export.data

//处方单状态
data class PrescriptionStatusData(
    val id: String,
    val status: String,
    val invalidReason: String   //当为异常的时候处方单状态异常的时候
)
