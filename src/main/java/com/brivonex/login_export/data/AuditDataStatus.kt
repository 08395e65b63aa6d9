/*
 * Holds audit states as string constants, each equal to its own name and to the same-named
 * AuditEnumData entry.
 */
package com.brivonex.login_export.data

object AuditDataStatus{

    /**
     * 未提交
     */
    const val UNCOMMITTED = "UNCOMMITTED"

    /**
     * 审核中
     */
    const val PENDING = "PENDING"

    /**
     * 审核失败
     */
    const val FAIL = "FAIL"

    /**
     * 审核驳回
     */
    const val EXPIRE = "EXPIRE"

    /**
     * 审核通过
     */
    const val SUCCESS = "SUCCESS"
}
