package app.calendar;

import com.valrevo.device.jallario.v2.WomenHealthActivity_v2;

/**
 * Field injection for WomenHealthActivity_v2, kept apart from the JallaRioActivity injector.
 */
public interface WomenHealthActivityV2Injector {
    void injectWomenHealthActivity_v2(WomenHealthActivity_v2 activity);
}
