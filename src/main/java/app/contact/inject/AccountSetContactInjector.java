/*
 * Declares one entry point that injects dependencies into an AccountSetContactActivity.
 */
package app.contact.inject;

import com.valrevo.contact.AccountSetContactActivity;

public interface AccountSetContactInjector {
    void injectAccountSetContactActivity(AccountSetContactActivity activity);
}
