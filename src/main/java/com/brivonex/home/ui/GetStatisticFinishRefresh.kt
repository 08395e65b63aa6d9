/*
 * Ends the pull-to-refresh on the fragment's refreshLayout when invoked.
 */
package com.brivonex.home.ui

/**
 * Func: 结束下拉刷新
 */
class GetStatisticFinishRefresh(val fragment: HomeFragment) : ()->Unit {
    override fun invoke() {
        fragment.mBinding.refreshLayout.finishRefresh()
    }

}
