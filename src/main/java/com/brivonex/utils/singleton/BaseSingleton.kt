package com.brivonex.utils.singleton

/**
 * Base of the app's companion-object singletons: a companion extends it, names how the one
 * instance is made in creator(), and callers take it with get(). The instance is made once,
 * on first use, thread-safely.
 */
abstract class BaseSingleton<T> {

    @Volatile
    private var instance: T? = null

    protected abstract fun creator(): T

    fun get(): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator().also { instance = it }
        }
    }
}
