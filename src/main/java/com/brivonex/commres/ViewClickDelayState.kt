package com.brivonex.commres

import android.view.View

/**
 * The state clickDelay shares across views: the last clicked view's hash and click time, and
 * the gap (ms) within which a second click on the same view is dropped.
 */
object ViewClickDelay {
    @JvmField
    var hash: Int = 0

    @JvmField
    var lastClickTime: Long = 0L

    const val SPACE_TIME: Long = 1000L
}

/** A click listener with the same double-click guard as clickDelay. */
fun View.onViewClick(clickAction: () -> Unit) = clickDelay(clickAction)

/** clickDelay for a view passed in (for callers whose receiver is another view). */
fun clickDelay(view: View?, clickAction: () -> Unit) {
    view?.clickDelay(clickAction)
}
