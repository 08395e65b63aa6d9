package com.brivonex.outpatient.ui.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards values to a function; two instances are equal when they wrap the same function.
 */
class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer that is also a FunctionAdapter wrapping the same function, so a second
     * wrapper around one lambda compares equal to the first.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return getFunctionDelegate() == other.getFunctionDelegate()
        else
            return false
    }

    /**
     * Hashes the wrapped function, so equal observers produce equal hashes.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
