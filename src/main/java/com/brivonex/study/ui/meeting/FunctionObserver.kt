/*
 * Wraps a function as a LiveData Observer whose equality and hash follow that function, so two
 * wrappers of one function compare equal.
 */
package com.brivonex.study.ui.meeting

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将一个函数包装为LiveData的Observer
 * 同时实现FunctionAdapter，equals和hashCode都依据被包装的函数，包装同一函数的Observer视为相等
 */
class FunctionObserver<T>(private val function: (T?) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any Observer that also exposes a function delegate can match, not only another
        // FunctionObserver.
        if (other is Observer<*> && other is FunctionAdapter) {
            val otherFunction = other.getFunctionDelegate()
            return getFunctionDelegate() == otherFunction
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        // Matches equals, which compares only the delegates.
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
