// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by the registry;
// written from the app's callers (only the members they use).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Slices of a circle, one per entry, sized by value; a tap highlights a slice. */
public class PieChart extends Chart<PieData> {

    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private CharSequence mCenterText = "";
    private boolean mUsePercentValues = false;
    private boolean mDrawEntryLabels = true;
    private float mRotationAngle = 270f;
    /**
     * The selection shift is fixed at 12dp for the whole chart here, unlike MPAndroidChart, where
     * each PieDataSet carries its own selection shift (18dp by default).
     */
    private final float mSelectionShift = Utils.convertDpToPixel(12f);
    private final RectF mCircleBox = new RectF();
    private Paint mHolePaint;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mHighlightPerDragEnabled = false;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    /** Percent of the radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHolePaint.setColor(color);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** Where the first slice starts, in degrees (270 = top). */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    private void computeBox() {
        float legend = legendHeight();
        float w = getWidth() - mExtraLeftOffset - mExtraRightOffset;
        float h = getHeight() - legend - mExtraTopOffset - mExtraBottomOffset;
        float radius = Math.max(0f, Math.min(w, h) / 2f - mSelectionShift);
        float cx = mExtraLeftOffset + w / 2f;
        float cy = mExtraTopOffset + h / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mViewPortHandler.restrainViewPort(0f, 0f, 0f, legend);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeBox();
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0f) return;
        float radius = mCircleBox.width() / 2f;
        float cx = mCircleBox.centerX(), cy = mCircleBox.centerY();
        // Only the first highlight enlarges a slice in this stub; MPAndroidChart enlarges each
        // highlighted slice.
        int highlighted = valuesToHighlight() ? (int) mIndicesToHighlight[0].getX() : -1;

        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
            mRenderPaint.setColor(set.getColor(i));
            RectF box = mCircleBox;
            if (i == highlighted && set.isHighlightEnabled()) {
                box = new RectF(mCircleBox);
                box.inset(-mSelectionShift, -mSelectionShift);
            }
            canvas.drawArc(box, angle + set.getSliceSpace() / 2f, Math.max(0f, sweep - set.getSliceSpace()), true, mRenderPaint);
            angle += sweep;
        }
        // Only the hole is drawn here; MPAndroidChart also draws a translucent circle around it
        // (55% of the radius by default).
        if (mDrawHole) canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mHolePaint);
        if (!TextUtils.isEmpty(mCenterText)) {
            mValuePaint.setColor(Color.BLACK);
            mValuePaint.setTextSize(Utils.convertDpToPixel(12f));
            // The centre text is drawn with a single drawText call; MPAndroidChart lays it out
            // with a StaticLayout that wraps it to fit inside the hole.
            canvas.drawText(mCenterText.toString(), cx, cy + mValuePaint.getTextSize() / 3f, mValuePaint);
        }

        angle = mRotationAngle;
        float inner = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        float textRadius = (radius + inner) / 2f;
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(set.getValueTextSize());
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float tx = cx + (float) Math.cos(mid) * textRadius;
            float ty = cy + (float) Math.sin(mid) * textRadius;
            if (set.isDrawValuesEnabled()) {
                String text = mUsePercentValues
                        ? String.format(Locale.getDefault(), "%.1f %%", Math.abs(e.getY()) / sum * 100f)
                        : formatValue(e.getY());
                canvas.drawText(text, tx, ty, mValuePaint);
            }
            if (mDrawEntryLabels && !TextUtils.isEmpty(e.getLabel())) {
                canvas.drawText(e.getLabel(), tx, ty + mValuePaint.getTextSize(), mValuePaint);
            }
            angle += sweep;
        }
    }

    @Override
    protected List<Object[]> legendItems() {
        List<Object[]> items = new ArrayList<>();
        IPieDataSet set = mData.getDataSet();
        if (set == null) return items;
        for (int i = 0; i < set.getEntryCount(); i++) {
            items.add(new Object[]{set.getColor(i), set.getEntryForIndex(i).getLabel()});
        }
        return items;
    }

    /** Slice index under the point, or -1. */
    private int sliceAt(float x, float y) {
        computeBox();
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0f) return -1;
        float dx = x - mCircleBox.centerX(), dy = y - mCircleBox.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > mCircleBox.width() / 2f + mSelectionShift) return -1;
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float rel = ((touch - mRotationAngle) % 360f + 720f) % 360f;
        float acc = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            acc += Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
            if (rel < acc) return i;
        }
        return -1;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        int index = sliceAt(x, y);
        if (index < 0) return null;
        Entry e = mData.getDataSet().getEntryForIndex(index);
        return new Highlight(index, e.getY(), 0);
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        computeBox();
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float angle = mRotationAngle;
        int index = (int) high.getX();
        for (int i = 0; i < index && i < set.getEntryCount(); i++) {
            angle += Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
        }
        if (index < set.getEntryCount()) angle += Math.abs(set.getEntryForIndex(index).getY()) / sum * 180f;
        double mid = Math.toRadians(angle);
        // The marker always sits at three quarters of the radius, whatever the hole.
        // MPAndroidChart uses that point only for a 50% hole and otherwise moves it with the hole
        // size, to 0.64 of the radius when there is no hole.
        float r = mCircleBox.width() / 2f * 0.75f;
        return new float[]{mCircleBox.centerX() + (float) Math.cos(mid) * r,
                mCircleBox.centerY() + (float) Math.sin(mid) * r};
    }
}
