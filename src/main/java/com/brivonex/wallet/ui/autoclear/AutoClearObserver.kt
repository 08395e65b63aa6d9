/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that passes each changed value to
 * it.
 */
package com.brivonex.wallet.ui.autoclear

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

public class AutoClearObserver(@JvmField public val function: Function1<Any?, Unit>): Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    /**
     * Any Observer that is also a FunctionAdapter holding an equal function counts as equal, so
     * removal through a fresh wrapper still matches.
     */
    override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is FunctionAdapter) {
                functionDelegate == other.functionDelegate
            } else {
                false
            }

    override fun getFunctionDelegate(): Function<*> = function
}
