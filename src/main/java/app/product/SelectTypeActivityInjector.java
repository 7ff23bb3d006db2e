/*
 * Declares one method that takes a SelectTypeActivity to inject its dependencies.
 */
package app.product;

import com.valrevo.bind.selectproduct.SelectTypeActivity;

public interface SelectTypeActivityInjector {

    void injectSelectTypeActivity(SelectTypeActivity activity);
}
