/*
 * Declares the component method that field-injects a MenstrualRemindSetActivity.
 */
package jallario.di;

import com.valrevo.device.jallario.MenstrualRemindSetActivity;

public interface MenstrualRemindSetActivityInjector {
    void injectMenstrualRemindSetActivity(MenstrualRemindSetActivity activity);
}
