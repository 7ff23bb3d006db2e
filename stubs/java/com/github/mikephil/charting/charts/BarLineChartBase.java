// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by the registry;
// written from the app's callers (only the members they use).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Charts with an x axis and a left and right y axis. The whole axis range is always shown: the
 * stand-in has no zoom or pan, so the gesture switches are only kept.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected boolean mScaleEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mPinchZoom = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected float mMinOffset = 15f;

    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mGridPaint;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** Smallest space around the content, in dp. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    // ---- ranges and layout ----

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    protected void calculateOffsets() {
        float left = 0f, right = 0f, top = 0f, bottom = legendHeight();
        if (mAxisLeft.needsOffset()) left += requiredWidth(mAxisLeft);
        if (mAxisRight.needsOffset()) right += requiredWidth(mAxisRight);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            float labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q") + mXAxis.getYOffset() * 2f;
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) bottom += labelHeight;
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) top += labelHeight;
        }
        float min = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(
                Math.max(min, left + mExtraLeftOffset),
                Math.max(min, top + mExtraTopOffset),
                Math.max(min, right + mExtraRightOffset),
                Math.max(min, bottom + mExtraBottomOffset));
    }

    private float requiredWidth(YAxis axis) {
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        return Utils.calcTextWidth(mAxisLabelPaint, axis.getLongestLabel()) + axis.getXOffset() * 2f;
    }

    /** Pixel x of an x value. */
    public float xToPixel(float x) {
        float range = mXAxis.mAxisRange == 0f ? 1f : mXAxis.mAxisRange;
        return mViewPortHandler.contentLeft() + (x - mXAxis.mAxisMinimum) / range * mViewPortHandler.contentWidth();
    }

    /** Pixel y of a y value on the given axis. */
    public float yToPixel(float y, YAxis.AxisDependency axis) {
        YAxis a = getAxis(axis);
        float range = a.mAxisRange == 0f ? 1f : a.mAxisRange;
        return mViewPortHandler.contentBottom() - (y - a.mAxisMinimum) / range * mViewPortHandler.contentHeight();
    }

    // ---- drawing ----

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        calculateOffsets();
        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        if (mDrawBorders) canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);

        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        if (valuesToHighlight()) drawHighlighted(canvas, mIndicesToHighlight);
        canvas.restoreToCount(save);
        drawValues(canvas);
    }

    /** Draws the data sets inside the content rectangle. */
    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlighted(Canvas canvas, Highlight[] indices);

    /** Draws each value's number above it, for the data sets that ask for it. */
    protected void drawValues(Canvas canvas) {
        // MPAndroidChart skips drawing values once the data's entry count reaches the chart's
        // maximum visible count; this stub has no such limit and draws them for any number of
        // entries.
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) continue;
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            // The gap is a fixed 4.5 dp here, whereas MPAndroidChart's line renderer lifts each
            // value by about 1.75 times the set's circle radius.
            float gap = Utils.convertDpToPixel(4.5f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = xToPixel(e.getX());
                float py = yToPixel(e.getY(), set.getAxisDependency());
                if (!mViewPortHandler.isInBounds(px, py)) continue;
                canvas.drawText(formatValue(e.getY()), px, py - gap, mValuePaint);
            }
        }
    }

    protected void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        float top = mViewPortHandler.contentTop();
        float bottom = mViewPortHandler.contentBottom();
        float[] entries = mXAxis.mEntries;

        if (mXAxis.isDrawGridLinesEnabled()) {
            setupGridPaint(mXAxis);
            for (float v : entries) {
                float x = xToPixel(v);
                if (mViewPortHandler.isInBoundsX(x)) canvas.drawLine(x, top, x, bottom, mGridPaint);
            }
        }
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        if (mXAxis.isDrawAxisLineEnabled()) {
            setupAxisLinePaint(mXAxis);
            float l = mViewPortHandler.contentLeft(), r = mViewPortHandler.contentRight();
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE
                    || pos == XAxis.XAxisPosition.BOTH_SIDED) canvas.drawLine(l, top, r, top, mGridPaint);
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTTOM_INSIDE
                    || pos == XAxis.XAxisPosition.BOTH_SIDED) canvas.drawLine(l, bottom, r, bottom, mGridPaint);
        }
        if (mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            mAxisLabelPaint.setColor(mXAxis.getTextColor());
            mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
            float textHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");
            float yOff = mXAxis.getYOffset();
            boolean centered = mXAxis.isCenterAxisLabelsEnabled() && mXAxis.mCenteredEntries.length == entries.length;
            for (int i = 0; i < entries.length; i++) {
                float x = xToPixel(centered ? mXAxis.mCenteredEntries[i] : entries[i]);
                if (!mViewPortHandler.isInBoundsX(x)) continue;
                String label = mXAxis.getFormattedLabel(i);
                if (label == null || label.isEmpty()) continue;
                switch (pos) {
                    case TOP:
                        canvas.drawText(label, x, top - yOff, mAxisLabelPaint);
                        break;
                    case TOP_INSIDE:
                        canvas.drawText(label, x, top + yOff + textHeight, mAxisLabelPaint);
                        break;
                    case BOTTOM:
                        canvas.drawText(label, x, bottom + yOff + textHeight, mAxisLabelPaint);
                        break;
                    case BOTTOM_INSIDE:
                        canvas.drawText(label, x, bottom - yOff, mAxisLabelPaint);
                        break;
                    default:
                        canvas.drawText(label, x, top - yOff, mAxisLabelPaint);
                        canvas.drawText(label, x, bottom + yOff + textHeight, mAxisLabelPaint);
                        break;
                }
            }
        }
    }

    protected void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float l = mViewPortHandler.contentLeft(), r = mViewPortHandler.contentRight();
        float[] entries = axis.mEntries;

        if (axis.isDrawGridLinesEnabled()) {
            setupGridPaint(axis);
            for (float v : entries) {
                float y = yToPixel(v, axis.getAxisDependency());
                if (mViewPortHandler.isInBoundsY(y)) canvas.drawLine(l, y, r, y, mGridPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            setupAxisLinePaint(axis);
            float x = left ? l : r;
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(axis.getTextSize());
            mAxisLabelPaint.setColor(axis.getTextColor());
            mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? l - axis.getXOffset() : r + axis.getXOffset();
            float offset = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + axis.getYOffset();
            for (int i = 0; i < entries.length; i++) {
                float y = yToPixel(entries[i], axis.getAxisDependency());
                if (!mViewPortHandler.isInBoundsY(y)) continue;
                canvas.drawText(axis.getFormattedLabel(i), x, y + offset, mAxisLabelPaint);
            }
        }
    }

    private void setupGridPaint(AxisBase axis) {
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setStrokeWidth(axis.getGridLineWidth());
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void setupAxisLinePaint(AxisBase axis) {
        mGridPaint.setColor(axis.getAxisLineColor());
        mGridPaint.setStrokeWidth(axis.getAxisLineWidth());
        mGridPaint.setPathEffect(null);
    }

    // ---- highlight ----

    /** The visible entry closest to the touch in x (then in y) across the data sets. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        // Unlike MPAndroidChart, whose highlighter drops touches farther than its maximum
        // highlight distance (500 dp by default), this stub returns the nearest visible entry
        // however far away the touch is.
        if (mData == null) return null;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            if (!set.isVisible() || !set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = xToPixel(e.getX());
                float py = yToPixel(e.getY(), set.getAxisDependency());
                float dx = Math.abs(px - x);
                float dy = Math.abs(py - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                    best.setDraw(px, py);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
        YAxis.AxisDependency axis = set == null ? YAxis.AxisDependency.LEFT : set.getAxisDependency();
        return new float[]{xToPixel(high.getX()), yToPixel(high.getY(), axis)};
    }

    /** Vertical and horizontal lines through a highlighted point. */
    protected void drawHighlightLines(Canvas canvas, float px, float py, int color, float width,
                                      boolean vertical, boolean horizontal) {
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setColor(color);
        mHighlightPaint.setStrokeWidth(width);
        if (vertical) {
            canvas.drawLine(px, mViewPortHandler.contentTop(), px, mViewPortHandler.contentBottom(), mHighlightPaint);
        }
        if (horizontal) {
            canvas.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mHighlightPaint);
        }
    }
}
