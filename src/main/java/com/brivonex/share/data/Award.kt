/*
 * Serializable award record whose getters derive a deleted flag from status and a display time
 * reformatted from winningTime.
 */
package com.brivonex.share.data

import com.brivonex.utils.date.TimeUtil
import java.io.Serializable

/**
 * 类名: Award
 * 描述:获奖经历 - 传递对象使用
 */
data class Award(var id:Long? = null,
                 var status:String? = "10001",//默认10001，90001表示本条记录被删除
                 var awardsName:String? = null,//奖项名称
                 var winningTime:String? = null//获奖时间
                 ): Serializable {

    /**
     * A null status yields false, so the record counts as not deleted.
     */
    val isDeleteState: Boolean
        get() = status.equals(deleteState)

    val deleteState: String
        get() = "90001"

    val time : String
        get(){
            // Stays empty when winningTime is null, empty or unparsable; parse errors are printed,
            // not thrown.
            var resultTime = ""
            if (!winningTime.isNullOrEmpty()){
                try {
                    winningTime?.run {
                        var firstDate = TimeUtil.simpleDate.parse(this)
                        resultTime = TimeUtil.chinaY.format(firstDate)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            return resultTime
        }
}
