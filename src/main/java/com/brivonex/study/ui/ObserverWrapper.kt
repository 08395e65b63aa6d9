/*
 * Adapts a plain function into a lifecycle Observer that passes on each value unchanged.
 */
package com.brivonex.study.ui

import androidx.lifecycle.Observer

class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // 以包装的函数判等
    override fun equals(other: Any?): Boolean =
        other is ObserverWrapper && function == other.function

    /**
     * Agrees with equals, so equal wrappers also hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
