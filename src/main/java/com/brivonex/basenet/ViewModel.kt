package com.brivonex.basenet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brivonex.basenet.data.Response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs [block] on the IO dispatcher in the view model's scope and passes any exception to [error].
 */
fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit, error: suspend (Exception) -> Unit) {
    viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                // The block runs on the IO dispatcher, so it must update LiveData with postValue
                // rather than setValue.
                block()
            }
        } catch (e: Exception) {
            error(e)
        }
    }
}

/**
 * Posts the result of [block] to the returned live data, or an empty [Response] on failure.
 */
fun <T> ViewModel.request(block: suspend () -> Response<T>): MutableLiveData<Response<T>> {
    return MutableLiveData<Response<T>>().apply {
        launch({
            postValue(block())
        }, {
            // A failure still posts a default Response, so observers always receive a value.
            postValue(Response())
        })
    }
}
