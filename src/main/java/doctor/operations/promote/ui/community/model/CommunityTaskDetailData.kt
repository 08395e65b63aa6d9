/*
 * Holds one community task's details, with every field nullable and defaulted so missing values
 * still build an object. remakeRewardText turns contentTypeList and the three per-type reward
 * strings into an HTML snippet with one colored label and amount pair for each matched content
 * type.
 */
package doctor.operations.promote.ui.community.model

data class CommunityTaskDetailData(
        val activityTaskId: Long? = 0L,
        val activityTaskStatus: String? = "",
        val articleReward: String? = null,
        val auditApproveCount: Long? = 0L,
        val contentTypeList: List<Any>? = emptyList(),
        val createTime: String? = "",
        val endTime: String? = "",
        val banStatus: String? = "",
        val gradeId: String? = "",
        val id: Long? = 0L,
        val liveReward: String? = "",
        val maxExpend: Long? = 0L,
        val name: String? = "",
        val originalStatus: Boolean? = false,
        val participateStatus: String? = "",
        val recordList: ArrayList<Record>? = ArrayList(),
        val rewardAmount: Long? = 0L,
        val startTime: String? = "",
        val submitCount: Long? = 0L,
        val taskRule: String? = "",
        val taskType: String? = "",
        val updateTime: String? = "",
        val videoReward: String? = null
) {
    /**
     * Segments are built in a fixed order of article, video and then live, whatever the list
     * order; for example, a list holding only the video and live values yields the video segment,
     * then the live segment prefixed with 、.
     */
    fun remakeRewardText(): String {
        var descText: String? = ""

        val list = contentTypeList

        list?.let {
            // Matching uses equality against the toString() of the ContentTypeList constants, so
            // list elements must be strings with exactly that text.
            if (it.contains(ContentTypeList.POPULARIZATION_CONTENT_ARTICLE.toString())) {
                descText = "<font color='#2D2D2D'>文章</font><font color='#F07202'>${articleReward}元</font>"
            }
            if (it.contains(ContentTypeList.POPULARIZATION_CONTENT_VIDEO.toString())) {
                // The 、 separator is added only when an earlier segment exists, so the first
                // segment never starts with one.
                descText = if (descText.isNullOrEmpty()) {
                    descText + "<font color='#2D2D2D'>视频</font><font color='#F07202'>${videoReward}元</font>"
                } else {
                    descText + "<font color='#2D2D2D'>、视频</font><font color='#F07202'>${videoReward}元</font>"
                }

            }
            if (it.contains(ContentTypeList.POPULARIZATION_CONTENT_LIVE.toString())) {
                descText = if (descText.isNullOrEmpty()) {
                    descText + "<font color='#2D2D2D'>直播</font><font color='#F07202'>${liveReward}元</font>"
                } else {
                    descText + "<font color='#2D2D2D'>、直播</font><font color='#F07202'>${liveReward}元</font>"
                }

            }


        }

        // A null list, or one with no matching values, gives an empty string.
        return descText ?: ""
    }
}
