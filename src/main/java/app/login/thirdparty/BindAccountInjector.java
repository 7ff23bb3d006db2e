/*
 * Declares a single method that injects dependencies into a given BindAccountActivity.
 */
package app.login.thirdparty;

import com.valrevo.loginregist.BindAccountActivity;

public interface BindAccountInjector {
  void injectBindAccountActivity(BindAccountActivity activity);
}
