/*
 * Zero-argument callback that routes on the disease response: a true bind flag opens the
 * binding-article dialog, and anything else opens case details, both with the article id.
 */
package com.garlelin.consult.ui.consult.detail.morefun

import com.garlelin.consult.data.DiseaseData
import com.brivonex.basenet.data.Response

class CheckDiseaseBindHandle(private val response: Response<DiseaseData>, private val fragment: MoreFunFragment) :
    (() -> Unit) {
    override operator fun invoke() {
        // Null response data makes the callback do nothing.
        response.data?.apply {
            // The flag is compared with true, so a null flag counts as false and leads to case
            // details.
            if (bindArticle == true) {
                fragment.showBindingArticleDialog(articleId)
            } else {
                fragment.goToCaseDetails(articleId)
            }
        }

    }

}
