/*
 * Clears the fragment's mAuthLoading flag when invoked as a callback.
 */
package com.brivonex.home.ui

/**
 * Func: 更新末加载中标志, 并支持lambda表达式
 *
 */
class CheckLimitsOfAuthorityStopLoading(val fragment: HomeFragment) : ()->Unit {
    override fun invoke() {
        fragment.mAuthLoading = false
    }

}
