/*
 * Checks that the generated binding classes for the rank fragment and the corporate menu hold the
 * very view objects their layouts inflate, that inflating with a parent attaches to it, and that
 * bind names the view it can't find. Every layout is inflated through one inflater whose context
 * is a set-up CorporateMenuActivity, so the app's theme and resources apply.
 */
package com.bralator.android.app.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.bralator.android.app.R;
import com.bralator.android.ui.activity.CorporateMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {
    /**
     * JUnit makes a new instance for each test, so each test builds its own activity and inflater.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            Robolectric.buildActivity(CorporateMenuActivity.class).setup().get());

    /**
     * Takes pairs of a bound view followed by its id, and for each pair findViewById on the root
     * must return that same object. An odd count throws on the last pair, because index i + 1 is
     * past the end.
     */
    private static void assertViews(View root, Object... viewThenId) {
        for (int i = 0; i < viewThenId.length; i += 2) {
            assertSame(root.findViewById((Integer) viewThenId[i + 1]), viewThenId[i]);
        }
    }

    @Test
    public void bindingsHoldTheirLayoutsViews() {
        FragmentServiceDetailRankBinding rank = FragmentServiceDetailRankBinding.inflate(inflater);
        // The class is compared exactly, so a subclass of NestedScrollView at the root would also
        // fail.
        assertSame(NestedScrollView.class, rank.getRoot().getClass());
        assertViews(rank.getRoot(), rank.rankLayoutWrapper, R.id.rank_layout_wrapper,
                rank.serviceAtmNumCount, R.id.service_atm_num_count,
                rank.serviceAtmNumView, R.id.service_atm_num_view,
                rank.serviceAtmUpdate, R.id.service_atm_update,
                rank.serviceBalloonTutorial, R.id.service_balloon_tutorial,
                rank.serviceLastUpdateDate, R.id.service_last_update_date,
                rank.serviceMonthlyRanking, R.id.service_monthly_ranking,
                rank.serviceOtherBankUpdate, R.id.service_other_bank_update,
                rank.serviceOtherNumCount, R.id.service_other_num_count,
                rank.serviceOtherNumView, R.id.service_other_num_view,
                rank.serviceUseNumText, R.id.service_use_num_text);

        FragmentCorporateMenuBinding menu = FragmentCorporateMenuBinding.inflate(inflater);
        assertSame(ScrollView.class, menu.getRoot().getClass());
        assertViews(menu.getRoot(), menu.frameLinkApp, R.id.frameLinkApp,
                menu.frameLinkHp, R.id.frameLinkHp, menu.imgLinkApp, R.id.imgLinkApp,
                menu.imgLinkHp, R.id.imgLinkHp, menu.textLinkApp, R.id.textLinkApp,
                menu.textLinkHp, R.id.textLinkHp);

        FrameLayout parent = new FrameLayout(inflater.getContext());
        // With attachToParent set to true, the inflated root is added to parent, so its parent is
        // that same FrameLayout.
        assertSame(parent, FragmentCorporateMenuBinding.inflate(inflater, parent, true).getRoot().getParent());
    }

    @Test
    public void bindNamesTheMissingView() {
        View root = FragmentCorporateMenuBinding.inflate(inflater).getRoot();
        // Taking textLinkHp out of its parent before bind makes the binding's lookup of that id
        // fail.
        View text = root.findViewById(R.id.textLinkHp);
        ((ViewGroup) text.getParent()).removeView(text);
        // The failure must come as a NullPointerException, and its message is checked as well.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> FragmentCorporateMenuBinding.bind(root));
        // The message must end with the missing view's entry name after a slash, so the name is
        // tested and not only the exception type.
        assertTrue(e.getMessage(), e.getMessage().endsWith("/textLinkHp"));
    }
}
