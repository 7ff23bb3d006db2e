// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by the registry;
// written from the app's callers (only the members they use).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's size and the rectangle the data is drawn in. */
public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;

    public void setChartDimens(float width, float height) {
        float left = offsetLeft(), top = offsetTop(), right = offsetRight(), bottom = offsetBottom();
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float offsetBottom() {
        return mChartHeight - mContentRect.bottom;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public MPPointF getContentCenter() {
        return MPPointF.getInstance(mContentRect.centerX(), mContentRect.centerY());
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public boolean isInBoundsX(float x) {
        return x >= mContentRect.left - 1f && x <= mContentRect.right + 1f;
    }

    public boolean isInBoundsY(float y) {
        return y >= mContentRect.top - 1f && y <= mContentRect.bottom + 1f;
    }

    public boolean isInBounds(float x, float y) {
        return isInBoundsX(x) && isInBoundsY(y);
    }
}
