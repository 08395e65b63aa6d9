package com.brivonex.article_export.data

import com.brivonex.commbean.MosaicPosition
import java.io.Serializable

/**
 * 对话内容，所有字符串类型的变量为空得到默认值是""
 */
data class Dialog(
    var content:String? = "",
    var isNewPic: Boolean? = false,
    var limitCount: Int? = 0,
    var picIds: ArrayList<String>? = null,
    var picUrls: ArrayList<String> = ArrayList(),
    var postTime: String? = "",
    var quest: Boolean? = false,
    var voiceLength: Int? = 0,
    var voiceURL: String? =  "",
    var msgImgs: ArrayList<PhotoModel>? = null,
    var mosaicPositions: ArrayList<MosaicPosition>?=null,
    var msgType:Int?=0,
    var replyMsgType: Int?=0,
    var msgContent_mosaic: String? = "",
    var answerType: String? = ""
): Serializable
