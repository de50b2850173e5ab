/*
 * Retrofit interface of the app's API. The two Observable methods take a full path through @Url,
 * resolved against the client's base URL. getAccountStatuses returns a Call, so its caller runs it
 * with a callback.
 */
package com.bralator.android.rest;

import com.bralator.android.model.AccountShowModel;
import com.bralator.android.model.AccountStatusModel;
import com.bralator.android.model.CommonResultModel;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RestApiService {
    @GET
    Observable<AccountShowModel> getAccountDetailObservable(@Url String showPath);

    @POST
    Observable<CommonResultModel> postAggregationQueue(@Url String aggregationQueuePath);

    @GET("api/v1/account_statuses")
    Call<AccountStatusModel> getAccountStatuses(@Query("account_id_hash") String accountIdHash);
}
