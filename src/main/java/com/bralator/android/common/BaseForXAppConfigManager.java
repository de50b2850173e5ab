package com.bralator.android.common;

/** Common base of the per-bank ForX app configuration managers. */
public abstract class BaseForXAppConfigManager {
}
