/*
 * Declares a single method that injects dependencies into a given HeartrateDayFragment.
 */
package app.heartrate.fragment;

import com.valrevo.heartrate.fragment.HeartrateDayFragment;

public interface HeartrateDayFragmentInjector {
  void injectHeartrateDayFragment(HeartrateDayFragment fragment);
}
