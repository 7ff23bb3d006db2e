/*
 * Declares a single method that injects dependencies into a given HeartrateMonthFragment.
 */
package app.heartrate.fragment;

import com.valrevo.heartrate.fragment.HeartrateMonthFragment;

public interface HeartrateMonthFragmentInjector {
  void injectHeartrateMonthFragment(HeartrateMonthFragment fragment);
}
