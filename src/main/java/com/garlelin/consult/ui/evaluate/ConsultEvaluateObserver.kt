package com.garlelin.consult.ui.evaluate

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ConsultEvaluateObserver<T>(private val function: Function1<T?, Unit>) : Observer<T?>,
    FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equality follows the wrapped function, so two wrappers around one lambda count as the same
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: T?) = function.invoke(t)
}
