package jallario.di;

import com.valrevo.device.jallario.JallaRioActivity;

/**
 * Field injection for JallaRioActivity; run it before the activity reads injected fields.
 */
public interface JallaRioActivityInjector {
    void injectJallaRioActivity(JallaRioActivity activity);
}
