/*
 * Declares one method that takes a LoginActivity instance; implementations are not shown.
 */
package di.login;

import com.valrevo.login.LoginActivity;

public interface LoginInjector {
    void injectLoginActivity(LoginActivity instance);
}
