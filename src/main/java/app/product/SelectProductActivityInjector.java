/*
 * Declares one method that takes a SelectProductActivity to inject its dependencies.
 */
package app.product;

import com.valrevo.bind.selectproduct.SelectProductActivity;

public interface SelectProductActivityInjector {

    void injectSelectProductActivity(SelectProductActivity activity);
}
