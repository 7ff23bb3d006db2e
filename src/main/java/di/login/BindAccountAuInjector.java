/*
 * Declares one method that takes a BindAccountAuActivity instance; implementations are not shown.
 */
package di.login;

import com.valrevo.login.BindAccountAuActivity;

public interface BindAccountAuInjector {
    void injectBindAccountAuActivity(BindAccountAuActivity instance);
}
