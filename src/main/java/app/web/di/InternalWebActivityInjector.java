/*
 * Declares a members-injection entry point that takes an InternalWebActivity.
 */
package app.web.di;

import com.valrevo.web.InternalWebActivity;

public interface InternalWebActivityInjector {

    /**
     * Implementations inject fields into the given activity.
     */
    void injectInternalWebActivity(InternalWebActivity mainActivity);
}
