package com.brivonex.home.data

/**
 * 审核过期数据
 * @Param auditExpireText String 展示文案
 * @Param auditType String 过期类型
 *
 */
data class AuditExpData(
        var auditExpireText: String? = "",
        var auditType: String? = ""
)
