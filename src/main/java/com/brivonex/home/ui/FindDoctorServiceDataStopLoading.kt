/*
 * Clears the fragment's mAuthLoading flag, the same flag the permission-check callback resets.
 */
package com.brivonex.home.ui

/**
 * Func: 更新未加载中标志
 */
class FindDoctorServiceDataStopLoading(val fragment: HomeFragment) : ()->Unit {
    override fun invoke() {
        fragment.mAuthLoading = false
    }

}
