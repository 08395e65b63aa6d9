/*
 * Builds a course's display label from study count and class hours. Two private formatters each
 * return an empty string for a null or non-positive value, and the public method joins the
 * non-empty ones with " · ".
 */
package com.brivonex.study.data

import java.text.DecimalFormat

/**
 * 课程信息
 */
data class CoursesInfoItemData(
    val classHour: Int?,//课程课时
    val coverUrl: String?,//封面图
    val id: Int?,//id
    val introduce:String?,//课程简介
    val linkUrl:String?,//h5跳转链接
    val speakerIntroduce:String?,//讲师简介
    val studyNumber: Int?,//学习人数
    val title: String?,//课程名称
    val videoDuration: Long?,//视频时长
    var communityId: String? = "", //所属社区id
    var communityName: String? = "" //所属社区名称
)
{

    /**
     * 展示规则：学习人数和课时都显示，用·连接，格式：学习人数 · 视频课时（例如：2.1万次学习 · 30课时），学习人数若超过1万，则显示万次学习
     * 如果学习人数为0，则显示课时。如果课时没有，则显示学习人数
     */
    fun getStudyNumAndClassHourStr():String{
        if(getStudyNumStr().isEmpty() && getClassHourStr().isEmpty()){
            return ""
        }
        // E.g. 21000 learners and 30 hours give "2.1万次学习 · 30课时".
        if (getStudyNumStr().isNotEmpty() && getClassHourStr().isNotEmpty()){
            return getStudyNumStr() +" · " + getClassHourStr()
        }
        if (getStudyNumStr().isNotEmpty() && getClassHourStr().isEmpty()){
            return getStudyNumStr()
        }
        if (getStudyNumStr().isEmpty() && getClassHourStr().isNotEmpty()){
            return getClassHourStr()
        }
        return ""
    }

    private fun getClassHourStr():String{
        return if(classHour?:0 > 0){
            "$classHour"+"课时"
        }else{
            ""
        }
    }

    private fun getStudyNumStr():String{
        return if(studyNumber?:0 > 0){
            // The !! cannot fail since the check above excludes null; 10000 or more is shown in
            // units of 10000.
            if(studyNumber!! >= 10000){
                val df = DecimalFormat("#.#")// 设置保留位数
                // "#.#" keeps at most one decimal and drops a trailing zero, so 20000 gives "2".
                df.format(studyNumber/10000f).toString()+"万次学习"
            }else{
                "$studyNumber"+"次学习"
            }
        }else{
            ""
        }
    }
}
