/*
 * Declares one entry point that injects dependencies into a BindContactNumberActivity.
 */
package app.contact.inject;

import com.valrevo.contact.BindContactNumberActivity;

public interface BindContactNumberInjector {
    void injectBindContactNumberActivity(BindContactNumberActivity activity);
}
