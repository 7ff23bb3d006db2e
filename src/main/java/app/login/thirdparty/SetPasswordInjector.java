/*
 * Declares a single method that injects dependencies into a given SetPasswordActivity.
 */
package app.login.thirdparty;

import com.valrevo.loginregist.SetPasswordActivity;

public interface SetPasswordInjector {
  void injectSetPasswordActivity(SetPasswordActivity activity);
}
