/*
 * Shows the page-state loading view, then calls l on the binding's loadingView.
 */
package com.brivonex.article.ui

internal class DetailLoadingAction(private val acceptor: ArticleDetailAcceptor) : () -> Unit {
    override fun invoke() {
        acceptor.activity.pageState().showLoading()
        acceptor.activity.mBinding.loadingView.l()
    }
}
