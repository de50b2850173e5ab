/*
 * Stand-in for the DeepLinkDispatch library's BaseRegistry, with only the members this app calls.
 * The served deeplinkdispatch-base has no BaseRegistry(byte[], String[]) constructor.
 */
package com.airbnb.deeplinkdispatch;

public class BaseRegistry {

    protected final byte[] matchIndex;
    protected final String[] pathSegmentReplacementKeys;

    public BaseRegistry(byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        this.matchIndex = matchIndex;
        this.pathSegmentReplacementKeys = pathSegmentReplacementKeys;
    }
}
