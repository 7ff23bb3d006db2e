/*
 * Declares one entry point that injects dependencies into a SetContactNumberActivity.
 */
package app.contact.inject;

import com.valrevo.contact.SetContactNumberActivity;

public interface SetContactNumberInjector {
    void injectSetContactNumberActivity(SetContactNumberActivity activity);
}
