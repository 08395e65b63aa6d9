/*
 * Wraps a one-argument Kotlin function as a LiveData Observer and passes each changed value
 * straight to it.
 */
package com.brivonex.studio.ui.introduce

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class IntroduceEditActivityObserverAdapter(val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Two adapters are equal when they wrap the same function, whatever adapter instance holds
        // it.
        if (!(other is Observer<*> && other is FunctionAdapter)) return false
        return this.functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    /**
     * Hashes the wrapped function so that adapters which compare equal also hash alike.
     */
    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
