package com.brivonex.outpatient.data

import java.io.Serializable

/**
 * hospitalAddress	所在地址	string
hospitalSpecificLocation	具体位置	string
sourceNumber	号源个数	integer （int32）
visitEndTime	出诊结束时间	string
visitHospitalName	出诊医院名称	string
visitStartTime	出诊开始时间	string
weekday	星期几	string
 */

data class AppointmentSchedulingData(
    var hospitalAddress:String?="",
    var hospitalSpecificLocation:String?="",
    var sourceNumber:Int?=0,
    var visitEndTime:String?="",
    var visitHospitalName:String?="",
    var visitStartTime:String?="",
    var weekday:String?="",
    var timeslot:String?="",
    var id:Int?=0,
    var week:String?="",
    var hospitalColor:Int?=0


):Serializable{

    /**
     * Maps week, not weekday, to a weekly label. Only exact uppercase day names match.
     */
    public fun getWeekDay():String{
        // Null, lowercase or any other value gives an empty string. For example, "MONDAY" gives
        // "每周一".
        return when(week){
             "MONDAY"->"每周一"
        "THURSDAY"->"每周四"
        "SUNDAY"->"每周日"
        "SATURDAY"->"每周六"
        "TUESDAY"->"每周二"
        "WEDNESDAY"->"每周三"
        "FRIDAY"->"每周五"
        else -> ""
        }
    }
}
