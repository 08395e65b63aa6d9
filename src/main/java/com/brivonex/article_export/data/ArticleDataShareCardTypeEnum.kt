package com.brivonex.article_export.data

/**
 * 分享图类型
 * AIWEN_SCIENCE AI问智科普 本期话题类型
 * WEIBO_TOUTIAO  微头条类型
 */
enum class ArticleDataShareCardTypeEnum {
    /**
     * ArticleListNewData keeps this as a raw String in shareCardType and does not convert it to
     * this enum.
     */
    AIWEN_SCIENCE, WEIBO_TOUTIAO
}
