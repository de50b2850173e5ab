package com.bralator.android.util;

import com.squareup.otto.Bus;

/**
 * The app's one event bus. It enforces the main thread, so register, unregister and post must
 * all be called there.
 */
public class BusHolder {
    private static final Bus BUS = new Bus();

    public static void register(Object object) {
        BUS.register(object);
    }

    public static void unregister(Object object) {
        BUS.unregister(object);
    }

    public static void post(Object event) {
        BUS.post(event);
    }
}
