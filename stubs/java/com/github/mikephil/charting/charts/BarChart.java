// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by the registry;
// written from the app's callers (only the members they use).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Vertical bars, getBarWidth() x units wide, centred on each entry's x. */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean mFitBars = false;
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Widens the x range by half a bar on each side so the outer bars are not cut. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        if (mFitBars) {
            float half = mData.getBarWidth() / 2f;
            mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            YAxis.AxisDependency axis = set.getAxisDependency();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = xToPixel(e.getX() - half);
                float right = xToPixel(e.getX() + half);
                if (mDrawBarShadow) {
                    mRenderPaint.setColor(set.getBarShadowColor());
                    canvas.drawRect(left, mViewPortHandler.contentTop(), right, mViewPortHandler.contentBottom(), mRenderPaint);
                }
                float[] vals = e.getYVals();
                if (vals != null && vals.length > 1) {
                    float pos = 0f, neg = 0f;
                    for (int k = 0; k < vals.length; k++) {
                        float v = vals[k];
                        float from = v >= 0 ? pos : neg;
                        float to = from + v;
                        if (v >= 0) pos = to; else neg = to;
                        mRenderPaint.setColor(set.getColor(k));
                        drawBar(canvas, left, right, yToPixel(from, axis), yToPixel(to, axis));
                    }
                } else {
                    mRenderPaint.setColor(set.getColor(i));
                    drawBar(canvas, left, right, yToPixel(0f, axis), yToPixel(e.getY(), axis));
                }
            }
        }
    }

    private void drawBar(Canvas canvas, float left, float right, float y1, float y2) {
        canvas.drawRect(left, Math.min(y1, y2), right, Math.max(y1, y2), mRenderPaint);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        if (mDrawValueAboveBar) {
            super.drawValues(canvas);
            return;
        }
        // With values inside the bars, this stub puts each label one text height below the value's
        // end, negative bars included, and draws them however many entries are visible;
        // MPAndroidChart adds a small offset, places labels of negative bars differently and skips
        // values when too many entries are visible.
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) continue;
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float px = xToPixel(e.getX());
                float py = yToPixel(e.getY(), set.getAxisDependency()) + mValuePaint.getTextSize();
                if (mViewPortHandler.isInBounds(px, py)) canvas.drawText(formatValue(e.getY()), px, py, mValuePaint);
            }
        }
    }

    /** A translucent bar over each highlighted one. */
    @Override
    protected void drawHighlighted(Canvas canvas, Highlight[] indices) {
        float half = mData.getBarWidth() / 2f;
        for (Highlight h : indices) {
            IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            mHighlightPaint.setStyle(Paint.Style.FILL);
            int c = set.getHighLightColor();
            mHighlightPaint.setColor(Color.argb(set.getHighLightAlpha(), Color.red(c), Color.green(c), Color.blue(c)));
            YAxis.AxisDependency axis = set.getAxisDependency();
            // This stub always shades from zero to the highlight's y; for a stacked entry
            // MPAndroidChart shades only the highlighted segment, or the whole stack with full-bar
            // highlighting.
            float y1 = yToPixel(0f, axis), y2 = yToPixel(h.getY(), axis);
            canvas.drawRect(xToPixel(h.getX() - half), Math.min(y1, y2), xToPixel(h.getX() + half),
                    Math.max(y1, y2), mHighlightPaint);
        }
    }
}
