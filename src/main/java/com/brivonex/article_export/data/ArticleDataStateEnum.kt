/*
 * Lists the five states a work can be in, parsed from strings.
 */
package com.brivonex.article_export.data

/**
 * 作品状态 state
 */
enum class ArticleDataStateEnum {
    DRAFT, PREPARED, AVAILABLE, BANNED, DELETED
}
