/*
 * Holds one community article record and derives display values from its raw fields. Helper
 * methods turn the numeric properPersonList codes and articleType into label strings, and report
 * commerceFlag as a boolean. They also label originalLink as new or collected, and build a read
 * and comment count line from string resources reached through the caller's Context.
 */
package com.brivonex.community.data

import android.content.Context
import com.brivonex.community.R

data class CommunityData(
        val businessSource: String?,
        val commentNum: Int = 0,
        val cover: String?,
        val id: String?,
        val likeNum: String?,
        val publishDate: String?,
        val state: String?,
        val title: String?,
        val readNum: String?,
        val subjectNameList: ArrayList<String>?,
        //适用人
        var properPerson: Int = 0,
        var properPersonList: ArrayList<Int>?,
        //稿件类型：1调研 2广告/软文 3活动 5会议速递 其余为其他
        var articleType: Int = 0,
        //商务标记 大于0为是
        var commerceFlag: Int = 0,
        //原文链接：为空代表 新建文章；非空代表 采集文章。
        var originalLink: String = "",
        var communityId: String = "",
        var communityName: String = ""
) {

    /**
     * An empty originalLink, the default, gives the new-article label; any other value, even
     * whitespace, gives the collection-source label.
     */
    fun getNewOriginalLink(): String {
        return if (originalLink.isEmpty()) {
            "新建文章"
        } else {
            "采集源"
        }
    }

    fun getReadAndCommentNum(context: Context): String {
        // With zero comments only readNum fills the one-value format; otherwise readNum then
        // commentNum fill the two-value format, e.g. "12" and 3.
        return if (commentNum == 0) {
            String.format(context.getString(R.string.comm_read_num), readNum)
        } else {
            String.format(context.getString(R.string.comm_read_comment_num), readNum, commentNum)
        }
    }

    fun getProperPerson(): ArrayList<String> {
        val properPersonNameList = arrayListOf<String>()
        // A null or empty list returns a fresh empty list; codes 0 to 6 map to labels in list
        // order and unknown codes are skipped, so [1, 9, 0] gives two labels.
        if (properPersonList?.isNotEmpty() == true) {
            properPersonList?.forEachIndexed { _, i ->
                when (i) {
                    1 -> properPersonNameList.add("医生")
                    2 -> properPersonNameList.add("护士")
                    3 -> properPersonNameList.add("药师")
                    4 -> properPersonNameList.add("医技师")
                    5 -> properPersonNameList.add("医院管理者")
                    6 -> properPersonNameList.add("医学生")
                    0 -> properPersonNameList.add("全部")
                    else -> {
                    }
                }
            }
            return properPersonNameList
        }
        return arrayListOf()
    }

    fun getArticleType(): String {
        return when (articleType) {
            1 -> "调研"
            2 -> "广告/软文"
            3 -> "活动"
            5 -> "会议速递"
            else -> "其他"
        }
    }

    /**
     * Only strictly positive values count, so zero or negatives give false.
     */
    fun getCommerceFlag(): Boolean {
        return commerceFlag > 0
    }
}
