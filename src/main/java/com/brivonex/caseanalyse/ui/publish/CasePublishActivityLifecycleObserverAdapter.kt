/*
 * Adapts a Kotlin function to LiveData's Observer and forwards each change to that function.
 */
package com.brivonex.caseanalyse.ui.publish

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

 class CasePublishActivityLifecycleObserverAdapter(val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun equals(other: Any?): Boolean {
        // Two adapters are equal when they wrap the same function, so a second adapter around that
        // function counts as the same observer.
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate() = function

    /**
     * The hash is taken from the function so that it agrees with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
