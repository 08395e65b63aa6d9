/*
 * Holds an article item's id, name, type and keyword, each nullable.
 */
package com.garlelin.consult.data

data class ArticleItemData(
    val id: String?,
    val name: String?,
    val type: String?,
    val keyword: String?
)
