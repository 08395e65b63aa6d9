package com.brivonex.message_export.data

/**
 * 智道消息总数（v1/api/medic/app/message/getMessageNumber）：按 readStatus 查询的消息条数。
 */
data class UnreadMessageData(
    val count: Int? = null,
)
