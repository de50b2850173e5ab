package com.bralator.android.rest.callback;

import android.app.Activity;
import android.util.Log;

import com.bralator.android.rest.RestError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes a 2xx body to onSuccess and turns every other outcome into a RestError for
 * onFailure(RestError).
 */
public abstract class HandleRestCallback<T> implements Callback<T> {
    private static final String TAG = "HandleRestCallback";

    protected Activity mActivity;

    public HandleRestCallback(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
            return;
        }

        onFailure(new RestError(response.code(), response.message()));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // No response at all, so the status is 0.
        onFailure(new RestError(0, t.getMessage()));
    }

    public abstract void onSuccess(T body);

    public void onFailure(RestError restError) {
        Log.w(TAG, "Request failed: status=" + restError.status + ", message=" + restError.message);
    }
}
