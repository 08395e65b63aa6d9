package doctor.patient.arrival.data

import java.util.ArrayList

/**入院聊天*/
data class ArrivalChatData(
        var dialogueId: String, // 对话标识
        var content: String,      //内容
        var fromRole: String, //发起方角色
        var createTime: Long?,
        var pictureUrls:ArrayList<String>?,//发送的图片地址
        var voiceLength: Int? = null, //语音长度
        var voiceUrl: String? = null,//语音地址
        var recallMark: Boolean? = false,//是否被撤回
        var type: String? = null,  //聊天消息的类型
        var patientArrivalCardResponse: PatientArrivalCardData? = null
)
