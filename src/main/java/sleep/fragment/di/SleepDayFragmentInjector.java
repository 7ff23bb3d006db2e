package sleep.fragment.di;

import com.valrevo.sleep.fragment.SleepDayFragment;

public interface SleepDayFragmentInjector {
  /**
   * Component entry point that fills the injected members of an existing SleepDayFragment.
   */
  void injectSleepDayFragment(SleepDayFragment fragment);
}
