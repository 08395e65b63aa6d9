package com.brivonex.caseanalyse.ui.publish

import androidx.lifecycle.Observer

/**
 * Lets a plain function act as an Observer; null values pass through unchanged.
 */
class ObserverAdapter<T : Any>(private val function: (T?) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is ObserverAdapter<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
