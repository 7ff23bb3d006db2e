/*
 * Declares a members-injection entry point that takes a WebActivity.
 */
package app.web.di;

import com.valrevo.web.WebActivity;

public interface WebActivityInjector {

    /**
     * Implementations inject fields into the given activity.
     */
    void injectWebActivity(WebActivity mainActivity);
}
