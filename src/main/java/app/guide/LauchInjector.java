/*
 * Declares a single method that injects dependencies into a given LauchActivity.
 */
package app.guide;

import com.valrevo.guide.LauchActivity;

public interface LauchInjector {
  void injectLauchActivity(LauchActivity activity);
}
