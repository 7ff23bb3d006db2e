/*
 * Declares a single method that injects dependencies into a given HeartrateDetailsActivity.
 */
package app.heartrate.details;

import com.valrevo.heartrate.HeartrateDetailsActivity;

public interface HeartrateDetailsInjector {
  void injectHeartrateDetailsActivity(HeartrateDetailsActivity activity);
}
