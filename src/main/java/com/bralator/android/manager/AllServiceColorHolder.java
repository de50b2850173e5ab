package com.bralator.android.manager;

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
        // The bank's service id.
        LOCAL_COLORS.put(2, 0xFF0A4AA0);
    }

    public static int getLocalColorByServiceId(Integer serviceId) {
        final Integer color = LOCAL_COLORS.get(serviceId);
        return color != null ? color : DEFAULT_COLOR;
    }
}
