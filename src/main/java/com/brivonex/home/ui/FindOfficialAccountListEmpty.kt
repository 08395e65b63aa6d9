/*
 * A callback that does nothing, used for the official account list request.
 */
package com.brivonex.home.ui

/**
 * Func: 回调为空
 */
object FindOfficialAccountListEmpty : ()->Unit {
    override fun invoke() {
    }

}
