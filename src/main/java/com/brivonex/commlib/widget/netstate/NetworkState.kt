package com.brivonex.commlib.widget.netstate

/**
 * The four page states a root delegate can switch its MultipleStateLayout to.
 */
interface NetworkState {
    fun showLoading()
    fun showEmpty()
    fun showError()
    fun showContent()
}
