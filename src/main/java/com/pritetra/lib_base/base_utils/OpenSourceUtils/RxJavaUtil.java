package com.pritetra.lib_base.base_utils.OpenSourceUtils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * RxJava 1 helpers: background work with results delivered on the main thread, delays and
 * merged requests.
 */
public class RxJavaUtil {

    /** Delay used by delayLoad(RxCallBack), in milliseconds. */
    private static final int DEFAULT_DELAY = 200;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Runs each action on the main looper. */
    private static final Scheduler mainThread = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    });

    public interface RxCallBack {
        void loadOver();
    }

    public interface RxThreadLoadCallBack<T> {
        T onBackGround();

        void onLoadOver(T t);

        void onLoadError(Throwable e);
    }

    public interface GetObservableCallBack {
        void callBack(Subscriber<? super Object> subscriber);
    }

    public interface MergeCallBack {
        void mergeCallBack();

        void mergeError();
    }

    /** Calls loadOver on the main thread after a short delay. */
    public static void delayLoad(RxCallBack callBack) {
        delayLoad(DEFAULT_DELAY, callBack);
    }

    /** Calls loadOver on the main thread after millis milliseconds. */
    public static void delayLoad(int millis, final RxCallBack callBack) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.loadOver();
            }
        }, millis);
    }

    /**
     * Runs onBackGround on an io thread and hands its result (or error) to the callback on the
     * main thread. The tag only names the work in logs.
     */
    public static <T> void threadLoad(final String tag, final RxThreadLoadCallBack<T> callBack) {
        if (callBack == null) return;
        Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() {
                return callBack.onBackGround();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(mainThread)
                .subscribe(new Observer<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callBack.onLoadError(e);
                    }

                    @Override
                    public void onNext(T t) {
                        callBack.onLoadOver(t);
                    }
                });
    }

    /** threadLoad for work whose result is not used (onLoadOver gets what onBackGround returned, usually null). */
    public static <T> void threadLoadNoReturn(RxThreadLoadCallBack<T> callBack) {
        threadLoad("", callBack);
    }

    /**
     * Wraps the callback in an Observable; the work starts on subscription. With onMainThread the
     * work runs on the main thread, otherwise on an io thread.
     */
    public static Observable<Object> getObservable(final GetObservableCallBack callBack, boolean onMainThread) {
        Observable<Object> observable = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                callBack.callBack(subscriber);
            }
        });
        return observable.subscribeOn(onMainThread ? mainThread : Schedulers.io());
    }

    /**
     * Subscribes to all observables at once; mergeCallBack runs on the main thread when every one
     * has completed, mergeError when one of them fails.
     */
    public static void mergeAsk(final MergeCallBack callBack, Observable... observables) {
        @SuppressWarnings("unchecked")
        Observable<Object>[] all = (Observable<Object>[]) observables;
        Observable.merge(all)
                .observeOn(mainThread)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (callBack != null) callBack.mergeCallBack();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (callBack != null) callBack.mergeError();
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }
}
