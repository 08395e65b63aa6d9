/*
 * Builds an RxJava once-per-second countdown whose values reach subscribers on the Android main
 * thread; the constructor throws, so no instance can be made.
 */
package com.brivonex.doctor.commonlibrary.utils.helper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * RxJava相关辅助类
 */
public final class RxHelper {
    
    public RxHelper(){
        throw new AssertionError();
    }

    /**
     * 做一次count秒的倒计时
     */
    public static Observable countdown(int time) {
        if (time < 0){
            time = 0;
        }
        final int countTime = time;
        // Emits countTime down to 0, the first at once; e.g. time 3 gives 3,2,1,0 and then
        // completes, and a negative time is clamped to 0, giving a single 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(aLong -> countTime - aLong.intValue())
                .take(countTime + 1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());//请求完成后在主线程更新UI
    }
}
