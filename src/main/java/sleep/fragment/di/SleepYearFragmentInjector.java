package sleep.fragment.di;

import com.valrevo.sleep.fragment.SleepYearFragment;

public interface SleepYearFragmentInjector {
  /**
   * Component entry point that fills the injected members of an existing SleepYearFragment.
   */
  void injectSleepYearFragment(SleepYearFragment fragment);
}
