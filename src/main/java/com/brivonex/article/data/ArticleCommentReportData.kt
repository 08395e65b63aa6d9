/*
 * Pairs a report option title with its selected state.
 */
package com.brivonex.article.data

data class ArticleCommentReportData(
    var title: String?,
    var hasSelected: Boolean = false
) {
}
