package com.brivonex.wallet.data

import java.io.Serializable

//签约信息
data class SignData(
    val automatic: Automatic?,
    val hasBankCard: Boolean?,
    val hasCertification: Boolean?,
    val needSigned: Boolean?,
    // 签约渠道
    val signedChannels: List<SignedChannel>?,
    //签约Url
    val signedUrl: String?,
    //签约Url
    val highlightSignUrl: String?,
    val needHighlightSigned: Boolean?,
    //升级
    val signUpgrade: String?,
    //认证失败链接
    val certificationFailUrl: String?,
    //认证弹窗提示内容
    val certificationWindowPromptContent: String?,
    //签约前校验认证
    val checkCertification: Boolean?
) : Serializable {}
