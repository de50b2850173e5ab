/*
 * Builds one static app-group configuration at class load and hands that same instance to every
 * getAppGroup caller. initAppGroup wraps the list from createAppConfigs under the display name.
 * That list holds the single config from createAppConfigForSbi, which a builder fills with one
 * shared service model, a home card link and six pre-registration entries. The static field can
 * use the name and id constants while it is being initialized because they are compile-time
 * constants, already usable before the field is set.
 */
package com.bralator.android.common;

import com.bralator.android.app.R;
import com.bralator.android.ui.activity.CorporateMenuActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ForXAppConfigManager extends BaseForXAppConfigManager {

    public static final String FORX_APP_NAME = "住信SBIネット銀行";
    public static final int FORX_APP_SERVICE_ID = 2;
    public static final int FORX_APP_TYPE = 10001;

    /**
     * Assigned once during class initialization and never reassigned here, so getAppGroup keeps
     * returning this instance.
     */
    private static ForXAppGroupConfig sForXAppGroupOne = initAppGroup();

    public static ForXAppGroupConfig getAppGroup() {
        return sForXAppGroupOne;
    }

    private static ForXAppGroupConfig initAppGroup() {
        return new ForXAppGroupConfig(FORX_APP_NAME, createAppConfigs());
    }

    private static List<ForXAppConfig> createAppConfigs() {
        // Copying into an ArrayList gives a resizable list, unlike the fixed-size view
        // Arrays.asList returns.
        return new ArrayList<>(Arrays.asList(
                createAppConfigForSbi()
        ));
    }

    private static ForXAppConfig createAppConfigForSbi() {
        // The same service id and name reappear in the first pre-registration entry, so changing
        // either constant keeps both places in step.
        ForXAppConfig.TargetServiceModel sbiServiceModel = new ForXAppConfig.TargetServiceModel(
                FORX_APP_SERVICE_ID,
                FORX_APP_NAME,
                "B_S_SBI");

        // One service model fills the target, show, unlimited and ordered roles. Only the bank's
        // own pre-registration entry passes true.
        return ForXAppConfig.Builder.newInstance(FORX_APP_TYPE, FORX_APP_NAME)
                .addTargetService(sbiServiceModel)
                .addShowService(sbiServiceModel)
                .addUnlimitedService(sbiServiceModel)
                .addOrderedService(sbiServiceModel)
                .setHomeAggregationCardLinkInfo(new ForXAppConfig.ActivityLinkInfoModel(
                        FORX_APP_NAME,
                        CorporateMenuActivity.class))
                .setHomeAggregationCardLogoImageResId(R.drawable.home_logo_icon)
                .addPreRegService(new ForXAppConfig.PreRegistrationServiceModel(FORX_APP_SERVICE_ID, FORX_APP_NAME, "bank", true))
                .addPreRegService(new ForXAppConfig.PreRegistrationServiceModel(5, "SBI証券", "bank", false))
                .addPreRegService(new ForXAppConfig.PreRegistrationServiceModel(101, "SBIカード", "card", false))
                .addPreRegService(new ForXAppConfig.PreRegistrationServiceModel(138, "SBI FXトレード", "other", false))
                .addPreRegService(new ForXAppConfig.PreRegistrationServiceModel(71, "SBIベネフィットシステムズ", "other", false))
                .addPreRegService(new ForXAppConfig.PreRegistrationServiceModel(4001, "SBIソーシャルレンディング", "other", false))
                .get();
    }
}
