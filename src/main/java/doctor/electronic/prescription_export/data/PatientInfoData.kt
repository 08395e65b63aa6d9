package doctor.electronic.prescription_export.data

//患者信息
data class PatientInfoData(
    val nameCertificationStatus :String?
)
