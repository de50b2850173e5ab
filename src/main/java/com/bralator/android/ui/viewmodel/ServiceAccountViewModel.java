package com.bralator.android.ui.viewmodel;

import java.io.Serializable;

/**
 * One account of a service, passed between screens in a Bundle.
 */
public class ServiceAccountViewModel implements Serializable {
    public String serviceType;
    public String showPath;
    public String aggregationQueuePath;
    public String accountIdHash;
}
