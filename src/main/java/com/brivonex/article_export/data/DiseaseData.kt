/*
 * Carries one question-and-answer record as a Java-serializable data class: the question and reply
 * text, image ids and URLs, the voice clip, the dialog history and lists of mosaic positions.
 */
package com.brivonex.article_export.data

import com.brivonex.commbean.MosaicPosition
import java.io.Serializable

/**
 * Every field has a default, so an instance can be built without arguments and filled in later.
 * gender, age and answerType start as empty strings while the other fields start as null, so
 * checks for a missing value differ by field. Serializing an instance also writes the Dialog and
 * MosaicPosition lists, so those element types must be serializable too.
 */
data class DiseaseData(
        var acontent: String? = null,//医师回复内容
        var answerTime: String? = null,//回答时间
        var crateTime: String? = null,//创建时间
        var dialogs: ArrayList<Dialog>? = null,//对话记录
        var drPic: String? = null,//医师头像
        var drPicIds: ArrayList<String>? = null,//医师回复的图片id
        var drPicUrls: ArrayList<String>? = null,//医师回复的图片地址
        var id: String? = null,
        var picIds: ArrayList<String>? = null,//提问图片id
        var picUrls: ArrayList<String>? = null,//提问图片地址
        var postTime: String? = null,//提问时间
        var qcontent: String? = null,//提问内容
        var qneed: String? = null,//帮助内容
        var qtitle: String? = null,//标题
        var questionId: String? = null,//提问id
        var userPic: String? = null,//提问人头像
        var voiceLength: Int? = null,//语音时长
        var voiceURL: String? = null//语音地址
        , var gender: String? = ""
        ,var age : String? = ""
        ,var answerType : String?=""
        ,var aMosaicPositions :ArrayList<MosaicPosition>? = null
        ,var qContentMosaicPositions :ArrayList<MosaicPosition>? = null
        ,var qHelpMosaicPositions :ArrayList<MosaicPosition>? = null
) : Serializable
