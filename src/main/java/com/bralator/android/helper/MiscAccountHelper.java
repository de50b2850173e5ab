package com.bralator.android.helper;

import com.bralator.android.model.AccountShowModel;
import com.bralator.android.ui.fragment.BaseServiceDetailItemFragment;
import com.bralator.android.ui.viewmodel.ServiceAccountViewModel;

/**
 * What the service detail screen asks of the app's flavour: its title and the screen shown
 * inside it.
 */
public interface MiscAccountHelper {
    String getAccountMiscTitle(ServiceAccountViewModel serviceAccount, AccountShowModel accountShowModel);

    BaseServiceDetailItemFragment getForXServiceFragment();
}
