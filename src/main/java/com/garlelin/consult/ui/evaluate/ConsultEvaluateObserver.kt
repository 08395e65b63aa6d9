/*
 * Wraps a Kotlin function as a LiveData Observer and passes each onChanged value, null included,
 * to that function.
 */
package com.garlelin.consult.ui.evaluate

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ConsultEvaluateObserver<T>(private val function: Function1<T?, Unit>) : Observer<T?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: T?) = function.invoke(t)
}
