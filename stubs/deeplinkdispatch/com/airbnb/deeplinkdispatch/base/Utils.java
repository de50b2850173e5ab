/*
 * Stand-in for the DeepLinkDispatch library's base.Utils, with only the members this app calls.
 * It goes with the stand-in BaseRegistry, since the served deeplinkdispatch-base has no
 * BaseRegistry(byte[], String[]) constructor.
 */
package com.airbnb.deeplinkdispatch.base;

import java.nio.charset.StandardCharsets;

public final class Utils {

    /**
     * Joins the chunks of a match index and returns them as bytes, one byte per char
     * (ISO-8859-1).
     */
    public static byte[] readMatchIndexFromStrings(String[] strings) {
        StringBuilder joined = new StringBuilder();
        for (String s : strings) {
            joined.append(s);
        }
        return joined.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
