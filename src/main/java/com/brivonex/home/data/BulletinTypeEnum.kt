package com.brivonex.home.data

/**
 *公告类型
 */
enum class BulletinTypeEnum {
    //强制执行 非强制执行
    COMPULSORY,NON_MANDATORY
}
