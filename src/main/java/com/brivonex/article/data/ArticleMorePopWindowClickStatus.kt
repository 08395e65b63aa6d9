/*
 * Lists the actions a more-options popup can trigger, for article list items and for article
 * comments.
 */
package com.brivonex.article.data

/**
 * 文章列表弹窗点击状态
 */
enum class ArticleMorePopWindowClickStatus {
    ARTICLE_LIST_SHARE,
    ARTICLE_LIST_CANCEL_PUBLISH,
    ARTICLE_LIST_DELETE,
    ARTICLE_LIST_EDIT,

    /**
     * -------文章评论------
     */

    ARTICLE_COMMENT_DELETE,
    ARTICLE_COMMENT_REPLY,
    ARTICLE_COMMENT_TO_REPORT
}
