/*
 * Plain pair of brightness level and mode ints; their ranges and the mode codes are not checked or
 * defined here.
 */
package com.talbeto.sdk.bean;

/**
 * Screen brightness level and mode.
 */
public class TGBrightnessConfig {
    private int level;
    private int mode;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
