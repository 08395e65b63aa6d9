/*
 * Serializable education record that derives two display strings: a school label joined to a
 * degree name looked up from the qualification code, and a date range built from beginTime and
 * endTime. Each date is parsed with TimeUtil.simpleDate and reformatted with TimeUtil.chinaY.
 * Deletion is flagged through status, as in Award.
 */
package com.brivonex.share.data

import com.brivonex.utils.date.TimeUtil
import java.io.Serializable

/**
 * 类名: EducationExperience
 * 描述:学历 - 传递对象使用
 */
data class EducationExperience(var id:Long? = null,
                               var status:String? = "10001",//默认10001，90001表示本条记录被删除
                               var beginTime:String? = null,//开始时间
                               var endTime:String? = null,//结束时间
                               var qualification:String? = null,//得到学位，7是大专，8是本科，9是硕士，10是博士，11是硕导，12是博导
                               var school:String? = null,//学校
                               ):Serializable {

    val isDeleteState: Boolean
        get() = status.equals(deleteState)

    val deleteState: String
        get() = "90001"

    val rightContent:String
        get(){
            // Each bound is reformatted on its own, so a missing or unparsable beginTime leaves
            // just "-end", and a missing endTime leaves just the start.
            var firstTimeStr = ""
            var endTimeStr = ""
            if (!beginTime.isNullOrEmpty()){
                try {
                    beginTime?.run {
                        var firstDate = TimeUtil.simpleDate.parse(this)
                        firstTimeStr = TimeUtil.chinaY.format(firstDate)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            if (!endTime.isNullOrEmpty()){
                try {
                    endTime?.run {
                        var firstDate = TimeUtil.simpleDate.parse(this)
                        // The dash belongs to the end part, so it appears only when endTime
                        // parses.
                        endTimeStr = "-" + TimeUtil.chinaY.format(firstDate)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            return "$firstTimeStr$endTimeStr"
        }

    val leftContent:String
    get(){
        var degreeStr = educationStr
        // For example, school X with qualification "8" gives "X·本科", while an unknown code gives
        // just "X".
        degreeStr = if(degreeStr.isEmpty()){
            ""
        }else{
            "·${degreeStr}"
        }
        return "${school}$degreeStr"
    }

    private val educationStr: String
        get() {
            // Codes outside 7 to 12, including null, map to an empty string, which leftContent
            // treats as no degree.
            return when(qualification){
                "7"->"大专"
                "8"->"本科"
                "9"->"硕士"
                "10"->"博士"
                "11"->"硕导"
                "12"->"博导"
                else -> ""
            }
        }
}
