package sleep.di;

import com.valrevo.sleep.SleepDetailsActivity;

public interface SleepDetailsActivityInjector {
  /**
   * Component entry point that fills the injected members of an existing SleepDetailsActivity.
   */
  void injectSleepDetailsActivity(SleepDetailsActivity activity);
}
