package com.bralator.android.reactive;

import android.app.Activity;

import com.bralator.android.exception.errormodel.ErrorResponseModel;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Hands each item to onComplete(T) and every error, as an ErrorResponseModel, to
 * onError(ErrorResponseModel).
 */
public abstract class HttpObserver<T> extends DisposableObserver<T> {
    protected Activity mActivity;

    public HttpObserver(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onNext(T t) {
        onComplete(t);
    }

    @Override
    public void onError(Throwable e) {
        final ErrorResponseModel error = new ErrorResponseModel();
        if (e instanceof HttpException) {
            final HttpException httpException = (HttpException) e;
            error.status = httpException.code();
            error.message = httpException.message();
        } else {
            // No HTTP response, so the status stays 0.
            error.message = e.getMessage();
        }
        onError(error);
    }

    @Override
    public void onComplete() {
        // Nothing to do: the item was already handled in onNext.
    }

    protected abstract void onComplete(T model);

    protected abstract void onError(ErrorResponseModel error);
}
