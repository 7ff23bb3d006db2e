// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by the registry;
// written from the app's callers (only the members they use).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.Utils;

/** Points drawn by each data set's shape renderer, or as squares. */
public class ScatterChart extends BarLineChartBase<ScatterData> {

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (IScatterDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            IShapeRenderer renderer = set.getShapeRenderer();
            float half = set.getScatterShapeSize() / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY(), set.getAxisDependency());
                if (!mViewPortHandler.isInBounds(x, y)) continue;
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor(i));
                if (renderer != null) {
                    renderer.renderShape(canvas, set, mViewPortHandler, x, y, mRenderPaint);
                } else {
                    canvas.drawRect(x - half, y - half, x + half, y + half, mRenderPaint);
                }
            }
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void drawHighlighted(Canvas canvas, Highlight[] indices) {
        for (Highlight h : indices) {
            IScatterDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            // The line width is fixed at 0.5dp and both lines are always drawn; MPAndroidChart
            // takes the width and whether to draw each line from the data set's highlight
            // settings.
            drawHighlightLines(canvas, xToPixel(h.getX()), yToPixel(h.getY(), set.getAxisDependency()),
                    set.getHighLightColor(), Utils.convertDpToPixel(0.5f), true, true);
        }
    }
}
