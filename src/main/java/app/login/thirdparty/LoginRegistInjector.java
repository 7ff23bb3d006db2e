/*
 * Declares a single method that injects dependencies into a given LoginRegistActivity.
 */
package app.login.thirdparty;

import com.valrevo.loginregist.LoginRegistActivity;

public interface LoginRegistInjector {
  void injectLoginRegistActivity(LoginRegistActivity activity);
}
