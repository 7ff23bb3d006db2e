// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by the registry;
// written from the app's callers (only the members they use).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        mHighLightColor = Color.rgb(0, 0, 0);
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }

    public void setBarShadowColor(int color) {
        mBarShadowColor = color;
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    @Override
    public boolean isStacked() {
        for (BarEntry e : mEntries) {
            if (e.getYVals() != null && e.getYVals().length > 1) return true;
        }
        return false;
    }
}
