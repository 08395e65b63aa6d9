/*
 * All four fields are nullable but default to empty or false.
 */
package com.garlelin.consult.data

data class DiseaseData(
    val articleId: String? = "",
    val bindArticle: Boolean? = false,
    val numberDifference: Boolean? = false,
    val questionType: String? = ""
)
