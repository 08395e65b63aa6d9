/*
 * Fetches a doctor's article list filtered by contentType, passing the map straight to the
 * repository.
 */
package com.garlelin.consult.net

import com.garlelin.consult.data.ArticleItemData
import com.brivonex.basenet.data.Response
import com.brivonex.utils.json.getHashMap

suspend fun getDoctorArticles(contentType: String?, keyword: String?, model:ConsultViewModel):Response<ArrayList<ArticleItemData>> = model.mRepository.getDoctorArticles(
    getHashMap<String, Any?>().apply {
        put("contentType",contentType)
        // contentType is always put, even when null, but keyword is left out when null or empty,
        // so "" sends no keyword key.
        if(!keyword.isNullOrEmpty()) {
            put("keyword", keyword)
        }
    })
