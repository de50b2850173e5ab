package com.bralator.android.manager;

import com.bralator.android.common.ForXAppConfigManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Service colours known to the app itself, as opaque ARGB ints.
 */
public class AllServiceColorHolder {
    /** Neutral grey for a service that is not in the table. */
    private static final int DEFAULT_COLOR = 0xFF9E9E9E;
    private static final Map<Integer, Integer> LOCAL_COLORS = new HashMap<>();

    static {
        LOCAL_COLORS.put(ForXAppConfigManager.FORX_APP_SERVICE_ID, 0xFF0A4AA0);
    }

    public static int getLocalColorByServiceId(Integer serviceId) {
        final Integer color = LOCAL_COLORS.get(serviceId);
        return color != null ? color : DEFAULT_COLOR;
    }
}
