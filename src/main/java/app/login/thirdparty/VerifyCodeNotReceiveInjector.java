/*
 * Declares a single method that injects dependencies into a given VerifyCodeNotReceiveActivity.
 */
package app.login.thirdparty;

import com.valrevo.loginregist.VerifyCodeNotReceiveActivity;

public interface VerifyCodeNotReceiveInjector {
  void injectVerifyCodeNotReceiveActivity(VerifyCodeNotReceiveActivity activity);
}
