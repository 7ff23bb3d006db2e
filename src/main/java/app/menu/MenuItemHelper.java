/*
 * Static helpers that pass a tooltip or content description to a SupportMenuItem and return the
 * MenuItem its setter returns.
 */
package app.menu;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemHelper {
    public static MenuItem setTooltipText(SupportMenuItem item, CharSequence tooltipText) {
        return item.setTooltipText_2(tooltipText);
    }

    public static MenuItem setContentDescription(SupportMenuItem item, CharSequence contentDescription) {
        return item.setContentDescription_2(contentDescription);
    }
}
