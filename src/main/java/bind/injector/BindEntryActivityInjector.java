/*
 * Declares one method that takes a BindEntryActivity to inject its dependencies.
 */
package bind.injector;

import com.valrevo.bind.BindEntryActivity;

public interface BindEntryActivityInjector {

    void injectBindEntryActivity(BindEntryActivity activity);
}
