/*
 * Holds one interaction message about an article, with its deletion flags, category names,
 * audience codes and community fields, and turns raw integer codes into Chinese display labels.
 * The audience list, article type, commerce flag and source link are each read only from the
 * instance's own fields, and several of those are vars, so a label can change if a field is
 * reassigned between calls.
 */
package com.brivonex.message.data

data class InteractMessageData(
        val articleTitle: String?,
        val content: String?,
        val contentId: String?,
        val rootCommentId: String,
        val interactiveUserAvatar: String?,
        val interactiveUserNickName: String?,
        val messageType: Int = 0,
        val replyContent: String?,
        val replyTime: String?,
        val articleId: String?,
        val articleIsDeleted: Int, //文章是否删除
        val commentIsDeleted: Int, //原评论是否删除
        val replyIsDeleted: Int,  //原回复是否删除
        val subjectNameList: ArrayList<String?>?,//文章包含的分类名集合
        var properPerson: Int = 0,  //文章的适读人群1-医生，2-护士，3-药师，4-医技师，5-医院管理者，6-医学生
        var properPersonList: ArrayList<Int>?, // 适读人群列表
        var articleType: Int = 0,// 文章类型
        var commerceFlag: Int = 0,// 文章商业化类型 0：非商业化
        var originalLink: String = "",
        var communityId: String = "", // 圈子id
        var communityName: String = "" // 圈子名称
) {

    /**
     * A non-empty originalLink gives the collection-library label; the default empty string gives
     * the new-article label.
     */
    val newOriginalLink: String
        get() = if (originalLink.isNotEmpty()) "采集库" else "新建文章"

    /**
     * Builds a new list on each call and reads only properPersonList, not properPerson; null or
     * empty gives an empty list, and codes outside 0..6 are skipped, so [1, 9, 0] yields doctor
     * then everyone.
     */
    fun getProperPerson(): ArrayList<String> {
        var bl = ArrayList<String>()

        properPersonList?.let {
            if (it.size > 0) {
                val len = it.size
                for (index in 0 until len) {
                    when (it[index]) {
                        0 -> bl.add("全部")
                        1 -> bl.add("医生")
                        2 -> bl.add("护士")
                        3 -> bl.add("药师")
                        4 -> bl.add("医技师")
                        5 -> bl.add("医院管理者")
                        6 -> bl.add("医学生")
                    }

                }
            }
        }
        return bl
    }

    fun isCommercial(): Boolean {
        // Any positive flag counts as commercial; 0 and negatives do not.
        return commerceFlag > 0
    }

    fun getProperPersonCode(): Int {
        return properPerson
    }

    fun getArticleTypeLabel(): String {
        // Code 4 and any unlisted value fall through to the "other" label.
        return when (articleType) {
            1 -> {
                "调研"
            }
            2 -> {
                "广告/软文"
            }
            3 -> {
                "活动"
            }
            5 -> {
                "会议速递"
            }
            else -> {
                "其他"
            }
        }
    }
}
