package com.brivonex.commbean

import java.io.Serializable

/**
 * type holds one of the TYPE_ strings below, and its meaning depends on context.
 */
data class FromModel(
    var id: Long? = null, //选中ID
    var select: Boolean = false,
    var name: String = "",
    var type: String = ""  //选中的类型
) : Serializable {
    companion object {
        const val TYPE_TODAY_INCREASE: String = "1"//今日新增
        const val TYPE_WEEK_INCREASE: String = "2"//本周新增
        const val TYPE_MONTH_INCREASE: String = "3"//本月新增
        const val TYPE_SCINCE: String = "4"//科室推荐
        const val TYPE_UNLINE_SCANNING: String = "5"//路演
        const val TYPE_FOLLOW: String = "6"//我关注的
        const val TYPE_RESERVATION: String = "7"//平台预约
        const val TYPE_OFFLINE_PATION: String = "8"//线下患者
        const val TYPE_ONLINE_PATION: String = "9"//线上患者
        const val TYPE_PATION_PHONE: String = "10"//电话接诊
        const val TYPE_PLUS: String = "777"//使用添加按钮添加的tag
        const val TYPE_PHONE: String = "666"//病例分享中，“本次主诉”标签

        const val TYPE_RESERVE: String = "877"//预约患者

        //		 TYPE_IASK :  1.预约标签   2.用药提醒标签  3.随访患者标签
        const val TYPE_IASK: String = "1"

        //		 TYPE_IASK_FREE : 1系统标签 2.预约标签
        const val TYPE_IASK_FREE: String = "2"
        /**
         * Shares "3" with TYPE_MONTH_INCREASE.
         */
        const val TYPE_INTERVIEW: String = "3"//名医面对面
    }
}
