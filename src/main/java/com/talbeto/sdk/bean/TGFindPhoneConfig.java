/*
 * Carries a find-phone switch and a timeout through plain accessors; they default to false and 0
 * until set.
 */
package com.talbeto.sdk.bean;

/**
 * Find-phone switch and ring time.
 */
public class TGFindPhoneConfig {
    private boolean enable;
    private int timeout;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
