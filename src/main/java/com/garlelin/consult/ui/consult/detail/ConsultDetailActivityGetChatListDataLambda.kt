/*
 * Rebuilds the activity's chat list from a fetched list of chat records. It clears the
 * fetched-message and combined lists, then sends each record to the doctor, patient or system
 * handler by its role and type. The header items in mCommConsultList go first, the fetched
 * messages follow, and the adapter is refreshed. Nothing happens when the response data is null.
 */
package com.garlelin.consult.ui.consult.detail

import com.garlelin.consult.data.ConsultChatData
import com.brivonex.basenet.data.Response

internal class ConsultDetailActivityGetChatListDataLambda(
  private val response: Response<ArrayList<ConsultChatData>>,
  private val activity: ConsultDetailActivity
) : () -> Unit {
  override fun invoke() {
    val data = response.data
    if (data != null) {
      activity.mChatApiList.clear()
      activity.mAllChatDataList.clear()
      for (item in data) {
        when {
          (item.fromRole == "DOCTOR" && item.type != "SYSTEM") -> {
            activity.addDoctorChatMsg(item)
          }
          (item.fromRole == "PATIENT" && item.type != "SYSTEM") -> {
            activity.addPatientChatMsg(item)
          }
          else -> activity.addSystemInfo(item)
        }
      }
      activity.mAllChatDataList.addAll(activity.mCommConsultList)
      activity.mAllChatDataList.addAll(activity.mChatApiList)
      activity.mChatAdapter?.notifyDataSetChanged()
      // The view scrolls only when the item count has changed. For example, going from 5 to 7
      // items scrolls to index 6, while the same count keeps the current position.
      if (activity.mAllChatDataList.size != activity.mInfoCount) {
        activity.mInfoCount = activity.mAllChatDataList.size
        activity.mBinding.rvChat.scrollToPosition(activity.mAllChatDataList.lastIndex)
      }
      activity.mTopTipFragment?.refreshData()
    }
  }
}
