/*
 * Holds one collected news article with nullable server fields and defaulted codes, and turns
 * those codes into fixed Chinese display labels. The label functions and isCommercial read the
 * current field values on every call, so changes to the var fields show up in later calls.
 */
package com.brivonex.study.data

data class CollectionNewsData(
    val articleId: String?,
    val commentNum: Int = 0,
    val userType: Int = 8,
    val cover: String?,
    val id: String?,
    val likeNum: String?,
    val publishDate: String?,
    val state: Int = 0,
    val title: String?,
    val readNum: String?,
    val subjectNameList: ArrayList<String>?,
    @get:JvmName("getProperPersonCode")
    var properPerson: Int = 0,
    var properPersonList: ArrayList<Int>?,
    var articleType: Int = 0,
    var commerceFlag: Int = 0,
    var originalLink: String = "",
    var communityId: String = "",
    var communityName: String = "",
) {

    /**
     * Maps each id in properPersonList to a label, skipping ids outside 0..6. A null or empty list
     * returns a new empty list. The property's getter is renamed to getProperPersonCode so it does
     * not clash with this function on the JVM.
     */
    fun getProperPerson(): ArrayList<String> {
        val list = ArrayList<String>()
        properPersonList?.let {
            if (it.size > 0) {
                it.forEach { id ->
                    when (id) {
                        0 -> {
                            list.add("全部")
                        }
                        1 -> {
                            list.add("医生")
                        }
                        2 -> {
                            list.add("护士")
                        }
                        3 -> {
                            list.add("药师")
                        }
                        4 -> {
                            list.add("医技师")
                        }
                        5 -> {
                            list.add("医院管理者")
                        }
                        6 -> {
                            list.add("医学生")
                        }
                    }
                }
                // Ids outside 0..6 are dropped and duplicates are kept, so [1, 1, 9] gives two
                // identical labels, and [9] gives an empty list.
                return list
            }
        }

        return ArrayList()
    }

    fun getArticleTypeLabel(): String {
        // Codes 4, 0 and any unlisted value all fall to the last label, so articleType 4 shows the
        // same text as the default 0.
        return when (articleType) {
            1 -> "调研"
            2 -> "广告/软文"
            3 -> "活动"
            5 -> "会议速递"
            else -> "其他"
        }
    }

    fun getNewOriginalLink(): String {
        // Any non-empty link, even whitespace, gives the collected-source label; the default empty
        // string gives the new-article label.
        if (originalLink.isNotEmpty()) {
            return "采集源"
        }

        return "新建文章"
    }

    /**
     * Only positive flags count: -1 and 0 give false, and 1 or 2 give true.
     */
    val isCommercial get() =  commerceFlag > 0
}
