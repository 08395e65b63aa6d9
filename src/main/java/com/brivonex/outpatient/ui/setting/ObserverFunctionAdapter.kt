/*
 * Wraps a one-argument function as a lifecycle Observer that forwards each value to it; equality
 * and hash code follow the wrapped function, so two wrappers of one function compare equal.
 */
package com.brivonex.outpatient.ui.setting

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
	FunctionAdapter {

	override fun getFunctionDelegate(): Function<*> = function

	override fun onChanged(o: Any?) {
		function.invoke(o)
	}

	override fun equals(other: Any?): Boolean =
		other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

	override fun hashCode() = getFunctionDelegate().hashCode()

}
