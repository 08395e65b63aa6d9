/*
 * Holds a single nullable article identifier as a result value.
 */
package com.brivonex.case_export.data

data class ArticleResult(
  val articleId: String?
)
