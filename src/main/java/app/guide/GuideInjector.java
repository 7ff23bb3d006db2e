/*
 * Declares a single method that injects dependencies into a given GuideActivity.
 */
package app.guide;

import com.valrevo.guide.GuideActivity;

public interface GuideInjector {
  void injectGuideActivity(GuideActivity activity);
}
