package com.brivonex.login_export.data

/**
 * Entry names match the AuditDataStatus string constants one for one, so keep both sets in step.
 */
enum class AuditEnumData {

    /**
     * 未提交
     */
    UNCOMMITTED,

    /**
     * 审核中
     */
    PENDING,

    /**
     * 审核失败
     */
    FAIL,

    /**
     * 审核驳回
     */
    EXPIRE,

    /**
     * 审核通过
     */
    SUCCESS,
}
