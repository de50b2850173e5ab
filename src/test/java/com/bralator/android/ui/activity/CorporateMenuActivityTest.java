/*
 * Robolectric tests that build CorporateMenuActivity fresh before each test, check that the two
 * link labels show their string resources, and click each link frame to inspect the Intent the
 * activity then started. Both click tests read that Intent back from the activity's shadow, so
 * each expects exactly one launch per click.
 */
package com.bralator.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.bralator.android.app.R;
import com.bralator.android.common.ForXAppConfigManager;
import com.bralator.android.manager.AllServiceColorHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CorporateMenuActivityTest {
    private CorporateMenuActivity activity;

    @Before
    public void open() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // the helpers call findViewById.
        activity = Robolectric.buildActivity(CorporateMenuActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Returns null if the click started nothing, which makes the callers fail with a
        // NullPointerException rather than an assertion message.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsBothLinks() {
        assertEquals(activity.getString(R.string.corporate_menu_link_app), text(R.id.textLinkApp));
        assertEquals(activity.getString(R.string.corporate_menu_link_hp), text(R.id.textLinkHp));
    }

    @Test
    public void appLinkSearchesTheStoreForTheBank() {
        Intent intent = click(R.id.frameLinkApp);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The app name is percent-encoded with Uri.encode, so a name containing spaces still
        // yields a valid store search query.
        assertEquals(Uri.parse("market://search?q=" + Uri.encode(ForXAppConfigManager.FORX_APP_NAME)),
                intent.getData());
    }

    @Test
    public void homepageLinkOpensACustomTabInTheBankColour() {
        Intent intent = click(R.id.frameLinkHp);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://www.netbk.co.jp/"), intent.getData());
        // CustomTabsIntent always puts the EXTRA_SESSION key, even with a null session, so its
        // presence shows that a custom tab was requested.
        assertTrue(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        // The default of 0 makes an absent toolbar colour fail the check, unless the expected
        // colour is itself 0.
        assertEquals(AllServiceColorHolder.getLocalColorByServiceId(2),
                intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
    }
}
