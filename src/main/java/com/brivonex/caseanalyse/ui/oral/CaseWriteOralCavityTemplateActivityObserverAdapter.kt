/*
 * Wraps a Kotlin function as a LiveData Observer, forwarding each value to it.
 */
package com.brivonex.caseanalyse.ui.oral

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数适配为 LiveData 的 Observer
 */
class CaseWriteOralCavityTemplateActivityObserverAdapter(val function: (t: Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // 包装同一函数的适配器视为相等
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter compares equal when it wraps an equal
        // function, so two adapters around one function match.
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    /**
     * Hash follows the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
