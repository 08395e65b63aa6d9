/*
 * Holds one row of the creation list as raw strings and counts, and derives display text, a state
 * enum and an integer type code from them. The state and type stay as strings, and getState,
 * getTimeAndType and getStateType each match state separately, so a new state string has to be
 * added in all three. The fields isSelect and topicTaskId are var, so they can change after the
 * row is built.
 */
package com.brivonex.article_export.data

/**
 * 创作列表数据
 */
data class ArticleListNewData(
    val activityId: String,
    val activityType: String,
    val articleId: String,
    val articleWebUrl: String,
    val picUrl: String,
    val shareCardType: String,
    val state: String?,
    val subDiseaseType: String,
    val time: String?,
    val title: String = "",
    val readCount: Int = 0,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val shareCount: Int = 0,
    val type: String,
    val smallShareContent: String,
    val isWriteCase: Int? = null, // 0为普通作品 1为写病例稿
    val brandTaskId: String? = null,   // 品牌任务id
    val resourceId: String? = null,   // 品牌价格体系id
    var topicTaskId: String? = null,   // 话题任务id
    var isSelect: Boolean
) {
    /**
     * Any unmatched state, including null or an unknown string, maps to BANNED.
     */
    fun getState(): ArticleDataStateEnum {
        return when (state) {
            "DRAFT" -> {
                ArticleDataStateEnum.DRAFT
            }

            "PREPARED" -> {
                ArticleDataStateEnum.PREPARED
            }

            "AVAILABLE" -> {
                ArticleDataStateEnum.AVAILABLE
            }

            "DELETED" -> {
                ArticleDataStateEnum.DELETED
            }

            else -> {
                ArticleDataStateEnum.BANNED
            }
        }
    }

    fun getTimeAndType(): String {
        val typeString = when (this.state) {
            "DRAFT" -> {
                "草稿"
            }

            "PREPARED" -> {
                "待发布"
            }

            "AVAILABLE" -> {
                "已发布"
            }

            else -> ""
        }
        // Joins time and the state label with " · " and drops whichever is null or empty. For
        // example, time "05-01" with DRAFT gives "05-01 · 草稿", and BANNED with no time gives "".
        return if (this.time.isNullOrEmpty() && typeString.isNullOrEmpty()) "" else if (typeString.isNullOrEmpty()) {
            "$time"
        } else if (this.time.isNullOrEmpty()) {
            "$typeString"
        } else {
            "$time · $typeString"
        }
    }

    /**
     * Gives the same labels as getTimeAndType without the time, so BANNED, DELETED and null return
     * "".
     */
    fun getStateType(): String {
        val typeString = when (this.state) {
            "DRAFT" -> {
                "草稿"
            }

            "PREPARED" -> {
                "待发布"
            }

            "AVAILABLE" -> {
                "已发布"
            }

            else -> ""
        }
        return typeString
    }

    /**
     * LEARNING works show shares in place of comments, so readCount 10 and shareCount 3 give "10阅读
     * · 3分享".
     */
    fun getNumbers(): String {
        return if (type == "LEARNING") {
            "${readCount}阅读 · ${shareCount}分享"
        } else {
            "${readCount}阅读 · ${commentCount}评论"
        }
    }

    /**
     * Any unmatched type gives 0.
     */
    fun getTypeToInt(): Int {
        return when (this.type) {
            "POPULAR_SCIENCE" -> {
                1
            }

            "DIARY" -> {
                2
            }

            "PATHOLOGICAL_ANALYSIS" -> {
                5
            }

            "LEARNING" -> {
                19
            }

            else -> {
                0
            }
        }
    }
}
