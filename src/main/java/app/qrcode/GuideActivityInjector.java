/*
 * Declares one method that takes a GuideActivity to inject its dependencies.
 */
package app.qrcode;

import com.valrevo.bind.search.GuideActivity;

public interface GuideActivityInjector {

    void injectGuideActivity(GuideActivity activity);
}
