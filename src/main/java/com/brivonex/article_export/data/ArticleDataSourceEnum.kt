package com.brivonex.article_export.data

/**
 * 创作引导类型
 * GUIDE_DIARY 需求昨日事件的引导
 * GUIDE_PATHOLOGICAL_ANALYSIS 需求[昨日事件|近期情况]分析的引导
 * GUIDE_POPULAR_SCIENCE 需求口腔健康科普的引导
 * IMAGE_CONSULT_DRAFTS_CASE 图文合一存草稿
 */
enum class ArticleDataSourceEnum {
    /**
     * The declared order differs from the list above, so ordinal 1 is GUIDE_POPULAR_SCIENCE, not
     * GUIDE_PATHOLOGICAL_ANALYSIS.
     */
    GUIDE_DIARY, GUIDE_POPULAR_SCIENCE, GUIDE_PATHOLOGICAL_ANALYSIS, IMAGE_CONSULT_DRAFTS_CASE
}
