package sleep.fragment.di;

import com.valrevo.sleep.fragment.SleepWeekFragment;

public interface SleepWeekFragmentInjector {
  /**
   * Component entry point that fills the injected members of an existing SleepWeekFragment.
   */
  void injectSleepWeekFragment(SleepWeekFragment fragment);
}
