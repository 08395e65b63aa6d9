/*
 * Adapts RxJava's Observer callbacks to the IObserver hooks. On subscribe, the Disposable is
 * registered with DisposableManager under getTag() when that tag is non-empty, and then onStart
 * runs. Each item goes to onSuccess, and completion goes to onCompleted. Any Throwable is turned
 * by ApiException.handleException into a code and message for onError.
 */
package com.brivonex.net.observer;

import android.text.TextUtils;

import com.brivonex.net.exception.ApiException;
import com.brivonex.net.manager.DisposableManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 类描述：基类
 */
public abstract class BaseObserver<T> implements Observer<T>, IObserver<T> {

    @Override
    public void onSubscribe(Disposable disposable) {
        String tag = getTag();
        if (!TextUtils.isEmpty(tag)) {
            DisposableManager.getInstance().add(tag, disposable);
        }
        onStart();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable throwable) {
        ApiException handleException = ApiException.handleException(throwable);
        onError(handleException.getCode(), handleException.getMessage());
    }

    @Override
    public void onComplete() {
        onCompleted();
    }

    /**
     * Defaults to null, which TextUtils.isEmpty treats as empty, so no Disposable is registered
     * unless a subclass returns a non-empty tag.
     */
    public String getTag() {
        return null;
    }
}
