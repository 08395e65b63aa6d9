/*
 * Holds one live session's data and turns its raw fields into display strings and lists:
 * study-count text, start-time text that depends on whether the session is today, a tip line,
 * subject labels and speaker names. startTime is in seconds, and each time formatter multiplies it
 * by 1000; zero means unset and yields "".
 */
package com.brivonex.study.data

import com.brivonex.live_export.data.SpeakItemData
import com.brivonex.utils.date.TimeUtil
import java.text.DecimalFormat
import java.util.Date

data class LiveInfoItemData(
	val cover: String?,
	val id: Int?,
	var hasSubscribe: Boolean,
	val secondIntroduce: String?,//副标题
	val speakerDic: String?,//主播列表
	val startTime: Long = 0,
	val thirdRoomId: String?,//第三方直播间id
	val title: String?,
	val viewUrl: String?,
	val liveStatus: Int?,
	val peopleNum: Long?,
	val studyNum: Long?,
	val liveSource: Int?,//直播来源

	/**以下字段默认为""*/
	var communityId: String = "",//app社群id
	var communityName: String = "",
	var subjectLabel: String = "",//课程标签
	var roomId: String = "",
	var speakerList: ArrayList<SpeakItemData>? = null
) {
	/**
	 * 格式化学习次数 超过10000显示x万次学习
	 */
	fun getStudyNumStr(): String {
		val studyNum = this.studyNum
		if (studyNum != null && studyNum > 0) {
			// DecimalFormat with "#" shows no fraction digits and rounds half-even, so 25000 gives
			// 2.5 and then "2", while 35000 gives 3.5 and then "4".
			return if (studyNum >= 10000) {
				DecimalFormat("#").format(
					studyNum.div(10000F)
				) + "\u4E07\u6B21\u5B66\u4E60"
			} else "${studyNum}\u6B21\u5B66\u4E60"
		}
		// A null, zero or negative count gives "".
		return ""
	}

	fun isLiveFinished(): Boolean {
		// Only status 2 counts as finished, and null gives false.
		return this.liveStatus != null && this.liveStatus == 2
	}

	fun isRoomIdOrIdEmpty(): Boolean {
		// Returns false only when id is positive and thirdRoomId has text; if any part is missing,
		// it returns true.
		if (this.id != null && this.id > 0 && !this.thirdRoomId.isNullOrEmpty()) {
			return false
		}
		return true
	}

	fun getStartTimeHM(): String {
		if (startTime == 0L) return ""
		val dateFormat = TimeUtil.chinaY_M_D
		val currentTimeStr = dateFormat.format(Date(System.currentTimeMillis()))
		// Both times use the same date pattern, so equal strings mean the same calendar day.
		val liveTimeStr = dateFormat.format(startTime * 1000)
		// 判断直播时间是否是今天, 如果不是 显示直播日期
		if (currentTimeStr == liveTimeStr) {
			return "${TimeUtil.chinaHM.format(Date(startTime * 1000))}\u5F00\u64AD"
		}
		return "${
			TimeUtil.chinaMD.format(
				startTime * 1000
			)
		}\n${
			TimeUtil.chinaHM.format(Date(startTime * 1000)) + "\u5F00\u64AD"
		}"
	}

	fun getStartTimeTip(): String {
		// 判断时间为空
		if (startTime == 0L || getStartTimeYMDHM().isEmpty()) return ""
		// Returns "" when startTime is zero or the formatted full time is empty.
		return "\u76F4\u64AD\u65F6\u95F4\uFF1A${getStartTimeYMDHM()}\n\u5F00\u64AD\u524D10\u5206\u949F\u5C06\u77ED\u4FE1\u901A\u77E5\u60A8"
	}

	private fun getStartTimeYMDHM(): String {
		return TimeUtil.chinaYMDHM.format(
			Date(startTime * 1000)
		)
	}

	fun getSubjectLabelList(): ArrayList<String> {
		val subjectList = ArrayList<String>()
		if (subjectLabel.isNotEmpty()) {
			// split keeps empty pieces, so "a,,b" gives three entries, one of them "".
			subjectList.addAll(subjectLabel.split(","))
		}
		return subjectList
	}

	fun getSpeakNameList(): ArrayList<String> {
		val speakList = ArrayList<String>()
		this.speakerList?.let {
			if (it.isEmpty()) return@let
			// Speakers with null names are skipped, so the result can be shorter than speakerList.
			it.forEach { speakItemData ->
				speakItemData.speakerName?.let { name -> speakList.add(name) }
			}
		}
		return speakList
	}
}
