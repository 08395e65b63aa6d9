/*
 * Wraps a Kotlin lambda as a lifecycle Observer and passes each changed value straight to that
 * lambda.
 */
package com.brivonex.video.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class VideoListFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode both go by the wrapped lambda, so a new wrapper around the same lambda
     * matches the old one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
