// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by the registry;
// written from the app's callers (only the members they use).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Each data set is a line through its entries (in list order), with optional circles and fill. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            YAxis.AxisDependency axis = set.getAxisDependency();
            Path path = new Path();
            float prevX = 0f, prevY = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY(), axis);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, prevY);
                    path.lineTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    path.lineTo(x, y);
                } else {
                    // Every mode other than stepped and linear becomes a Bezier curve with
                    // midpoint control points, so the set's cubic intensity has no effect, unlike
                    // MPAndroidChart.
                    float mid = (prevX + x) / 2f;
                    path.cubicTo(mid, prevY, mid, y, x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                float bottom = yToPixel(Math.max(getAxis(axis).mAxisMinimum, Math.min(0f, getAxis(axis).mAxisMaximum)), axis);
                fill.lineTo(prevX, bottom);
                fill.lineTo(xToPixel(set.getEntryForIndex(0).getX()), bottom);
                fill.close();
                int c = set.getFillColor();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(Color.argb(set.getFillAlpha(), Color.red(c), Color.green(c), Color.blue(c)));
                canvas.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            mRenderPaint.setColor(set.getColor());
            canvas.drawPath(path, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);

            if (set.isDrawCirclesEnabled()) {
                float radius = set.getCircleRadius();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float x = xToPixel(e.getX());
                    float y = yToPixel(e.getY(), axis);
                    mRenderPaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(x, y, radius, mRenderPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mRenderPaint.setColor(set.getCircleHoleColor());
                        // The hole radius is fixed at half the circle radius here, while
                        // MPAndroidChart uses the set's own circle hole radius.
                        canvas.drawCircle(x, y, radius / 2f, mRenderPaint);
                    }
                }
            }
        }
    }

    @Override
    protected void drawHighlighted(Canvas canvas, Highlight[] indices) {
        for (Highlight h : indices) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            drawHighlightLines(canvas, xToPixel(h.getX()), yToPixel(h.getY(), set.getAxisDependency()),
                    set.getHighLightColor(), set.getHighlightLineWidth(),
                    set.isVerticalHighlightIndicatorEnabled(), set.isHorizontalHighlightIndicatorEnabled());
        }
    }
}
