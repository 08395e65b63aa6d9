/*
 * Function object that, when invoked, calls agreeToUseApp on the given SplashActivity.
 */
package com.brivonex.doctor.app

internal class SplashTipAgreeAction(
        private val activity: SplashActivity
) : () -> Unit {
    override fun invoke() {
        activity.agreeToUseApp()
    }
}
