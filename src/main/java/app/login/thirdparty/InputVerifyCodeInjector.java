/*
 * Declares a single method that injects dependencies into a given InputVerifyCodeActivity.
 */
package app.login.thirdparty;

import com.valrevo.loginregist.InputVerifyCodeActivity;

public interface InputVerifyCodeInjector {
  void injectInputVerifyCodeActivity(InputVerifyCodeActivity activity);
}
