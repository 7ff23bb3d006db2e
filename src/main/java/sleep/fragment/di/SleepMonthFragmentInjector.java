package sleep.fragment.di;

import com.valrevo.sleep.fragment.SleepMonthFragment;

public interface SleepMonthFragmentInjector {
  /**
   * Component entry point that fills the injected members of an existing SleepMonthFragment.
   */
  void injectSleepMonthFragment(SleepMonthFragment fragment);
}
