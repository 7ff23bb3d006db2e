/*
 * Declares the component method that field-injects a DemoActivity.
 */
package frame.di;

import com.valrevo.frame.DemoActivity;

public interface DemoActivityInjector {
    void injectDemoActivity(DemoActivity activity);
}
