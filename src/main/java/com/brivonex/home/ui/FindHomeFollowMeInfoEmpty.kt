/*
 * A callback that does nothing, used for the follow-me info request.
 */
package com.brivonex.home.ui

/**
 * Func: 回调为空
 */
object FindHomeFollowMeInfoEmpty : ()->Unit {
    override fun invoke() {
    }

}
