// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by the registry;
// written from the app's callers (only the members they use).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets of one chart and their common range. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> mDataSets;
    protected float mXMin, mXMax;
    protected float mLeftYMin, mLeftYMax, mRightYMin, mRightYMax;

    public ChartData() {
        mDataSets = new ArrayList<>();
        calcMinMax();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
        calcMinMax();
    }

    public ChartData(List<T> sets) {
        mDataSets = sets == null ? new ArrayList<T>() : sets;
        calcMinMax();
    }

    public void notifyDataChanged() {
        calcMinMax();
    }

    /** With no entries the range is 0..0, so the axes fall back to their own limits. */
    protected void calcMinMax() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float lMin = Float.MAX_VALUE, lMax = -Float.MAX_VALUE;
        float rMin = Float.MAX_VALUE, rMax = -Float.MAX_VALUE;
        boolean any = false, anyLeft = false, anyRight = false;
        for (T set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            any = true;
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                anyLeft = true;
                lMin = Math.min(lMin, set.getYMin());
                lMax = Math.max(lMax, set.getYMax());
            } else {
                anyRight = true;
                rMin = Math.min(rMin, set.getYMin());
                rMax = Math.max(rMax, set.getYMax());
            }
        }
        if (!any) {
            xMin = xMax = lMin = lMax = rMin = rMax = 0f;
        } else if (!anyLeft) {
            lMin = rMin;
            lMax = rMax;
        } else if (!anyRight) {
            rMin = lMin;
            rMax = lMax;
        }
        mXMin = xMin;
        mXMax = xMax;
        mLeftYMin = lMin;
        mLeftYMax = lMax;
        mRightYMin = rMin;
        mRightYMax = rMax;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return Math.min(mLeftYMin, mRightYMin);
    }

    public float getYMax() {
        return Math.max(mLeftYMax, mRightYMax);
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftYMin : mRightYMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftYMax : mRightYMax;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) return null;
        return mDataSets.get(index);
    }

    public void addDataSet(T d) {
        if (d == null) return;
        mDataSets.add(d);
        calcMinMax();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    /**
     * This stub returns only an entry whose x equals the highlight's x exactly, and whose y
     * matches too unless the highlight's y is NaN; otherwise it gives null. MPAndroidChart instead
     * asks the data set for the entry closest to the highlight's x and y.
     */
    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == highlight.getX()
                    && (e.getY() == highlight.getY() || Float.isNaN(highlight.getY()))) {
                return e;
            }
        }
        return null;
    }

    /**
     * This setter and the three after it skip any set that does not extend DataSet. MPAndroidChart
     * calls these setters through IDataSet on every set.
     */
    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            if (set instanceof DataSet) ((DataSet<?>) set).setDrawValues(enabled);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) {
            if (set instanceof DataSet) ((DataSet<?>) set).setValueTextColor(color);
        }
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            if (set instanceof DataSet) ((DataSet<?>) set).setValueTextSize(size);
        }
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) {
            if (set instanceof DataSet) ((DataSet<?>) set).setHighlightEnabled(enabled);
        }
    }
}
