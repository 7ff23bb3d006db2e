// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by the registry;
// written from the app's callers (only the members they use).
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or the right of the chart. */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /** Percent of the data range left free above the highest value. */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled();
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        float range = Math.abs(max - min);
        mAxisMinimum = mCustomAxisMin ? mAxisMinimum : min - (range / 100f) * mSpacePercentBottom;
        mAxisMaximum = mCustomAxisMax ? mAxisMaximum : max + (range / 100f) * mSpacePercentTop;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
        computeAxisValues(mAxisMinimum, mAxisMaximum);
    }
}
