/*
 * Holds one static subscription, so starting a timer stops any earlier one and cancel stops the
 * current one.
 */
package com.evdatra.liangyuan.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One repeating timer on the main thread: each tick hands its number (0, 1, 2, ...) on.
 */
public class RxTimerUtil {

    public interface IRxNext {
        void doNext(long number);
    }

    private static Disposable disposable;

    public static void interval(long milliseconds, IRxNext next) {
        cancel();
        // The first tick comes after one full period; ticks run on the main thread, so doNext may
        // update views.
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    public static void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
