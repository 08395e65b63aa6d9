/*
 * Adapts a Kotlin function to a lifecycle Observer: onChanged forwards each value to the wrapped
 * function. Equality and hash code both follow that function, so two adapters around the same
 * function compare equal and count as the same observer.
 */
package com.brivonex.video.ui.detail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(
    private val function: (p0: kotlin.Any?) -> Unit
) : Observer<kotlin.Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: kotlin.Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
        this.getFunctionDelegate() == other.getFunctionDelegate()
    } else {
        false
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }

    override fun onChanged(p0: kotlin.Any?) {
        this.function.invoke(p0)
    }
}
