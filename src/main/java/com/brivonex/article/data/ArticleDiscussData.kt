/*
 * Holds one page of article comments with paging counters, and derives from nextPageNum whether
 * another page follows.
 */
package com.brivonex.article.data

import java.util.ArrayList

data class ArticleDiscussData(
    val mainComment: ArticleCommentDataItem?,
    val pageNum: Int = 0,
    val pageSize: Int = 0,
    val rows: ArrayList<ArticleCommentDataItem>?,
    val total: Long = 0,
    val totalPage: Int = 0,
    /**
     *  下一页页码
     */
    val nextPageNum: Int = -1
) {

    /**
     * 是否有下一页
     */
    fun hasNext(): Boolean {
        // This is true unless nextPageNum is -1 or 0, so the default -1 gives false, while 2 gives
        // true.
        return nextPageNum !in -1 until 1
    }

}
