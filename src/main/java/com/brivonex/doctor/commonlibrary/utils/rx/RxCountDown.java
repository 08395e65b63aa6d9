package com.brivonex.doctor.commonlibrary.utils.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * A countdown: the seconds left (time, time - 1, ... 0), one a second on the main thread, then
 * complete.
 */
public class RxCountDown {

    public static Observable<Integer> countDown(int time) {
        final int countTime = Math.max(time, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countTime + 1)
                .map(increase -> countTime - increase.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
