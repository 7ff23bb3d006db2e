/*
 * Maps sleep states to colour ints read from the app's colour resources through the stored
 * Context. Each getter looks up its resource on every call, with no caching, and getSleepColor
 * picks one of those getters by state number.
 */
package app.sleep.color;

import android.content.Context;

import androidx.annotation.IntRange;

import com.renrolin.talbeto.R;

/**
 * Sleep state color provider.
 */
public class SleepColorProvider {
    public final Context context;

    public SleepColorProvider(Context ctx) {
        context = ctx;
    }

    public final int getSleepActiveColor() {
        return context.getResources().getColor(R.color.sleep_active_color);
    }

    public final int getLightSleepColor() {
        return context.getResources().getColor(R.color.state_sleep_light_color);
    }

    public final int getClearSleepColor() {
        return context.getResources().getColor(R.color.state_sleep_clear_color);
    }

    public final int getDeepSleepColor() {
        return context.getResources().getColor(R.color.state_sleep_deep_color);
    }

    public final int getRemSleepColor() {
        return context.getResources().getColor(R.color.state_sleep_rem_color);
    }

    /**
     * Values outside 1 to 5 are not rejected at runtime, because default shares case 1: 0 or 9
     * both return the clear-sleep colour, while 3 returns the deep-sleep colour and 5 the active
     * colour.
     */
    public int getSleepColor(@IntRange(from = 1, to = 5) int sleepState) {
        switch (sleepState) {
            default:
            case 1:
                return getClearSleepColor();
            case 2:
                return getLightSleepColor();
            case 3:
                return getDeepSleepColor();
            case 4:
                return getRemSleepColor();
            case 5:
                return getSleepActiveColor();
        }
    }
}
