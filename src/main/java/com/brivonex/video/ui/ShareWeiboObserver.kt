/*
 * Adapts a function to a LiveData observer by passing each value straight through.
 */
package com.brivonex.video.ui

import androidx.lifecycle.Observer

// ── 观察者：把函数适配为 LiveData 观察者 ─────────────────────────────────────────

class ShareWeiboObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality follows the wrapped function, so two wrappers of the same function compare equal,
     * and hashCode agrees.
     */
    override fun equals(other: Any?): Boolean =
        other is ShareWeiboObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
