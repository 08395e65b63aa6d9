/*
 * Holds one case question with its author, reply content, title and post time, and formats that
 * time for display.
 */
package com.brivonex.caseanalyse.data

import com.brivonex.utils.date.TimeUtil
import java.util.Date

data class CaseModel(
  var need: String? = "",
  var photoUrl: String? = "",
  var postDate: Long? = 0,
  var questionId: String? = "",
  var realName: String? = "",
  var repContent: String? = "",
  var title: String? = ""
){
  fun getTimeStr(): String? {
    // postDate is read as milliseconds since the epoch by Date; null yields an empty string.
    if (postDate == null) {
      return ""
    }
    val format = TimeUtil.chinaY_M_DHM
    return format.format(Date(postDate!!))
  }
}
