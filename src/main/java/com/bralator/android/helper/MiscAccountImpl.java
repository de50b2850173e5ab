/*
 * Supplies the rank title and rank detail fragment for an account service. getAccountMiscTitle
 * reads the title from the account's misc rank data only when both models are present and the
 * service type matches. getForXServiceFragment returns a new ServiceDetailRankFragment on each
 * call.
 */
package com.bralator.android.helper;

import android.text.TextUtils;

import com.bralator.android.core.ForSSNBPreferences;
import com.bralator.android.core.MfPreferences;
import com.bralator.android.model.AccountShowModel;
import com.bralator.android.ui.ServiceDetailRankFragment;
import com.bralator.android.ui.fragment.BaseServiceDetailItemFragment;
import com.bralator.android.ui.viewmodel.ServiceAccountViewModel;

public class MiscAccountImpl implements MiscAccountHelper {
    @Override public String getAccountMiscTitle(ServiceAccountViewModel serviceAccount, AccountShowModel accountShowModel) {
        if (serviceAccount != null && accountShowModel != null && TextUtils.equals("", serviceAccount.serviceType)) {
            if (accountShowModel.accountMisc != null && accountShowModel.accountMisc.rank != null) {
                // The rank balloon tutorial preference picks the branch; it reads as false when
                // the key was never stored.
                if (!MfPreferences.getBoolean(ForSSNBPreferences.PREF_KEY_RANK_BALLON_TUTORIAL, false)) {
                    return accountShowModel.accountMisc.rank.title + "";
                } else {
                    return accountShowModel.accountMisc.rank.title;
                }
            }
        }
        // Reached when either model is null, the service type differs, or there is no misc rank.
        return null;
    }

    @Override public BaseServiceDetailItemFragment getForXServiceFragment() {
        return new ServiceDetailRankFragment();
    }
}
