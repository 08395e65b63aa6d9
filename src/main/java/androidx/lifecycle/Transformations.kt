@file:JvmName("Transformations")

package androidx.lifecycle

import androidx.annotation.CheckResult
import androidx.annotation.MainThread
import androidx.arch.core.util.Function

/**
 * Returns a [LiveData] mapped from the input [source][this] by applying
 * `transform` to each value set on `source`.
 *
 * If `source` already holds a value, the mapped value is set right away.
 *
 * @param transform a function to apply to the value
 * @param X         the generic type parameter of [source][this]
 * @param Y         the type of value returned by the [transform] mapping function
 *
 * @return  a LiveData mapped from `source` to type `LiveData<Y>` by
 * applying `transform` to each value set.
 */
@CheckResult
@MainThread
@JvmName("map")
fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> {
    // The value is set before any observer, so it can be read straight after map returns.
    // transform may receive null here.
    val result = MediatorLiveData<Y>()
    // 如果已经初始化, 说明是value或者setValue
    if (isInitialized) {
        result.value = transform(this.value)
    }
    // 之后每次值变化时回调
    result.addSource(this) { value ->
        result.value = transform(value)
    }
    return result
}

// ----------------------------------------------------------------
// 以下是只在java中使用的方法
// ----------------------------------------------------------------
@Deprecated(level = DeprecationLevel.HIDDEN, message = "Use kotlin functions, instead of outdated arch core Functions")
@CheckResult
@MainThread
@JvmName("map")
fun LiveData<Any?>.map(mapFunction: Function<Any?, Any?>): LiveData<Any?> {
    // Unlike the Kotlin map, an existing value is not copied, so the result stays unset until the
    // source emits.
    val result = MediatorLiveData<Any?>()
    // 这里不处理已有的初始值
    result.addSource(this) { value -> result.value = mapFunction.apply(value) }

    return result
}
// ----------------------------------------------------------------
// 以上是只在java中使用的方法
// ----------------------------------------------------------------


/**
 * Returns a [LiveData] mapped from the input [source][this] to a new [LiveData] by applying
 * `transform` to each value set on `source`.
 *
 * Each time `transform` returns a different [LiveData], the previous one is removed
 * as a source and the new one is added, so the result follows the latest returned [LiveData].
 * If `source` and the returned [LiveData] already hold values, that value is set right away.
 *
 * @param X         the generic type parameter of [this]
 * @param Y         the type of value returned by the [transform] mapping function
 * @param transform a function to apply to each value set to `source` in order to set
 * it
 * to the output LiveData
 *
 * @return a LiveData mapped from [this] to type `LiveData<Y>` by
 * applying `transform` to each value set.
 */
@CheckResult
@MainThread
@JvmName("switchMap")
fun <X, Y> LiveData<X>.switchMap(transform: (X) -> LiveData<Y>): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    var mSource: LiveData<Y>? = null
    if (isInitialized) {
        // This only seeds the result. The LiveData returned here is not kept in mSource, so the
        // first source callback adds it as a source.
        val source: LiveData<Y>? = transform(this.value)
        if (source?.isInitialized == true) {
            result.value = source.value
        }
    }

    result.addSource(this) { x ->
        val newLiveData = transform(x)
        // The identity check keeps the current subscription when the same instance comes back,
        // since MediatorLiveData rejects the same source added with a different observer.
        if (mSource !== newLiveData) {
            mSource?.let { result.removeSource(it) }
            mSource = newLiveData
            // A null return drops the old source, and the result keeps its last value.
            newLiveData?.let { nl ->
                result.addSource(nl) { y -> result.value = y }
            }
        }
    }
    return result
}

// ----------------------------------------------------------------
// 以下是只在java中使用的方法
// ----------------------------------------------------------------
@Deprecated(level = DeprecationLevel.HIDDEN, message = "Use kotlin functions, instead of outdated arch core Functions")
@CheckResult
@MainThread
@JvmName("switchMap")
fun LiveData<Any?>.switchMap(switchMapFunction: Function<Any?, LiveData<Any?>>): LiveData<Any?> {
    val result = MediatorLiveData<Any?>()

    // 这里不处理已有的初始值
    result.addSource(this, object : Observer<Any?> {
        // 记录当前作为源的LiveData
        var liveData: LiveData<Any?>? = null

        override fun onChanged(x: Any?) {
            val newLiveData = switchMapFunction.apply(x)
            // The same instance keeps its subscription. A new one replaces the old one, and null
            // leaves no inner source.
            if (liveData === newLiveData) {
                return
            }
            if (liveData != null) {
                result.removeSource(liveData!!)
            }
            liveData = newLiveData
            if (liveData != null) {
                result.addSource(liveData!!) { y -> result.value = y }
            }

        }
    })
    return result
}
// ----------------------------------------------------------------
// 以上是只在java中使用的方法
// ----------------------------------------------------------------


/**
 * Returns a [LiveData] that takes the values of the [source][this] but only sets a value
 * when it differs from the current one; the first value is always set.
 */
@CheckResult
@MainThread
@JvmName("distinctUntilChanged")
fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X> {
    val outputLiveData = MediatorLiveData<X>()

    // 是否是第一次获取
    var firstTime = true
    // 是否已经初始化, 是--已经经历了value/setValue
    if (isInitialized) {
        // 先同步当前的value
        outputLiveData.value = this.value
        // 第一次获取结束, firstTime状态走完
        firstTime = false
    }

    outputLiveData.addSource(this) { currentValue ->
        val previousValue = outputLiveData.value
        // firstTime lets the first value through even when it is null, because the output also
        // starts as null. After that, null to null is dropped and other values are compared with
        // equals, so 1, 1, 2 sets 1 then 2.
        if (firstTime || previousValue == null && currentValue != null || previousValue != null && previousValue != currentValue) {
            firstTime = false
            outputLiveData.value = currentValue
        }
    }
    return outputLiveData
}
