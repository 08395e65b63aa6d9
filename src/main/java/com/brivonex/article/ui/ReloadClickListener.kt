/*
 * On click, shows the loading state through the given helper, then reruns the activity's initData
 * to fetch again.
 */
package com.brivonex.article.ui

import android.view.View
import app.common.utils.page.state.PageStateHelper

internal class ReloadClickListener(private val helper: PageStateHelper, private val activity: ArticleDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        helper.showLoading()
        activity.initData()
    }

}
