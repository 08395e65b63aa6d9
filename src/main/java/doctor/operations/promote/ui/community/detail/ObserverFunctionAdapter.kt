/*
 * Wraps a Kotlin function as an androidx Observer, forwarding each changed value to it.
 */
package doctor.operations.promote.ui.community.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 *@desc 给kotlin用的观察者，自适应function
 */
class ObserverFunctionAdapter(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    /**
     * Two adapters are equal when they wrap the same function, so a new adapter for an existing
     * function matches the first one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    /**
     * Hashes by the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
