/*
 * Carries one news list entry and turns its raw fields into display text: a source label, a read
 * and comment count line from string resources, audience labels from integer codes, an article
 * type label and a commercial flag. Each value is recomputed from the current fields on every
 * call, so changes to the var fields show up at once.
 */
package com.brivonex.study.data

import android.content.Context
import com.brivonex.study.R

/**
 * 新闻列表data
 */
data class NewsData(
    val businessSource: String?, val commentNum: Int = 0, val cover: String?, val id: String?,
    val likeNum: String?, val publishDate: String?, val state: String?,
    val title: String?, val readNum: String?,
    val subjectNameList: ArrayList<String>?,
    var properPerson: Int = 0,
    var properPersonList: ArrayList<Int>?, // 适合人群
    var articleType: Int = 0, // 文章类型
    var commerceFlag: Int = 0, // 大于0表示含商业内容文章
    var originalLink: String = "", // 原始链接
    var communityId: String = "",//话题id
    var communityName: String = ""
) {
    /**
     * An empty link picks the first label; any non-empty link picks the second.
     */
    val newOriginalLink: String
        get() = if (originalLink.isNullOrEmpty()) "新建文章" else "采集源"

    /**
     * 获取阅读数和评论数
     */
    fun getReadAndCommentNum(context: Context): String {
        // With zero comments only readNum fills the format; otherwise both readNum and commentNum
        // do.
        return if (commentNum == 0) {
            String.format(context.getString(R.string.comm_read_num), readNum)
        } else String.format(context.getString(R.string.comm_read_comment_num), readNum, commentNum)
    }

    /**
     * 适合人群
     */
    fun getProperPerson(): ArrayList<String> {
        val properPersonResultList = arrayListOf<String>()
        // A null or empty list returns an empty result.
        if (properPersonList != null && (properPersonList?.size ?: 0) > 0) {
            for (i in 0 until (properPersonList?.size ?: 0)) {
                // Codes outside 0 to 6 add nothing, so [1, 9, 2] yields two labels.
                when (properPersonList?.get(i)) {
                    0 -> properPersonResultList.add("全部")
                    1 -> properPersonResultList.add("医生")
                    2 -> properPersonResultList.add("护士")
                    3 -> properPersonResultList.add("药师")
                    4 -> properPersonResultList.add("医技师")
                    5 -> properPersonResultList.add("医院管理者")
                    6 -> properPersonResultList.add("医学生")
                }
            }
        }
        return properPersonResultList
    }

    /**
     * 文章类型
     */
    fun getArticleType(): String {
        // Codes other than 1, 2, 3 and 5, including 0 and 4, give the fallback label.
        return when (articleType) {
            1 -> "调研"
            2 -> "广告/软文"
            3 -> "活动"
            5 -> "会议速递"
            else -> "其他"
        }
    }

    /**
     * 是否含商业内容
     */
    fun getCommerceFlag(): Boolean = commerceFlag > 0

}
