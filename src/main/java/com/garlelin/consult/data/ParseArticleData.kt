package com.garlelin.consult.data

/**
 * @profile 文章转化传递
 */
data class ParseArticleData(
		var articleId: String?,
		var articleTitle: String?,
		var articleType: String?) {

}
