/*
 * Declares a single method that injects dependencies into a given ModifyPwdSuccessActivity.
 */
package app.login.thirdparty;

import com.valrevo.loginregist.ModifyPwdSuccessActivity;

public interface ModifyPwdSuccessInjector {
  void injectModifyPwdSuccessActivity(ModifyPwdSuccessActivity activity);
}
