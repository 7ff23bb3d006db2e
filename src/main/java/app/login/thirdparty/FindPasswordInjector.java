/*
 * Declares a single method that injects dependencies into a given FindPasswordActivity.
 */
package app.login.thirdparty;

import com.valrevo.loginregist.FindPasswordActivity;

public interface FindPasswordInjector {
  void injectFindPasswordActivity(FindPasswordActivity activity);
}
