/*
 * Opens the service-detail screen for one account, waits until its loading has ended, and then
 * prints each watched text view, followed by the corporate menu's two link texts. Both screens
 * come from real activities that Robolectric builds through setup, so all requests and layout work
 * run as they would in the app.
 */
package com.bralator.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bralator.android.app.R;
import com.bralator.android.ui.activity.CorporateMenuActivity;
import com.bralator.android.ui.activity.ServiceDetailActivity;
import com.bralator.android.ui.fragment.BaseServiceDetailItemFragment;
import com.bralator.android.ui.viewmodel.ServiceAccountViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: opens the service-detail screen for an account of the stand-in API server
 * (system properties api.base.url and account, default a1b2c3) and the corporate menu, and prints
 * what each screen shows once its loading has ended. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreens {
    @Test
    public void start() throws InterruptedException {
        final String hash = System.getProperty("account", "a1b2c3");
        final ServiceAccountViewModel account = new ServiceAccountViewModel();
        account.serviceType = "";
        account.accountIdHash = hash;
        // Both paths are built from the hash, so changing the account property moves every request
        // at once; the default gives /api/v1/accounts/a1b2c3 and the same path with
        // /aggregation_queue added.
        account.showPath = "/api/v1/accounts/" + hash;
        account.aggregationQueuePath = "/api/v1/accounts/" + hash + "/aggregation_queue";
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class)
                .putExtra(BaseServiceDetailItemFragment.ARG_SERVICE_ACCOUNT, account);
        final ServiceDetailActivity detail = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().get();
        final View atmSpinner = detail.findViewById(R.id.service_atm_update);
        // Polls at most 300 times at 100 ms, about 30 seconds, while the ATM spinner stays
        // visible. Each pass idles the main looper so that results posted from background threads
        // reach the views. The spinner leaving VISIBLE is taken as the end of loading, whether it
        // succeeded or failed.
        for (int i = 0; i < 300 && atmSpinner.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== ServiceDetailActivity, account " + hash);
        for (int id : new int[]{R.id.service_detail_title, R.id.service_use_num_text, R.id.service_monthly_ranking,
                R.id.service_balloon_tutorial, R.id.service_atm_num_count, R.id.service_other_num_count,
                R.id.service_last_update_date}) {
            print(detail.findViewById(id));
        }
        // Failures show up as a toast, so the latest toast's text is printed too.
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        // The menu is printed straight after it is built, with no wait.
        final CorporateMenuActivity menu = Robolectric.buildActivity(CorporateMenuActivity.class).setup().get();
        System.out.println("== CorporateMenuActivity");
        print(menu.findViewById(R.id.textLinkApp));
        print(menu.findViewById(R.id.textLinkHp));
    }

    /**
     * Prints the id's resource entry name rather than its number; INVISIBLE and GONE views both
     * print as hidden.
     */
    private static void print(TextView view) {
        System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
                + (view.getVisibility() == View.VISIBLE ? view.getText() : "(hidden)"));
    }
}
