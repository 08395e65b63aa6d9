package doctor.patient.arrival.data

/**
 * @profile 医生在报到会话中发送一条消息的结果
 * remainRound is the number of replies the doctor still has in this round.
 */
data class SendArrivalChatData(
    val dialogueId: String? = null,
    val remainRound: Int = 0
)
