/*
 * Wraps dismissLoadingDialog as a no-argument function that can be passed as a callback.
 */
package com.brivonex.study.ui.detail

/**
 * 隐藏加载提示框
 */
internal class DismissLoadingDialogAction(private val activity: ArticleDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
