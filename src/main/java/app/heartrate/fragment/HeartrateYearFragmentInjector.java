/*
 * Declares a single method that injects dependencies into a given HeartrateYearFragment.
 */
package app.heartrate.fragment;

import com.valrevo.heartrate.fragment.HeartrateYearFragment;

public interface HeartrateYearFragmentInjector {
  void injectHeartrateYearFragment(HeartrateYearFragment fragment);
}
