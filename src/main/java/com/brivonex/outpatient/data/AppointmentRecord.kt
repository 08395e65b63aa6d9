package com.brivonex.outpatient.data

/**
 * All fields are nullable and have no defaults, so each one must be passed explicitly, as null
 * when absent.
 */
data class AppointmentRecord(
    val doctorId: String?,//医生ID
    val hospitalAddress: String?,//所在地址
    val hospitalSpecificLocation: String?,//具体位置
    val id: Int?,//排版id
    val sourceNumber: Int?,//号源个数
    val timeslot: String?,//早晚字段
    val visitEndTime: String?,//出诊结束时间
    val visitHospitalName: String?,//出诊医院名称
    val visitStartTime: String?,//出诊开始时间
    val weekday: String?,//星期
    val visitDate: String?,//日期
 )
