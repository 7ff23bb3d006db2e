/*
 * Extends TGIotFunction with four ints that describe a bounded value: its limits, its step and its
 * current setting.
 */
package com.talbeto.sdk.bean;

/**
 * IoT function with a value in a range.
 */
public class TGIotFluctuateFunction extends TGIotFunction {
    private int maxValue;
    private int minValue;
    private int stepValue;
    /**
     * No setter checks anything, so currentValue may lie outside minValue to maxValue or off the
     * step grid. For example, min 16, max 30 and step 2 give the settings 16, 18 and so on up to
     * 30.
     */
    private int currentValue;

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getStepValue() {
        return stepValue;
    }

    public void setStepValue(int stepValue) {
        this.stepValue = stepValue;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }
}
