/*
 * Runs a list of DialogInterceptor objects one at a time, with each step started by process(). The
 * Builder collects unique interceptors, and build() hands its own list to the private constructor.
 * Once every interceptor has been given the chain, one more process() call clears the list and
 * drops it, and hasShowAllDialog() then reports true.
 */
package com.brivonex.commres.dialog.chain

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.JvmStatic

open class DialogChain private constructor(
    val activity: FragmentActivity? = null,
    val fragment: Fragment? = null,
    private var interceptors: MutableList<DialogInterceptor>?,
) {

    /**
     * Index of the next interceptor to run. It equals the list size once the last interceptor has
     * been handed the chain.
     */
    private var mIndex = 0

    fun process() {
        val interceptors: MutableList<DialogInterceptor> = interceptors ?: return
        if (mIndex in 0..interceptors.size - 1) {
            val interceptor = interceptors[mIndex]
            // The index advances before intercept, so an interceptor that calls process() on the
            // chain moves on to the next one instead of running itself again.
            mIndex++
            interceptor.intercept(this)
        } else if (mIndex == interceptors.size) {
            clearAllInterceptors()
        }
    }

    /**
     * With three interceptors this is true once mIndex reaches 3. It is also true whenever the
     * list has been cleared to null.
     */
    fun hasShowAllDialog(): Boolean {
        val interceptors: MutableList<DialogInterceptor> = interceptors ?: return true
        return interceptors.size == mIndex
    }

    fun addInterceptors(interceptor: DialogInterceptor) {
        // Replaces whatever is left of the chain with one that holds only this interceptor, then
        // runs that interceptor at once.
        clearAllInterceptors()
        resetDialogIndex()
        if (interceptors == null) {
            interceptors = ArrayList()
        }
        interceptors?.add(interceptor)
        process()
    }

    fun clearAllInterceptors() {
        interceptors?.clear()
        interceptors = null
    }

    fun resetDialogIndex() {
        mIndex = 0
    }

    open class Builder(private val initialCapacity: Int = 0) {

        private val interceptors: ArrayList<DialogInterceptor> by lazy(LazyThreadSafetyMode.NONE) {
            ArrayList(initialCapacity)
        }
        private var fragment: Fragment? = null
        private var activity: FragmentActivity? = null

        fun addInterceptor(interceptor: DialogInterceptor): Builder {
            if (!interceptors.contains(interceptor)) {
                interceptors.add(interceptor)
            }
            return this
        }

        fun build(): DialogChain {
            return DialogChain(activity, fragment, interceptors)
        }

        fun attach(fragment: Fragment): Builder {
            this.fragment = fragment
            return this
        }

        fun attach(activity: FragmentActivity): Builder {
            this.activity = activity
            return this
        }
    }

    companion object {
        @JvmStatic
        fun create(initialCapacity: Int = 0): Builder {
            return Builder(initialCapacity)
        }
    }
}
