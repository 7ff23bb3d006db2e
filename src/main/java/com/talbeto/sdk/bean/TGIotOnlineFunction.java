/*
 * Extends TGIotFunction with one online flag, which defaults to false.
 */
package com.talbeto.sdk.bean;

/**
 * IoT online state.
 */
public class TGIotOnlineFunction extends TGIotFunction {
    private boolean online;

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
