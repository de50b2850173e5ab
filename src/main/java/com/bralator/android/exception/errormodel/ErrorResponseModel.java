package com.bralator.android.exception.errormodel;

public class ErrorResponseModel {
    /** The HTTP status, or 0 when there was no response. */
    public int status;
    public String message;
}
