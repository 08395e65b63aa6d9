package com.brivonex.home.data

/**
 *首页医生带办类型数据
 */
data class DoctorServiceData(
        val name: String? = "",
        val count: Int? = 0,
        val doctorId: String? = "",
        val jumpUrl: String? = "",
        val type: String? = ""
)
