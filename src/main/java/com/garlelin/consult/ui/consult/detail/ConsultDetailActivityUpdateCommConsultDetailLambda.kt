/*
 * Applies a fetched consultation record to the activity. It clears the header and combined lists,
 * then copies the record's fields into activity state and into mMoreFunFragment. Next it rebuilds
 * the header items in order: an optional layoutType 2 item, a 102 item with patient fields, a 101
 * item with the description and attachments, and an optional 103 tip. The previously fetched chat
 * messages from mChatApiList are appended after these items. When the record is null, both lists
 * stay empty and only the adapter is notified.
 */
package com.garlelin.consult.ui.consult.detail

import com.garlelin.consult.data.ConsultChatData
import com.brivonex.basenet.data.Response
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible

internal class ConsultDetailActivityUpdateCommConsultDetailLambda(
  private val activity: ConsultDetailActivity,
  private val response: Response<ConsultChatData>
) : () -> Unit {
  override fun invoke() {
    activity.apply {
      // Both lists are cleared before the null check, so a null response empties the displayed
      // list. mChatApiList keeps its messages for the next rebuild.
      mAllChatDataList.clear()
      mCommConsultList.clear()
      val it = response.data
      if (it != null) {
        baseRootDelegate.titleBar?.setTitle(it.patientTrueName)
        if (!it.needOpenTimerSchedule()) shutdownTimerSchedule()
        if (it.hasEndStatus())
          mBinding.flTopContainer.gone()
        else
          mBinding.flTopContainer.visible()
        mConsultHasEnd = it.hasEndStatus()
        mConsultId = it.id
        mPatientId = it.patientId
        mPatientTrueName = it.patientTrueName
        mPatientAvatarUrl = it.patientAvatarUrl
        mType = it.type
        mBusinessData = it.businessData
        mMoreFunFragment?.setConsultData(
          it.id, it.patientId, it.patientTrueName, it.patientSex,
          it.patientNewAge, it.descriptive, it.businessData, it.type, it.hasShowComplimentaryRequestConsultMark
        )
        val tmpDrAdWrite = it.businessData?.DR_ADVICE
        if (tmpDrAdWrite !== null) {
          mMoreFunFragment?.setChatUiVisible(tmpDrAdWrite.needShowChatUi())
          if (tmpDrAdWrite.needShowChatUi()) getDoctorAuthInfo()
          // The layoutType 2 item needs both a last consult time and a non-empty last consult id.
          // If either is missing, the item is skipped.
          if (tmpDrAdWrite.lastConsultTime != null && !tmpDrAdWrite.lastConsultId.isNullOrEmpty()) {
            mCommConsultList.add(
              ConsultChatData(
                layoutType = 2,
                lastConsultTime = tmpDrAdWrite.lastConsultTime,
                lastConsultId = tmpDrAdWrite.lastConsultId
              )
            )
          }
        }
        mCommConsultList.add(
          ConsultChatData(
            layoutType = 102,
            patientId = it.patientId,
            patientTrueName = it.patientTrueName,
            patientSex = it.patientSex,
            patientAge = it.patientNewAge,
            furtherConsultationRemark = it.furtherConsultationRemark,
            sourceLabel = it.sourceLabel,
            drugAllergyHistory = it.drugAllergyHistory
          )
        )
        val drAdvice = it.businessData?.DR_ADVICE?.status
        val isQuestion = drAdvice != null && drAdvice == "QUESTION"
        mCommConsultList.add(
          ConsultChatData(
            layoutType = 101,
            descriptive = it.descriptive,
            patientAvatarUrl = it.patientAvatarUrl,
            pictureUrls = it.pictureUrls,
            needShowFirstAnswerTip = isQuestion,
            hospitalVisitRecords = it.hospitalVisitRecords,
            hospitalDiagnosticResults = it.hospitalDiagnosticResults,
            detectionReportUrl = it.detectionReportUrl
          )
        )
        // This extra item has a stricter condition than the 101 item's flag, because it also
        // requires a type other than "NOR". For example, type "NOR" with status "QUESTION" sets
        // the tip flag on the 101 item but adds no 103 item.
        if (it.type != "NOR" && it.businessData?.DR_ADVICE?.status != null && it.businessData?.DR_ADVICE?.status == "QUESTION") {
          mCommConsultList.add(
            ConsultChatData(
              layoutType = 103,
              content = "",
              needShowFirstAnswerTip = true
            )
          )
        }
        mAllChatDataList.addAll(mCommConsultList)
        mAllChatDataList.addAll(mChatApiList)
        mChatAdapter?.notifyDataSetChanged()
        // This always scrolls to the end. The chat-list callback, by contrast, scrolls only when
        // the item count changes.
        mBinding.rvChat.scrollToPosition(mAllChatDataList.lastIndex)
      } else {
        mChatAdapter?.notifyDataSetChanged()
      }
    }
  }
}
