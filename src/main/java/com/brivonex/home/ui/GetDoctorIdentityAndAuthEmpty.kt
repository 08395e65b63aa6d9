/*
 * A callback that does nothing, used for the doctor identity and auth request.
 */
package com.brivonex.home.ui

/**
 * Func: 回调为空
 */
object GetDoctorIdentityAndAuthEmpty : ()->Unit {
    override fun invoke() {
    }

}
