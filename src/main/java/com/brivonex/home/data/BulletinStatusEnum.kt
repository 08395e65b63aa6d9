package com.brivonex.home.data

/**
 *公告状态
 */
enum class BulletinStatusEnum {
    //待生效    有效    失效
    WAIT_EFFECTIVE,EFFECTIVE,INVALID
}
