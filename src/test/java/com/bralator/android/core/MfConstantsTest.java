/*
 * Checks the sizes of MfConstants' lookup maps, that every category icon resolves to a drawable,
 * and that each asset's fill colour has the same RGB as its line colour but is not fully opaque.
 * It also checks which flavour flags are set and that the API host is on the domain white list; a
 * second test only builds the deep-link registry.
 */
package com.bralator.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bralator.android.deeplink.AppDeepLinkModuleRegistry;
import com.bralator.android.util.NetUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MfConstantsTest {
    @Test
    public void mapsResolveAndFlavourIsForX() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(13, MfConstants.ASSET_CLASS_NAME.size());
        assertEquals(19, MfConstants.CATEGORY_ICON.size());
        for (int icon : MfConstants.CATEGORY_ICON.values()) {
            assertNotNull(context.getDrawable(icon));
        }
        assertEquals(13, MfConstants.ASSET_COLOR.size());
        assertEquals(MfConstants.ASSET_COLOR.keySet(), MfConstants.ASSET_FILL_COLOR.keySet());
        for (String key : MfConstants.ASSET_COLOR.keySet()) {
            int line = context.getColor(MfConstants.ASSET_COLOR.get(key));
            int fill = context.getColor(MfConstants.ASSET_FILL_COLOR.get(key));
            // Masking with 0xFFFFFF drops alpha, so a line of 0xFF3366CC and a fill of 0x403366CC
            // both give 0x3366CC; only alpha may differ.
            assertEquals(key, line & 0xFFFFFF, fill & 0xFFFFFF);
            // The unsigned shift brings alpha down to the low byte, so an opaque fill (0xFF)
            // fails.
            assertTrue(key, fill >>> 24 < 0xFF);
        }
        assertFalse(MfConstants.isSN());
        assertTrue(MfConstants.isForX());
        // The host that NetUtils gives, with no scheme, must be an exact entry in the white list.
        assertTrue(MfConstants.MF_DOMAINS_WHITE_LIST.contains(NetUtils.getApiEndPoint()));
    }

    @Test
    public void deepLinkRegistryConstructs() {
        assertNotNull(new AppDeepLinkModuleRegistry());
    }
}
