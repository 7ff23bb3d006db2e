package util;

import android.content.res.Resources;

/**
 * dp to pixels on the device screen.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp(float value) {
        return (int) (value * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
