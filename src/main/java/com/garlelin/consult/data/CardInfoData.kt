package com.garlelin.consult.data

/**
 * @Description ：保存涉及多个Item的数据
 */
data class CardInfoData(
    var initialDiagnosisCard: InitialDiagnosisCard? = InitialDiagnosisCard(),
    var prescriptionCard: PrescriptionCard? = PrescriptionCard()
)
