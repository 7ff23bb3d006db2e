/*
 * Declares one method that takes a SeriesActivity to inject its dependencies.
 */
package app.product;

import com.valrevo.bind.selectproduct.SeriesActivity;

public interface SeriesActivityInjector {

    void injectSeriesActivity(SeriesActivity activity);
}
