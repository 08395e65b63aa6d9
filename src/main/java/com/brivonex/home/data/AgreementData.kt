/*
 * Holds two agreement flags, both false until set.
 */
package com.brivonex.home.data

data class AgreementData(
        // 是否同意视频问诊协议
        var hasAgreeVideoAgreement:Boolean = false,
        // 是否确认缴税
        var hasConfirmTax:Boolean = false
)
