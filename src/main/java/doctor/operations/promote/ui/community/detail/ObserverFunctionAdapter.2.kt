package doctor.operations.promote.ui.community.detail

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Two adapters wrapping the same lambda are equal and share a hash, so removing an observer by an
 * equal adapter matches.
 */
class ObserverFunctionAdapter(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Observer<*>) return false

        // Observers that are not FunctionAdapters never compare equal.
        return if (other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
