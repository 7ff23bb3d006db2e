/*
 * Declares one method that takes a RegisterActivity instance; implementations are not shown.
 */
package di.login;

import com.valrevo.login.RegisterActivity;

public interface RegisterInjector {
    void injectRegisterActivity(RegisterActivity instance);
}
