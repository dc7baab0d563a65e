/*
 * Adapts RxJava's Observer to the server's BaseBean envelope, reducing every outcome to success or
 * error. Subclasses implement only the two custom hooks and onComplete.
 */
package com.selderen.bestinterestvideo.http;

import com.selderen.bestinterestvideo.bean.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Status 200 goes to onCustomNext, any other status and every failure to onCustomError.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public static final int SUCCESS = 200;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        BaseBean bean = t instanceof BaseBean ? (BaseBean) t : null;
        // A response that is not a BaseBean is treated like an empty response.
        if (bean == null || bean.status != SUCCESS) {
            onCustomError(new Exception(bean == null ? "empty response" : bean.message));
            return;
        }
        // An exception thrown by the success handler is passed to onCustomError, so both hooks can
        // run for one response.
        try {
            onCustomNext(t);
        } catch (Exception e) {
            onCustomError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        onCustomError(e);
    }

    protected abstract void onCustomNext(T t);

    protected abstract void onCustomError(Throwable e);
}
