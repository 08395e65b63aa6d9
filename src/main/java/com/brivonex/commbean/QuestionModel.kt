package com.brivonex.commbean

import java.io.Serializable

/**
 * Every property has a default, so an empty instance can be built and then filled. Java
 * serialization also writes the nested PatientModel, PhotoModel and MosaicPosition values, so each
 * must be Serializable or writing fails. Equality and hash cover all properties, including the
 * mutable lists. questionType defaults to FEE_TYPE (2), not FREE_TYPE.
 */
data class QuestionModel(
    var quesionId:String?=null,//问题id
    var questionTitle:String?=null,//问题标题
    var questionTitle_mosaic:String?=null,//问题标题-去除马赛克之后的标题
    var patientModel: PatientModel?= null,//向谁提问即对哪个成员发起
    var questionTime:String?=null,//问题时间
    var questionContent:String?=null,//问题描述
    var questionContent_mosaic:String?=null,//问题描述-去除马赛克之后的描述
    var hopeHelp:String?= null,//如何帮
    var hopeHelp_mosaic:String?= null,//如何帮-去除马赛克之后的如何帮
    var userHeadImg: String?=null,//用户头像
    var doctorHeadImg:String?=null,//医生头像
    var photoModels:ArrayList<PhotoModel> = ArrayList<PhotoModel>(),//图片
    var answer:String?=null,//医生的回答
    var answerTime:String?=null,//医生回答的时间
    var answer_mosaic:String?= null,//去除马赛克后的回答
    var voiceLength:Int?=null,//回答语音的时长
    var times:String? = null ,
    var questionType: Int = FEE_TYPE,//1.免费图文问题 2.付费图文问题
    var isCaseModel:Boolean = false, //判断是否是复制病例历史
    var case_mosaic: Boolean=true,//判断复制病例去除马赛克
    //马赛克模式
    var mosaicPositions:ArrayList<MosaicPosition> = ArrayList(),//记录问题回答马赛克模式下mosaic的具体位置
    var mosaicPositions_title:ArrayList<MosaicPosition> = ArrayList(),//记录问题标题马赛克模式下mosaic的具体位置
    var mosaicPositions_help:ArrayList<MosaicPosition> = ArrayList(),//记录如何帮马赛克模式下mosaic的具体位置
    var isSkip:String? =null,//是否前往追问列表
    var adapterModel:Int = 1,//1：单身患者H 立即提问由用户调用 2：当前患者下拉提问提问 由当前选择患者调用 3：其他患者下拉提问由下拉患者调用
    var replyMsgType:Int = 1,//1:文字提问  2:语音提问 3:病历模板提问
    var isErrorMsg: Boolean = false,//发送是否失败
    var consultType:String?=null,
) : Serializable {
    // Status codes are strings and must be compared as strings. Some have leading zeros, so
    // turning them into numbers would change them: "012" would become 12 and "000" would become 0.
    companion object {
        //向专家追问
        const val CHASE_ANSWER = "012"
        //专家首次回答
        const val FIRST_ANSWER = "013"

        //检查中
        const val CHECK_ING = "41"
        //提问审核成功
        const val CHECK_SUCCEED = "42"
        //提问审核失败
        const val CHECK_FAIL = "43"


        //已评价
        const val HAVE_EVALUATION = "20"
        //已评价——申请申诉中
        const val HAVE_EVALUATION_APPEAL = "21"
        //已评价——申诉成功
        const val HAVE_EVALUATION_APPEAL_SUCCEED = "22"
        //已评价——申诉失败
        const val HAVE_EVALUATION_APPEAL_FAIL = "23"
        //已评价为好评
        const val HAVE_GOOD_EVALUATION= "24"
        //已评价为好评——申请申诉中
        const val HAVE_GOOD_EVALUATION_CHECK= "25"


        //退款
        const val REFUNDED = "31"
        //患者申请退款——后台退款中，申请申诉中
        const val PATIENT_REFUNDED = "32"

        //问题关闭
        const val QUESTION_CLOSE = "011"
        //问题关闭、无评价，关闭键转移到已评价状态
        const val PROBLEM_CLOSE = "51"
        //问题关闭、无评价，关闭键转移到已评价状态 ——申请申诉中
        const val PROBLEM_CLOSE_NO_EVALUATION = "52"
        //未解决
        const val UNSOLVED = "000"
        //问题转接中
        const val TRANSFER_TREATMENT = "61"
        //免费问题
        const val FREE_TYPE = 1
        //付费问题
        const val FEE_TYPE = 2

    }
}
