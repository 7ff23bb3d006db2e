/*
 * Declares a single method that injects dependencies into a given ResetPasswordActivity.
 */
package app.login.thirdparty;

import com.valrevo.loginregist.ResetPasswordActivity;

public interface ResetPasswordInjector {
  void injectResetPasswordActivity(ResetPasswordActivity activity);
}
