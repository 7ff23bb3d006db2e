/*
 * Declares one method that takes a SearchDeviceActivity to inject its dependencies.
 */
package app.qrcode;

import com.valrevo.bind.search.SearchDeviceActivity;

public interface SearchDeviceActivityInjector {

    void injectSearchDeviceActivity(SearchDeviceActivity activity);
}
