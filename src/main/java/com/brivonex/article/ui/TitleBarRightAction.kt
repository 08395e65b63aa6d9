/*
 * Opens the activity's more-options pop window anchored to the title bar's right view, passing two
 * false flags and null.
 */
package com.brivonex.article.ui

import com.brivonex.titlebar.TitleBar

class TitleBarRightAction(private val bar: TitleBar, private val activity: ArticleDetailsActivity) : () -> Unit {
    override fun invoke() {
        ArticleDetailsActivity.invokeShowMorePopWindow(activity, bar.rightView, false, false, null)
    }
}
