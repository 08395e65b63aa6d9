/*
 * Groups the one-letter user review and account-lifecycle status codes, plus one check key, as
 * compile-time string constants.
 */
package com.brivonex.login_export.data

/**
 * NOT_REVIEW and M_NOT_REVIEW share a description but compare as different codes; M_CHECK_PHONE is
 * a multi-letter key, not a status code.
 */
object UserState {

    /**
     * 未审核
     */
    const val NOT_REVIEW = "I"

    /**
     * 审核中
     */
    const val IN_REVIEW = "W"

    /**
     * 审核通过
     */
    const val REVIEW_PASS = "Y"

    /**
     * 审核未通过
     */
    const val REVIEW_FAILURE = "N"

    /**
     * 审核已过期
     */
    const val REVIEW_EXPIRE = "E"

    /**
     * 用户未注册
     */
    const val NO_REGISTERED = "O"

    /**
     * 用户注销审核中
     */
    const val USER_CANCELLATION_REVIEW = "A"

    /**
     * 用户注销(被删除)
     */
    const val USER_CANCELLATION = "X"

    /**
     * 用户暂停使用
     */
    const val USER_SUSPENDED = "Z"

    /**
     * 未审核
     */
    const val M_NOT_REVIEW = "M"

    /**
     * 是否检测手机
     */
    const val M_CHECK_PHONE = "IS_PHONE"
}
