// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by the registry;
// written from the app's callers (only the members they use).
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/** Unit conversion and text measuring shared by the charts. */
public abstract class Utils {

    private static DisplayMetrics sMetrics;

    /** Called by every chart; until then the system metrics are used. */
    public static void init(Context context) {
        sMetrics = context.getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        return sMetrics != null ? sMetrics : Resources.getSystem().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        return dp * (metrics().densityDpi / 160f);
    }

    public static float convertPixelsToDp(float px) {
        return px / (metrics().densityDpi / 160f);
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }
}
