/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value to that function.
 */
package com.brivonex.video.ui.collector

import androidx.lifecycle.Observer

/**
 * 将Kotlin函数适配到Observer对象
 */
class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        function(t)
    }

    // 以被适配的函数判断相等
    override fun equals(other: Any?): Boolean {
        return other is ObserverFunctionAdapter && function == other.function
    }

    /**
     * The hash is taken from the function, so adapters that are equal by function also share a
     * hash code.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
