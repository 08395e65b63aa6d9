package com.brivonex.article_export.data

/**
 * 作品类型 type
 * POPULAR_SCIENCE 口腔健康科普
 * DIARY 昨日事件
 * PATHOLOGICAL_ANALYSIS [近期情况|昨日事件]分析
 * LEARNING 问智教学
 */
enum class ArticleDataTypeEnum {
    /**
     * The names must match the type strings compared in ArticleListNewData.getNumbers and
     * getTypeToInt.
     */
    POPULAR_SCIENCE, DIARY, PATHOLOGICAL_ANALYSIS, LEARNING
}
