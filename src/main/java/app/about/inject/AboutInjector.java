/*
 * Declares one entry point that injects dependencies into an AboutActivity.
 */
package app.about.inject;

import com.valrevo.device.about.AboutActivity;

public interface AboutInjector {
    void injectAboutActivity(AboutActivity view);
}
