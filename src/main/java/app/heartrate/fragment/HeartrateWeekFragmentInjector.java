/*
 * Declares a single method that injects dependencies into a given HeartrateWeekFragment.
 */
package app.heartrate.fragment;

import com.valrevo.heartrate.fragment.HeartrateWeekFragment;

public interface HeartrateWeekFragmentInjector {
  void injectHeartrateWeekFragment(HeartrateWeekFragment fragment);
}
