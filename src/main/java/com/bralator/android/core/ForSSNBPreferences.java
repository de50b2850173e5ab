/*
 * Gathers three key strings, each spelled exactly like its own constant name, for other code to
 * store and read values under.
 */
package com.bralator.android.core;

public class ForSSNBPreferences {
    public static final String PREF_KEY_FREE_ATM_FEE_CARD_OPEN = "PREF_KEY_FREE_ATM_FEE_CARD_OPEN";
    public static final String PREF_KEY_RANK_GET_TIME = "PREF_KEY_RANK_GET_TIME";
    public static final String PREF_KEY_RANK_BALLON_TUTORIAL = "PREF_KEY_RANK_BALLON_TUTORIAL";
}
