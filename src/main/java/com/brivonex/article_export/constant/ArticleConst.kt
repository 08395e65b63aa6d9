/*
 * Groups constants shared across article export, namely integer type and activity codes and string
 * keys and status values, plus one helper that rewrites article paths in HTML into the
 * app-prefixed form.
 */
package com.brivonex.article_export.constant

object ArticleConst {

    const val TYPE_ARTICLE_WEIBO = 1
    const val TYPE_ARTICLE_JIU = 2

    //微头条
    const val WEIBO_TOUTIAO = "WEIBO_TOUTIAO"

    //病例分析
    const val CASE_ANALYSIS = "PATHOLOGICAL_ANALYSIS"

    //健康科普
    const val HEALTH_SCIENCE = "POPULAR_SCIENCE"
    const val AIWEN_SCIENCE = "AIWEN_SCIENCE"

    //学习
    const val LEARNING = "LEARNING"

    //诊间日记
    const val CLINIC_DIARY = "DIARY"

    /**
     * Activity flag values, where zero means no activity.
     */
    const val ACTIVITY_NONE = 0
    const val ACTIVITY_SAAS = 1

    //ARTICLE_TYPE表示浏览来源
    const val ARTICLE_TYPE = "ARTICLE_TYPE"
    //进入的页面，是来自于什么页面
    const val WHERE_FROM = "WHERE_FROM"
    //搜索关键字
    const val ARTICLE_KEYWORD = "ARTICLE_KEYWORD"

    //是否显示过文章绿点
    const val HAS_SHOW_ARTICLE_DOT = "HAS_SHOW_ARTICLE_DOT"
    //是否显示过文章分享引导
    const val HAS_SHOW_ARTICLE_SHARE = "HAS_SHOW_ARTICLE_SHARE"
    //文章分享渠道类型
    const val ARTICLE_SHARE_CHANNEL_TYPE = "ARTICLE_SHARE_CHANNEL_TYPE"
    //文章话题回复 回复别人的昵称
    const val REPLY_NICK_NAME = "reply_nick_name"

    const val ARTICLE_MODEL = "article_model_key"

    //文章的id
    const val ARTICLE_ID = "article_id"

    const val RESOURCES_ID = "resource_id"

    //评论id
    const val COMMENT_ID = "comment_id"

    //任务id
    const val TASK_ID = "task_id"
    //圈子id
    const val TASK_COMMUNITY_ID = "task_community_id"
    //任务积分
    const val TASK_GRADE = "task_grade"

    //状态类型web端的传参
    const val PREPARED = "PREPARED"//受邀
    /**
     * These status values are case-sensitive uppercase strings, so any change must match the web
     * side that sends them.
     */
    const val AVAILABLE = "AVAILABLE"//可用
    const val DELETED = "DELETED"//已删除
    const val DRAFT = "DRAFT"//草稿

    //发布还是修改
    const val MODIFY = "modify"
    const val PUBLISH = "publish"

    const val ARTICLE_APP_START = "app:"
    const val ARTICLE_START = "/article/psp/"
    const val COMMUNITY = "community"

    //是否点击了分享到aiwen
    const val UPDATE_RE_SHARE_STATUS = "UPDATE_RE_SHARE_STATUS"


    //转换为aiwen形式
    fun getArticleAppHref(bodyHtml: String): String {
        // Replaces every occurrence of ARTICLE_START, so "<a href='/article/psp/7'>" becomes "<a
        // href='app:/article/psp/7'>"; text without that path comes back unchanged, and running it
        // on already converted text adds "app:" again.
        return bodyHtml.replace(ARTICLE_START, "${ARTICLE_APP_START}${ARTICLE_START}")
    }
}
