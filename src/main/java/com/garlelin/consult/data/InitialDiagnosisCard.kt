package com.garlelin.consult.data

import java.util.ArrayList

/**
 *@Description:  初步诊断确认卡片，包含确诊疾病和药物过敏史，简单信息
 */
data class InitialDiagnosisCard(
    val confirmedDisease :String?="",
    val drugAllergyHistory :String?="",
    val id :Long?=0L,
    val initialConfirmedDisease :String?="",
    val initialDrugAllergyHistory :String?="",
    val pictureUrls: ArrayList<String>?= arrayListOf()
)
