package com.brivonex.home.data

/**
 *首页公告数据类
 */
data class BulletinData(
    var type: String?,
    var url: String?,
    var id: String?,
    var status: String?
)
