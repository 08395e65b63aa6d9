/*
 * Wraps a one-argument function as a LiveData Observer that forwards each changed value to it.
 * Equality and hash code come from the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.brivonex.wallet.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val function: Function1<Any?, Unit>) : androidx.lifecycle.Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
