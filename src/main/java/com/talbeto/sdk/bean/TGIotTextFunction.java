/*
 * Extends TGIotFunction with one string, which is null until set.
 */
package com.talbeto.sdk.bean;

/**
 * IoT text function.
 */
public class TGIotTextFunction extends TGIotFunction {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
