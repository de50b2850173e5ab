/*
 * Pins down the single app group that ForXAppConfigManager returns: one app config with its type
 * and name, one target service filling every role list, the home card's link and logo, and the
 * ordered list of pre-registered services. It ends by showing that the group's config list accepts
 * an added entry, and then removes that entry.
 */
package com.bralator.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bralator.android.app.R;
import com.bralator.android.ui.activity.CorporateMenuActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForXAppConfigManagerTest {
    @Test
    public void appGroupHoldsTheBankConfigAndCanGrow() {
        String bank = ForXAppConfigManager.FORX_APP_NAME;
        ForXAppGroupConfig group = ForXAppConfigManager.getAppGroup();
        assertEquals(bank, group.name);
        assertEquals(1, group.appConfigs.size());
        ForXAppConfig config = group.appConfigs.get(0);
        assertEquals(10001, config.type);
        assertEquals(bank, config.name);
        ForXAppConfig.TargetServiceModel sbi = config.targetServices.get(0);
        assertEquals(2, sbi.serviceId);
        assertEquals(bank, sbi.name);
        // Each of the four role lists must equal a list holding only the first target service.
        for (List<ForXAppConfig.TargetServiceModel> role : Arrays.asList(config.targetServices,
                config.showServices, config.unlimitedServices, config.orderedServices)) {
            assertEquals(Collections.singletonList(sbi), role);
        }
        assertEquals(bank, config.homeAggregationCardLinkInfo.name);
        assertSame(CorporateMenuActivity.class, config.homeAggregationCardLinkInfo.activityClass);
        assertEquals(R.drawable.home_logo_icon, config.homeAggregationCardLogoImageResId);
        // The pre-registered service ids must come in exactly this order.
        int[] ids = {2, 5, 101, 138, 71, 4001};
        assertEquals(ids.length, config.preRegServices.size());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], config.preRegServices.get(i).serviceId);
            // Only index 0, service 2 (the same id as the target service), starts checked.
            assertEquals(i == 0, config.preRegServices.get(i).checked);
        }
        assertEquals(bank, config.preRegServices.get(0).name);

        // The added entry is the same config again, so removing index 1 drops the duplicate and
        // leaves the original at index 0.
        group.appConfigs.add(config);
        assertEquals(2, group.appConfigs.size());
        group.appConfigs.remove(1);
    }
}
