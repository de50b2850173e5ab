/*
 * Result of a POST. isOk is true only for exactly "ok", and false for null.
 */
package com.bralator.android.model;

public class CommonResultModel {
    public String result;

    public boolean isOk() {
        return "ok".equals(result);
    }
}
