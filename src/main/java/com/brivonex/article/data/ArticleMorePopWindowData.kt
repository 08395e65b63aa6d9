/*
 * Describes one popup menu entry: its label, icon value and action type.
 */
package com.brivonex.article.data

data class ArticleMorePopWindowData(
    var title: String,
    var iconImage: Int,
    var type: ArticleMorePopWindowClickStatus
) {
}
