/*
 * Declares one method that takes a BindActivity to inject its dependencies.
 */
package app.pair;

import com.valrevo.bind.bind.BindActivity;

public interface BindActivityInjector {

    void injectBindActivity(BindActivity activity);
}
