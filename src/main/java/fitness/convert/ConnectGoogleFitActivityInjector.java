/*
 * Declares the component method that field-injects a ConnectGoogleFitActivity.
 */
package fitness.convert;

import com.valrevo.googlefit.ConnectGoogleFitActivity;

public interface ConnectGoogleFitActivityInjector {
    void injectConnectGoogleFitActivity(ConnectGoogleFitActivity activity);
}
