/*
 * Extends TGIotFunction with one on/off flag, which defaults to false.
 */
package com.talbeto.sdk.bean;

/**
 * IoT on/off function.
 */
public class TGIotSwitchFunction extends TGIotFunction {
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
