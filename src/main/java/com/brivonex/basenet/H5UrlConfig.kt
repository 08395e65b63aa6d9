/*
 * Builds H5 page addresses by appending a relative path to the H5 domain; every property is a
 * getter, so a switched environment or stored custom address applies on the next read.
 */
package com.brivonex.basenet

/** H5 pages under BaseBuildConfig.getH5Domain(), read at call time. */
object H5UrlConfig {

    private fun h5(path: String): String = BaseBuildConfig.getH5Domain() + path

    val articleShareLink: String get() = h5("h5/app/article/share")

    val autoClearCoin: String get() = h5("h5/app/wallet/autoClearCoin")

    val whatGold: String get() = h5("h5/app/wallet/whatGold")

    val goldChangeRule: String get() = h5("h5/app/wallet/goldChangeRule")

    val consultUpgradeNotice: String get() = h5("h5/app/consult/upgradeNotice")

    val dealPrivacy: String get() = h5("h5/app/case/dealPrivacy")

    val commonWealGuided: String get() = h5("h5/app/commonweal/guide")

    val commonWealIndex: String get() = h5("h5/app/commonweal/index")

    val subjectGuide: String get() = h5("h5/app/subject/guide")

    val tradingGuide: String get() = h5("h5/app/trading/guide")

    val reservationGuide: String get() = h5("h5/app/reservation/guide")

    /** 流量扶持（流量市场）的介绍页，底部带「去推广」 */
    val flowGuide: String get() = h5("h5/app/flow/guide")

    /** 同一介绍页，不带底部栏 */
    val flowGuideNoBottom: String get() = h5("h5/app/flow/guide?bottom=0")
}
