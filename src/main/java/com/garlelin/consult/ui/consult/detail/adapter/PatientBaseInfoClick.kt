package com.garlelin.consult.ui.consult.detail.adapter

import com.garlelin.consult.data.ConsultChatData
import com.brivonex.jump.flutter.JumpFlutter

/**
 * 患者基本信息卡片：opens the patient's data page (Flutter), as the patient list does.
 */
class PatientBaseInfoClick(private val data: ConsultChatData) : () -> Unit {
    override fun invoke() {
        val patientId = data.patientId
        if (patientId.isNullOrEmpty()) return
        JumpFlutter.get().goToSomePage(JumpFlutter.get().goToPatientDataPage(patientId))
    }
}
