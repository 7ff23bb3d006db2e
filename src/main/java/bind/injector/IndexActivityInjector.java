/*
 * Declares one method that takes an IndexActivity to inject its dependencies.
 */
package bind.injector;

import com.valrevo.bind.IndexActivity;

public interface IndexActivityInjector {

    void injectIndexActivity(IndexActivity activity);
}
