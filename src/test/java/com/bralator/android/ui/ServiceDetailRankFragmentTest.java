/*
 * Drives ServiceDetailActivity's rank view against a MockWebServer whose answers the tests switch
 * through static fields: the queue result, the account status and the detail response code. The
 * server records each request's method and path, so tests assert the exact sequence: with no
 * recent fetch, a POST to the aggregation queue, a status poll and then the detail GET; with a
 * fetch one minute earlier, only the detail GET. Tests also cover the texts shown, the tutorial
 * balloon, the Custom Tab opened from the rank, stopping the poll when the screen is left, and the
 * toast and placeholders on each failure.
 */
package com.bralator.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.bralator.android.app.R;
import com.bralator.android.core.MfPreferences;
import com.bralator.android.manager.AllServiceColorHolder;
import com.bralator.android.ui.activity.ServiceDetailActivity;
import com.bralator.android.ui.fragment.BaseServiceDetailItemFragment;
import com.bralator.android.ui.viewmodel.ServiceAccountViewModel;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceDetailRankFragmentTest {
    /**
     * Rank 3, with 5 of 7 free ATM uses left and 4 of 7 free transfers left; the screen shows what
     * is left over the total, as 5/7 and 4/7.
     */
    private static final String DETAIL = "{\"account\":{\"last_succeeded_at\":\"2026/12/01 09:30\"},\"account_misc\":"
            + "{\"rank\":{\"title\":\"スマプロランク\",\"rank\":\"3\",\"free_atm_fee\":7,\"rest_free_atm_fee\":5,"
            + "\"free_transfer_fee\":7,\"rest_free_transfer_fee\":4}}}";
    /**
     * Written on the server's thread and read on the test thread, hence a copy-on-write list and
     * volatile fields.
     */
    private static final List<String> requests = new CopyOnWriteArrayList<>();
    private static volatile String queueResult;
    private static volatile String status;
    private static volatile int detailCode;

    @BeforeClass
    public static void startServer() throws IOException {
        final MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request.getMethod() + " " + request.getPath());
                // A null queueResult answers 404, and any other value answers 200 with that
                // result, so "ok", "ng" and a missing queue can each be tried.
                if (request.getPath().endsWith("/aggregation_queue")) {
                    return queueResult == null ? json(404, "{}") : json(200, "{\"result\":\"" + queueResult + "\"}");
                }
                if (request.getPath().startsWith("/api/v1/account_statuses")) {
                    return json(200, "{\"account_status\":[{\"status\":\"" + status + "\"}]}");
                }
                // Every other path, meaning the detail GET, answers detailCode, with the detail
                // body only on 200.
                return json(detailCode, detailCode == 200 ? DETAIL : "{}");
            }
        });
        server.start();
        // The server's root URL is put in the api.base.url system property once, before any test
        // opens an activity.
        System.setProperty("api.base.url", server.url("/").toString());
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setBody(body);
    }

    /**
     * Each test starts on the success path: queue ok, status success, detail 200, and an empty
     * request log.
     */
    @Before
    public void setUp() {
        requests.clear();
        queueResult = "ok";
        status = "success";
        detailCode = 200;
    }

    /**
     * The account's paths match the server's routes; setup takes the activity through create,
     * start and resume.
     */
    private static ActivityController<ServiceDetailActivity> open() {
        final ServiceAccountViewModel account = new ServiceAccountViewModel();
        account.serviceType = "";
        account.accountIdHash = "a1b2c3";
        account.showPath = "/api/v1/accounts/a1b2c3";
        account.aggregationQueuePath = "/api/v1/accounts/a1b2c3/aggregation_queue";
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class)
                .putExtra(BaseServiceDetailItemFragment.ARG_SERVICE_ACCOUNT, account);
        return Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup();
    }

    /**
     * Sleeps in 100 ms steps and idles the main looper after each one, so work posted from the
     * network threads runs.
     */
    private static void idle(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ServiceDetailActivity openAndWait() throws InterruptedException {
        final ServiceDetailActivity activity = open().get();
        final View spinner = activity.findViewById(R.id.service_atm_update);
        // Waits at most 300 steps, about 30 seconds, for the ATM spinner to leave VISIBLE.
        for (int i = 0; i < 300 && spinner.getVisibility() == View.VISIBLE; i++) {
            idle(1);
        }
        return activity;
    }

    private static String text(ServiceDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstOpenQueuesPollsAndShowsTheRank() throws InterruptedException {
        final long before = System.currentTimeMillis();
        final ServiceDetailActivity activity = openAndWait();

        assertEquals(Arrays.asList("POST /api/v1/accounts/a1b2c3/aggregation_queue",
                "GET /api/v1/account_statuses?account_id_hash=a1b2c3", "GET /api/v1/accounts/a1b2c3"), requests);
        // The stored fetch time must be at or after this test's start.
        assertTrue(MfPreferences.getLong("PREF_KEY_RANK_GET_TIME", 0L) >= before);
        assertEquals("ランク3", text(activity, R.id.service_monthly_ranking));
        assertEquals("5/7", text(activity, R.id.service_atm_num_count));
        assertEquals("4/7", text(activity, R.id.service_other_num_count));
        assertEquals("最終更新日時：2026/12/01 09:30", text(activity, R.id.service_last_update_date));
        assertEquals("スマプロランク", text(activity, R.id.service_detail_title));
        // The text names this month and the month two before it: (month + 9) % 12 + 1 gives 11 for
        // January and 1 for March.
        final int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        assertEquals(month + "月のランク（" + ((month + 9) % 12 + 1) + "月のご利用実績で判定）",
                text(activity, R.id.service_use_num_text));

        final View balloon = activity.findViewById(R.id.service_balloon_tutorial);
        assertEquals(View.VISIBLE, balloon.getVisibility());
        click(balloon);
        assertEquals(View.GONE, balloon.getVisibility());
    }

    @Test
    public void withinTenMinutesOnlyReloadsTheDetailAndTheRankOpensTheBankPage() throws InterruptedException {
        // A fetch time one minute old skips the queue and the poll, and the seen flag keeps the
        // balloon hidden.
        MfPreferences.setLong("PREF_KEY_RANK_GET_TIME", System.currentTimeMillis() - 60_000);
        MfPreferences.setBoolean("PREF_KEY_RANK_BALLON_TUTORIAL", true);
        final ServiceDetailActivity activity = openAndWait();

        assertEquals(Arrays.asList("GET /api/v1/accounts/a1b2c3"), requests);
        assertEquals("ランク3", text(activity, R.id.service_monthly_ranking));
        assertEquals("4/7", text(activity, R.id.service_other_num_count));
        assertEquals(View.GONE, activity.findViewById(R.id.service_balloon_tutorial).getVisibility());

        // Tapping the rank area starts a Custom Tab on a fixed page.
        click(activity.findViewById(R.id.rank_layout_wrapper));
        final Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.netbk.co.jp/sp/NBGate/p900501CT/PD/smartprogram_03", tab.getDataString());
        // The toolbar colour must be service 2's local colour.
        assertEquals(AllServiceColorHolder.getLocalColorByServiceId(2),
                tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
    }

    @Test
    public void leavingWhilePollingStopsThePoll() throws InterruptedException {
        // A running status keeps the app polling.
        status = "running";
        final ActivityController<ServiceDetailActivity> controller = open();
        idle(20);
        // The activity is torn down about two seconds in, then the test waits six more seconds.
        controller.pause().stop().destroy();
        idle(60);
        // Only the POST is recorded, so no status poll or detail GET went out.
        assertEquals(Arrays.asList("POST /api/v1/accounts/a1b2c3/aggregation_queue"), requests);
    }

    /**
     * On failure the screen shows the retry toast, dashes for the rank and both counts, and an
     * INVISIBLE refresh icon for other banks.
     */
    private static void assertFailureView(ServiceDetailActivity activity) {
        assertEquals(activity.getString(R.string.service_item_aggre_failed_check_again), ShadowToast.getTextOfLatestToast());
        assertEquals("ランク--", text(activity, R.id.service_monthly_ranking));
        assertEquals("--/--", text(activity, R.id.service_atm_num_count));
        assertEquals("--/--", text(activity, R.id.service_other_num_count));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.service_other_bank_update).getVisibility());
    }

    @Test
    public void failuresShowAToastAndPlaceholders() throws InterruptedException {
        // An "ng" result and a 404 from the queue both fail before any poll.
        queueResult = "ng";
        assertFailureView(openAndWait());
        ShadowToast.reset();
        queueResult = null;
        assertFailureView(openAndWait());
        // Each of the two openings sends only its queue POST, hence two requests.
        assertEquals(2, requests.size());

        ShadowToast.reset();
        // A fetch time of now skips the queue, so the third request is the failing detail GET.
        MfPreferences.setLong("PREF_KEY_RANK_GET_TIME", System.currentTimeMillis());
        detailCode = 500;
        assertFailureView(openAndWait());
        assertEquals("GET /api/v1/accounts/a1b2c3", requests.get(2));

        ShadowToast.reset();
        requests.clear();
        // With the fetch time at 0 the queue is used again, and the status stays running.
        MfPreferences.setLong("PREF_KEY_RANK_GET_TIME", 0L);
        queueResult = "ok";
        status = "running";
        final ServiceDetailActivity activity = openAndWait();
        assertFailureView(activity);
        assertEquals(4, requests.size());
        // The four requests hold no detail GET, so the screen fails without ever fetching the
        // detail.
        assertFalse(requests.contains("GET /api/v1/accounts/a1b2c3"));
    }
}
