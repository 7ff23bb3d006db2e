// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by the registry;
// written from the app's callers (only the members they use).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 2.5f;
    private List<Integer> mCircleColors = new ArrayList<>();
    private float mCircleRadius = 8f;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private int mCircleHoleColor = Color.WHITE;
    private boolean mDrawFilled = false;
    private int mFillColor = Color.rgb(140, 234, 255);
    private int mFillAlpha = 85;
    private boolean mDrawVerticalHighlight = true;
    private boolean mDrawHorizontalHighlight = true;
    private float mHighlightLineWidth = Utils.convertDpToPixel(0.5f);

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    /** In dp, kept between 0.2 and 10. */
    public void setLineWidth(float width) {
        if (width < 0.2f) width = 0.2f;
        if (width > 10f) width = 10f;
        mLineWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        // A radius below 1 is dropped silently here, while the library also drops it but logs an
        // error.
        if (radius >= 1f) mCircleRadius = Utils.convertDpToPixel(radius);
    }

    @Override
    public int getCircleColor(int index) {
        // The index wraps round the colour list, so index 3 with two colours gives the second
        // colour. The library reads the index directly and throws past the end.
        return mCircleColors.get(index % mCircleColors.size());
    }

    public void setCircleColor(int color) {
        mCircleColors.clear();
        mCircleColors.add(color);
    }

    public void setCircleColors(int... colors) {
        mCircleColors = new ArrayList<>();
        for (int c : colors) mCircleColors.add(c);
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public int getCircleHoleColor() {
        return mCircleHoleColor;
    }

    public void setCircleHoleColor(int color) {
        mCircleHoleColor = color;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    @Override
    public int getFillAlpha() {
        return mFillAlpha;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    @Override
    public boolean isVerticalHighlightIndicatorEnabled() {
        return mDrawVerticalHighlight;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        mDrawVerticalHighlight = enabled;
    }

    @Override
    public boolean isHorizontalHighlightIndicatorEnabled() {
        return mDrawHorizontalHighlight;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlight = enabled;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        mDrawVerticalHighlight = enabled;
        mDrawHorizontalHighlight = enabled;
    }

    @Override
    public float getHighlightLineWidth() {
        return mHighlightLineWidth;
    }

    /** In dp. */
    public void setHighlightLineWidth(float width) {
        mHighlightLineWidth = Utils.convertDpToPixel(width);
    }
}
