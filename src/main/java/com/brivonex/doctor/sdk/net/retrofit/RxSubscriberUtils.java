package com.brivonex.doctor.sdk.net.retrofit;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Runs a legacy Retrofit call on the io threads and delivers its result on the main thread. */
public class RxSubscriberUtils {

    public static <T> ObservableTransformer<BaseResult<T>, BaseResult<T>> compose() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
