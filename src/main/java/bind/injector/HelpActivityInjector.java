/*
 * Declares one method that takes a HelpActivity to inject its dependencies.
 */
package bind.injector;

import com.valrevo.bind.HelpActivity;

public interface HelpActivityInjector {

    void injectHelpActivity(HelpActivity activity);
}
