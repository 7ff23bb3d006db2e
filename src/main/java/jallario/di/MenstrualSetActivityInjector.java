/*
 * Declares the component method that field-injects a MenstrualSetActivity.
 */
package jallario.di;

import com.valrevo.device.jallario.MenstrualSetActivity;

public interface MenstrualSetActivityInjector {
    void injectMenstrualSetActivity(MenstrualSetActivity activity);
}
