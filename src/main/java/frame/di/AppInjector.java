/*
 * Declares the component method that field-injects the App instance.
 */
package frame.di;

import com.valrevo.frame.App;

public interface AppInjector {
    void injectApp(App app);
}
