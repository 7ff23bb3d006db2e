/*
 * Declares the component method that field-injects a WomenHealthSetActivity.
 */
package app.calendar;

import com.valrevo.device.jallario.v2.WomenHealthSetActivity;

public interface WomenHealthSetActivityInjector {
    void injectWomenHealthSetActivity(WomenHealthSetActivity activity);
}
