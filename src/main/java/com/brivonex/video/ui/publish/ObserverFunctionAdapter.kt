/*
 * Wraps a Kotlin lambda as a LiveData Observer and passes each changed value to it.
 */
package com.brivonex.video.ui.publish

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter (private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality and hash follow the wrapped function, so two adapters around the same lambda count
     * as the same observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
