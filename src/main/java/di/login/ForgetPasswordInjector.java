/*
 * Declares one method that takes a ForgetPasswordActivity instance; implementations are not shown.
 */
package di.login;

import com.valrevo.login.ForgetPasswordActivity;

public interface ForgetPasswordInjector {
    void injectForgetPasswordActivity(ForgetPasswordActivity instance);
}
