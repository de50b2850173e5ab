package com.bralator.android.rest;

public class RestError {
    /** The HTTP status, or 0 when there was no response. */
    public final int status;
    public final String message;

    public RestError(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
