// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by the registry;
// written from the app's callers (only the members they use).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float mSliceSpace = 0f;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** In dp, at most 20. */
    public void setSliceSpace(float spaceDp) {
        if (spaceDp > 20f) spaceDp = 20f;
        if (spaceDp < 0f) spaceDp = 0f;
        mSliceSpace = Utils.convertDpToPixel(spaceDp);
    }
}
