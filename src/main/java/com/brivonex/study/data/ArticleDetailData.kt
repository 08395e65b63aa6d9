/*
 * Holds an article's detail fields and turns its numeric codes into display labels.
 * getProperPerson maps each audience code to a label, getArticleType maps the type code,
 * getNewOriginalLink picks a label by whether originalLink is empty, and getCommerceFlag reads
 * commerceFlag as a boolean.
 */
package com.brivonex.study.data

data class ArticleDetailData(
    val articleUrl: String?,
    val linkCardUrl: String?,
    val businessSource: String?,
    var commentNum: Int = 0,
    var content: String?,
    var cover: String?,
    var logoUrl: String?,
    var id: String?,
    var isFavorites: Boolean = false,
    var isLike: Boolean = false,
    var likeNum: Int = 0,
    var publishDate: String?,
    var state: Int = 0,
    var title: String?,
    var showContent: String?,
    val subjectNameList: ArrayList<String>?,
    var properPerson: Int = 0,
    var properPersonList: ArrayList<Int>?,
    var articleType: Int =0,
    var commerceFlag: Int =0,
    var originalLink: String="",
    var communityId: String="",
    var communityName: String="",
    var questionnaireSceneSetList:ArrayList<Questionnaire>?=null //调查问卷列表
) {
    fun getNewOriginalLink(): String {
        // Any non-empty originalLink, even whitespace, selects the first label; the default ""
        // selects the second.
        return if (originalLink.length != 0) {
            "采集库"
        } else {
            "新建文章"
        }
    }

    fun getProperPerson(): ArrayList<String> {
        val list = ArrayList<String>()
        var i = 0
        // A null or empty list returns a new empty list.
        if (properPersonList != null && properPersonList!!.size > 0) {
            while (i < properPersonList!!.size) {
                // Codes outside 0..6 are skipped, so the result can be shorter than the input;
                // e.g. [1, 9, 2] gives two labels.
                when (properPersonList!![i]) {
                    0 -> list.add("全部")
                    1 -> list.add("医生")
                    2 -> list.add("护士")
                    3 -> list.add("药师")
                    4 -> list.add("医技师")
                    5 -> list.add("医院管理者")
                    6 -> list.add("医学生")
                }
                i++
            }
        } else {
            return ArrayList()
        }
        return list
    }

    fun getArticleType(): String {
        // Code 4 falls to the else label, along with 0 and any unknown code.
        return when (articleType) {
            1 -> "调研"
            2 -> "广告/软文"
            3 -> "活动"
            5 -> "会议速递"
            else -> "其他"
        }
    }

    /**
     * 商务文章
     */
    fun getCommerceFlag(): Boolean {
        // Any positive value counts as true; zero or negative gives false.
        return commerceFlag > 0
    }
}
