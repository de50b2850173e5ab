/*
 * Shows an account's monthly rank and its remaining free ATM and transfer counts, and refreshes
 * them from the server when the view is created. If the stored aggregation time is within ten
 * minutes of now, either way, it fetches the account detail straight away. Otherwise it queues a
 * new aggregation and, if that request returns ok, starts a background poll that checks the
 * account status up to three times before it fetches the detail. setUpdateView switches between a
 * loading state with spinning icons and the filled-in values. setFailureView shows placeholders
 * and a toast. A successful detail fetch is stored in mAccountShowModel and posted on the bus as
 * an AccountUpdateEvent, while mIsPolling and mAccountStatusFetchTask stop a second poll from
 * starting while one runs.
 */
package com.bralator.android.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bralator.android.app.R;
import com.bralator.android.common.ForXAppConfigManager;
import com.bralator.android.core.ForSSNBPreferences;
import com.bralator.android.core.MfPreferences;
import com.bralator.android.exception.errormodel.ErrorResponseModel;
import com.bralator.android.manager.AllServiceColorHolder;
import com.bralator.android.model.AccountShowModel;
import com.bralator.android.model.AccountStatusModel;
import com.bralator.android.model.CommonResultModel;
import com.bralator.android.reactive.HttpObserver;
import com.bralator.android.rest.RestClient;
import com.bralator.android.rest.RestError;
import com.bralator.android.rest.callback.HandleRestCallback;
import com.bralator.android.ui.fragment.BaseServiceDetailItemFragment;
import com.bralator.android.ui.fragment.ServiceDetailFragment;
import com.bralator.android.ui.widget.IconTextView;
import com.bralator.android.util.BusHolder;
import com.bralator.android.util.ForXUtils;
import com.bralator.android.util.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ServiceDetailRankFragment extends BaseServiceDetailItemFragment {
    /**
     * Rotation animators for the loading state: index 0 drives the ATM update icon and index 1 the
     * other-bank icon. Both are created again each time setUpdateView(true) runs.
     */
    private final ValueAnimator[] mAggregatingAnimator = new ValueAnimator[2];
    @BindView(R.id.service_monthly_ranking)
    TextView mServiceMonthlyRanking;
    @BindView(R.id.service_atm_update)
    IconTextView mServiceAtmLoading;
    @BindView(R.id.service_other_bank_update)
    IconTextView mServiceOtherBankUpdate;
    @BindView(R.id.service_use_num_text)
    TextView mServiceUseNumText;
    @BindView(R.id.service_other_num_count)
    TextView mServiceOtherNumCount;
    @BindView(R.id.service_other_num_view)
    TextView mServiceOtherNumView;
    @BindView(R.id.service_atm_num_count)
    TextView mServiceAtmNumCount;
    @BindView(R.id.service_atm_num_view)
    TextView mServiceAtmNumView;
    @BindView(R.id.service_balloon_tutorial)
    TextView mServiceBalloonTutorial;
    @BindView(R.id.service_last_update_date)
    TextView mLastUpdatedDate;
    private Unbinder unbinder;
    /**
     * Running status poll, if any. onPostExecute and onDestroyView clear it, and
     * startFetchAccountStatus cancels an old one before it starts another.
     */
    private AsyncTask<Void, Void, Void> mAccountStatusFetchTask;
    /**
     * True from the start of a poll until it finishes or is cancelled; startFetchAccountStatus
     * returns early while it is set.
     */
    private boolean mIsPolling;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.fragment_service_detail_rank, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views and click listeners.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsPolling = false;
        // Calendar.MONTH counts from zero, so adding 1 gives the month as 1 to 12.
        final int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // Two months back, wrapped into 1 to 12: for January (1) this gives 1 - 2 + 12 = 11, and
        // for March (3) it gives 1.
        final int monthBeforeLast = currentMonth - 2 > 0 ? currentMonth - 2 : currentMonth - 2 + 12;
        mServiceUseNumText.setText(getString(R.string.service_use_text, currentMonth, monthBeforeLast));
        // The balloon tutorial appears only once, because the flag is saved as true the first time
        // it is shown.
        final boolean isShowedBalloonTutorial = MfPreferences.getBoolean(ForSSNBPreferences.PREF_KEY_RANK_BALLON_TUTORIAL, false);
        if (!isShowedBalloonTutorial) {
            mServiceBalloonTutorial.setVisibility(View.VISIBLE);
            MfPreferences.setBoolean(ForSSNBPreferences.PREF_KEY_RANK_BALLON_TUTORIAL, true);
        }

        // Throws a NullPointerException at once if the fragment was created without arguments.
        Objects.requireNonNull(getArguments());

        setUpdateView(true);

        // Time of the last aggregation request, written by startFetchAccountStatus. It reads as 0
        // when never stored, which makes the elapsed time large and forces a new aggregation.
        final long beforeTime = MfPreferences.getLong(ForSSNBPreferences.PREF_KEY_RANK_GET_TIME, 0L);
        final long elapsedTime = System.currentTimeMillis() - beforeTime;
        // Math.abs makes a stored time up to ten minutes in the future count as recent too. Inside
        // that window no aggregation is queued and only the current account detail is fetched.
        if (Math.abs(elapsedTime) < TimeUnit.MINUTES.toMillis(10)) {
            subscribe(RestClient.INSTANCE.getRestApiService().getAccountDetailObservable(mAccountModel.showPath),
                      new HttpObserver<AccountShowModel>(getActivity()) {
                          @Override
                          protected void onComplete(final AccountShowModel accountShowModel) {
                              if (accountShowModel == null) {
                                  setFailureView();
                                  return;
                              }

                              mAccountShowModel = accountShowModel;
                              setUpdateView(false);
                              BusHolder.post(new ServiceDetailFragment.AccountUpdateEvent(accountShowModel));
                          }

                          @Override
                          protected void onError(final ErrorResponseModel errorResponseModel) {
                              setFailureView();
                          }
                      });
            // Returning here keeps the aggregation request below from also running.
            return;
        }
        // The stored time is older than ten minutes or missing, so a new aggregation is queued;
        // only a non-null result with isOk() leads on to polling.
        subscribe(RestClient.INSTANCE.getRestApiService().postAggregationQueue(mAccountModel.aggregationQueuePath),
                  new HttpObserver<CommonResultModel>(getActivity()) {
                      @Override
                      protected void onComplete(final CommonResultModel commonResultModel) {
                          if (commonResultModel == null || !commonResultModel.isOk()) {
                              setFailureView();
                              return;
                          }

                          startFetchAccountStatus();
                      }

                      @Override
                      protected void onError(final ErrorResponseModel errorResponseModel) {
                          setFailureView();
                      }
                  });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }

        // cancel(true) interrupts the poll's sleep, and the loop then sees isCancelled() and stops
        // before it can start another status request.
        if (mAccountStatusFetchTask != null && !mAccountStatusFetchTask.isCancelled()) {
            mAccountStatusFetchTask.cancel(true);
            mAccountStatusFetchTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events reach this fragment only between onResume and onPause.
        BusHolder.register(this);
    }

    @Override
    public void onPause() {
        BusHolder.unregister(this);
        super.onPause();
    }

    @OnClick(R.id.rank_layout_wrapper)
    public void onRankLayoutClick() {
        final Uri uri = Uri.parse("https://www.netbk.co.jp/sp/NBGate/p900501CT/PD/smartprogram_03");
        // Opens a fixed web page through ForXUtils, using the colour held for the app's own
        // service id.
        ForXUtils.startActivity(getActivity(), uri, AllServiceColorHolder.getLocalColorByServiceId(ForXAppConfigManager.FORX_APP_SERVICE_ID));
    }

    @OnClick(R.id.service_balloon_tutorial)
    public void onBalloonTutorialClick() {
        mServiceBalloonTutorial.setVisibility(View.GONE);
    }

    /**
     * When isLoading is true, this shows "--" placeholders, hides the counts and spins both update
     * icons. When it is false, it hides the icons and fills in the rank, the counts as
     * remaining/total and the last success time from mAccountShowModel, which must already be set.
     */
    private void setUpdateView(boolean isLoading) {
        // Nothing is touched once the activity or fragment is no longer active, because the bound
        // views may already be gone.
        if (!isActivityAlive() || !isFragmentActive()) return;

        if (!isLoading) {
            setVisibilityItem(mServiceAtmLoading, View.INVISIBLE);
            setVisibilityItem(mServiceOtherBankUpdate, View.INVISIBLE);
            setTextView(mServiceMonthlyRanking, getString(R.string.service_monthly_ranking, String
                    .valueOf(mAccountShowModel.accountMisc.rank.rank)));
            setVisibilityItem(mServiceAtmNumCount, View.VISIBLE);
            setVisibilityItem(mServiceAtmNumView, View.VISIBLE);
            // For example, restFreeAtmFee 3 and freeAtmFee 5 show as "3/5".
            setTextView(mServiceAtmNumCount, mAccountShowModel.accountMisc.rank.restFreeAtmFee + "/" + mAccountShowModel.accountMisc.rank.freeAtmFee);
            setVisibilityItem(mServiceOtherNumCount, View.VISIBLE);
            setVisibilityItem(mServiceOtherNumView, View.VISIBLE);
            setTextView(mServiceOtherNumCount, mAccountShowModel.accountMisc.rank.restFreeTransferFee + "/" +
                    mAccountShowModel.accountMisc.rank.freeTransferFee);
            mLastUpdatedDate.setText(getString(R.string.service_misc_last_updated_date, mAccountShowModel.account.lastSucceededAt));
            return;
        }

        setTextView(mServiceMonthlyRanking, getString(R.string.service_monthly_ranking, "--"));
        setVisibilityItem(mServiceAtmNumCount, View.INVISIBLE);
        setVisibilityItem(mServiceAtmNumView, View.INVISIBLE);
        setVisibilityItem(mServiceOtherNumCount, View.INVISIBLE);
        setVisibilityItem(mServiceOtherNumView, View.INVISIBLE);
        mLastUpdatedDate.setText(getString(R.string.service_last_updated_date, "--"));

        // The animators are built without a target and handed to each icon view through
        // setImageAnimator. Each one turns 0 to 360 degrees every 1.5 s, at constant speed and
        // with no end.
        mAggregatingAnimator[0] = ObjectAnimator.ofFloat(null, View.ROTATION, 0f, 360f);
        mAggregatingAnimator[1] = ObjectAnimator.ofFloat(null, View.ROTATION, 0f, 360f);
        for (ValueAnimator animator : mAggregatingAnimator) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(1500);
            animator.setInterpolator(new LinearInterpolator());
        }

        // setVisibilityItem returns false for a missing view, and in that case the rest of the
        // animator setup is skipped.
        if (setVisibilityItem(mServiceAtmLoading, View.VISIBLE)) {
            mServiceAtmLoading.setImageAnimator(mAggregatingAnimator[0]);
            mServiceAtmLoading.startImageAnimator();
        } else {
            return;
        }

        if (setVisibilityItem(mServiceOtherBankUpdate, View.VISIBLE)) {
            mServiceOtherBankUpdate.setImageAnimator(mAggregatingAnimator[1]);
            mServiceOtherBankUpdate.startImageAnimator();
        } else {
            return;
        }
    }

    /**
     * Shows a toast, "--" for the rank and "--/--" for both counts, and hides the update icons;
     * the last-updated text is left as it was.
     */
    private void setFailureView() {
        if (!isActivityAlive() || !isFragmentActive()) return;

        UIUtils.showToast(getActivity(), R.string.service_item_aggre_failed_check_again);
        setVisibilityItem(mServiceAtmLoading, View.INVISIBLE);
        setVisibilityItem(mServiceOtherBankUpdate, View.INVISIBLE);
        setTextView(mServiceMonthlyRanking, getString(R.string.service_monthly_ranking, "--"));
        setVisibilityItem(mServiceAtmNumCount, View.VISIBLE);
        setVisibilityItem(mServiceAtmNumView, View.VISIBLE);
        setTextView(mServiceAtmNumCount, "--/--");
        setVisibilityItem(mServiceOtherNumCount, View.VISIBLE);
        setVisibilityItem(mServiceOtherNumView, View.VISIBLE);
        setTextView(mServiceOtherNumCount, "--/--");
    }

    /**
     * Returns whether the view existed, so callers can skip the work that depends on it.
     */
    private boolean setVisibilityItem(View view, int visibility) {
        if (view == null) return false;

        view.setVisibility(visibility);
        return true;
    }

    private void setTextView(TextView view, String text) {
        if (view == null) return;
        
        view.setText(text);
    }

    /**
     * The current time is saved before any early return, so onViewCreated takes the ten-minute
     * shortcut next time even if no poll starts here. Being synchronized puts the check and the
     * set of mIsPolling in order across callers.
     */
    private synchronized void startFetchAccountStatus() {
        final long currentTime = System.currentTimeMillis();
        MfPreferences.setLong(ForSSNBPreferences.PREF_KEY_RANK_GET_TIME, currentTime);

        if (mIsPolling) return;
        if (!isActivityAlive() || !isFragmentActive()) return;

        if (mAccountStatusFetchTask != null
                && !mAccountStatusFetchTask.isCancelled()) {
            mAccountStatusFetchTask.cancel(true);
        }

        mIsPolling = true;
        mAccountStatusFetchTask = new AsyncTask<Void, Void, Void>() {
            // Set once a status check reaches a final outcome (a success, or a failure on the last
            // attempt) or the task is cancelled; it ends the loop.
            private boolean isGetAccountStatuses;
            // Delays in milliseconds before each status check; the number of entries is the number
            // of attempts.
            private List<Long> fetchCountList = new ArrayList<>();

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                fetchCountList.clear();
                // Three checks in all, at about 5 s, 10 s and 20 s after the start (5, 5 + 5, 5 +
                // 5 + 10).
                fetchCountList.add(TimeUnit.SECONDS.toMillis(5));
                fetchCountList.add(TimeUnit.SECONDS.toMillis(5));
                fetchCountList.add(TimeUnit.SECONDS.toMillis(10));
                isGetAccountStatuses = false;
            }

            @Override
            protected Void doInBackground(Void... voids) {
                while (!isGetAccountStatuses && !fetchCountList.isEmpty()) {
                    try {
                        // An interrupt from cancel(true) ends the sleep early, and the isCancelled
                        // check below then stops the loop.
                        Thread.sleep(fetchCountList.get(0));
                    } catch (InterruptedException e) {
                        //do nothing
                    }

                    // The delay is removed before checkStatus runs, so an empty list marks the
                    // current attempt as the last one.
                    fetchCountList.remove(0);

                    if (isCancelled()) break;

                    if (!isActivityAlive() || !isFragmentActive()) {
                        cancel(true);
                        break;
                    }

                    // checkStatus only queues a request. Its callback sets isGetAccountStatuses
                    // later, so the loop may already be in its next sleep when that happens.
                    checkStatus(fetchCountList.isEmpty());
                }

                return null;
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                // Clearing mIsPolling lets a later startFetchAccountStatus begin a new poll.
                mIsPolling = false;
                this.isGetAccountStatuses = true;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                mAccountStatusFetchTask = null;
                mIsPolling = false;
            }

            // An empty, missing or non-success status counts as a failure only on the last
            // attempt; on earlier attempts the callback just returns and the loop tries again.
            private void checkStatus(final boolean isLastChecking) {
                RestClient.INSTANCE.getRestApiService().getAccountStatuses(mAccountModel.accountIdHash)
                                    .enqueue(new HandleRestCallback<AccountStatusModel>(getActivity()) {
                                        @Override
                                        public void onSuccess(final AccountStatusModel statusModel) {
                                            if (statusModel == null || statusModel.accountStatus == null || statusModel.accountStatus.isEmpty()) {
                                                if (isLastChecking) {
                                                    setFailureView();
                                                    isGetAccountStatuses = true;
                                                }

                                                return;
                                            }
                                            // Only the first status entry is checked, and it must
                                            // equal "success" exactly.
                                            if (!TextUtils.equals("success", statusModel.accountStatus.get(0).status)) {
                                                if (isLastChecking) {
                                                    setFailureView();
                                                    isGetAccountStatuses = true;
                                                }

                                                return;
                                            }

                                            // Once the status reports success, the detail is
                                            // fetched and applied in the same way as the
                                            // recent-request path in onViewCreated.
                                            subscribe(RestClient.INSTANCE.getRestApiService()
                                                    .getAccountDetailObservable(mAccountModel.showPath),
                                                      new HttpObserver<AccountShowModel>(getActivity()) {
                                                          @Override
                                                          protected void onComplete(final AccountShowModel accountShowModel) {
                                                              if (accountShowModel == null) {
                                                                  setFailureView();
                                                                  return;
                                                              }

                                                              mAccountShowModel = accountShowModel;
                                                              setUpdateView(false);
                                                              BusHolder.post(new ServiceDetailFragment.AccountUpdateEvent(accountShowModel));
                                                          }

                                                          @Override
                                                          protected void onError(final ErrorResponseModel errorResponseModel) {
                                                              setFailureView();
                                                          }
                                                      });

                                            // This is set as soon as the detail request is
                                            // subscribed, whatever that request returns, so no
                                            // further status checks start.
                                            isGetAccountStatuses = true;
                                        }

                                        @Override
                                        public void onFailure(final RestError restError) {
                                            // The base callback's own error handling runs first;
                                            // the failure view appears only on the last attempt.
                                            super.onFailure(restError);

                                            if (isLastChecking) {
                                                setFailureView();
                                                isGetAccountStatuses = true;
                                            }
                                        }
                                    });
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
