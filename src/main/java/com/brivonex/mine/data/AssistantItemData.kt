package com.brivonex.mine.data

/**
 * 问药小助手的一条消息（d/app/v1/aid/findDoctorAidList 的 rows）。
 * isAssistant / isDoctor 标明是小助手还是医生发出的；有图片时只显示图片。
 */
data class AssistantItemData(
    val id: String? = null,
    val content: String? = null,
    val pictureUrls: ArrayList<String>? = null,
    val headImgUrl: String? = null,
    val createTime: String? = null,
    val isAssistant: Boolean = false,
    val isDoctor: Boolean = false,
)
