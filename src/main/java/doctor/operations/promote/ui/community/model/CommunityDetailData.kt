/*
 * Holds community and e-signature detail fields for display, with every field nullable and
 * defaulting to empty, plus a derived source label.
 */
package doctor.operations.promote.ui.community.model

/**
 * 社群详情UI展示数据
 */

data class CommunityDetailData(
    val activitySource: String? = "",//活动来源
    val communityId: String? = "",//社群id
    val communityName: String? = "",
    val cover: String? = "",//电子签封面
    val electricSign: ElectricSign? = ElectricSign(),
    val introduce: String? = "",//电子签简介
    val name: String? = "",//电子签名称
    val status: String? = ""//电子签状态
) {

    /**
     * Builds the label from communityName after a fixed prefix; a null name appears as the text
     * null through the string template.
     */
    fun remakeActivitySource(): String {
        return "来源于：${communityName}"
    }

}
