package com.brivonex.article_export.data

/**
 * 模板类型
 * DEFAULT_TEMPLATE 默认模板
 * STOMATOLOGICAL_TEMPLATE 口腔科模板
 */
enum class ArticleDataSubDiseaseTypeEnum {
    /**
     * ArticleListNewData holds subDiseaseType as a raw String and does not map it to this enum.
     */
    DEFAULT_TEMPLATE, STOMATOLOGICAL_TEMPLATE
}
