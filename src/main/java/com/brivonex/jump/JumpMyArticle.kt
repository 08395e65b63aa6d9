/*
 * Routes article-related URIs. Most names open a screen directly, and "articleDetail" forwards the
 * articleId query parameter. "editArticle" and "publishArticle" both open the rich editor with a
 * serialized ArticleDetailData under "article_model_key". toEditorArticleActivity, which can also
 * be called on its own, copies publishing and activity query parameters into that model and into
 * separate task keys. Unmatched or null paths do nothing.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.article_export.data.ArticleDataSourceEnum
import com.brivonex.article_export.data.ArticleDataTypeEnum
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.utils.singleton.BaseSingleton

class JumpMyArticle {

    companion object : BaseSingleton<JumpMyArticle>() {
        override fun creator() = JumpMyArticle()
    }

    fun goToSomePage(uri: Uri) {
        when (uri.path?.replace("/", "")) {

            "myArticle" -> ARouter.getInstance().build("/article_new/ArticleActivity")
                .navigation()
            "articleDetail" -> {
                // A missing articleId is still put, as a null String under article_id.
                val articleId = uri.getQueryParameter("articleId")
                val bundle = Bundle().apply {
                    putString("article_id", articleId)
                }
                ARouter.getInstance().build("/article_new/ArticleDetailsActivity")
                    .withBundle("router_bundle", bundle).navigation()
            }
            "editArticle" -> {
                // editArticle starts from an empty model and sets only the popular-science type
                // and its guide source.
                val bundle = Bundle().apply {
                    val article = ArticleDetailData()
                    article.type = ArticleDataTypeEnum.POPULAR_SCIENCE.toString()
                    article.currentModelSource = ArticleDataSourceEnum.GUIDE_POPULAR_SCIENCE
                    putSerializable("article_model_key", article)
                }
                ARouter.getInstance().build("/richedit/RichEditActivity")
                    .withBundle("router_bundle", bundle).navigation()
            }
            "contentList" -> ARouter.getInstance().build("/article_new/ArticleActivity")
                .navigation()
            "caseIndex" -> ARouter.getInstance().build("/case/CaseIndexActivity").navigation()

            "publish" -> ARouter.getInstance().build("/app/GuideArticleActivity")
                .navigation()

            "publishArticle" -> toEditorArticleActivity(uri)
        }
    }


    /**
     * Builds the editor model from query parameters plus the fixed activityType "community", then
     * opens RichEditActivity with the model and task keys.
     */
    fun toEditorArticleActivity(uri: Uri) {
        val articleType = uri.getQueryParameter("articleType")
        val publishMode = uri.getQueryParameter("publishMode")
        val communityId = uri.getQueryParameter("communityId")
        val actTaskId = uri.getQueryParameter("activityTaskId")
        val actUrl = uri.getQueryParameter("activityUrl")
        val actId = uri.getQueryParameter("activityId")
        // These two variables read each other's query names and are swapped again below. As a
        // result, article.actType gets "actType", while article.gradeId and task_grade get
        // "gradeId".
        val actType = uri.getQueryParameter("gradeId")
        val gradeId = uri.getQueryParameter("actType")
        val articleId = uri.getQueryParameter("articleId")

        val article = ArticleDetailData()
        article.actType = gradeId
        article.articleId = articleId
        article.type = articleType
        article.mode = publishMode.toString()
        article.activityId = actId
        article.activityType = "community"
        article.gradeId = actType
        article.comtyId = communityId.toString()
        article.activityTaskId = actTaskId.toString()
        article.activityUrl = actUrl

        val bundle = Bundle().apply {
            putSerializable("article_model_key", article)
            // task_id takes the activityId value; activityTaskId reaches only the model.
            putString("task_community_id", communityId)
            putString("task_grade", actType)
            putString("task_id", actId)
            // A fixed prefix whose activityId parameter has no value.
            putString(
                "community_activity_detail_path_key",
                "native://community/activityDetailNew?activityId="
            )
        }
        ARouter.getInstance().build("/richedit/RichEditActivity")
            .withBundle("router_bundle", bundle).navigation()
    }


}
