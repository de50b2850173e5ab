package com.bralator.android.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.bralator.android.model.AccountShowModel;
import com.bralator.android.reactive.HttpObserver;
import com.bralator.android.ui.viewmodel.ServiceAccountViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the screens shown inside the service detail screen. The account comes from the
 * arguments under ARG_SERVICE_ACCOUNT.
 */
public abstract class BaseServiceDetailItemFragment extends Fragment {
    public static final String ARG_SERVICE_ACCOUNT = "service_account";

    protected ServiceAccountViewModel mAccountModel;
    protected AccountShowModel mAccountShowModel;
    /** Requests started through subscribe, cleared with the view. */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            mAccountModel = (ServiceAccountViewModel) arguments.getSerializable(ARG_SERVICE_ACCOUNT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCompositeDisposable.clear();
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread.
     */
    protected <T> void subscribe(Observable<T> observable, HttpObserver<T> observer) {
        mCompositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    protected boolean isActivityAlive() {
        final Activity activity = getActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    protected boolean isFragmentActive() {
        return isAdded() && !isRemoving();
    }
}
