/*
 * Adapts a Kotlin function into a LiveData Observer and forwards each emitted value to it.
 */
package com.brivonex.share.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ShareDialogObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two observers are equal when both wrap the same function delegate, so a fresh wrapper of one
     * lambda matches an existing one. hashCode follows the same delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
