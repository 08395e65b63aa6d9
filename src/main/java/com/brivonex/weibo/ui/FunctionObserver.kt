package com.brivonex.weibo.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T : Any>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(param: T?) = function.invoke(param)

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equal to any observer adapter wrapping the same function, so a new wrapper can remove an
     * earlier one.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> &&
        other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
