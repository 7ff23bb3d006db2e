package sleep.di;

import com.valrevo.sleep.SleepDataExplainActivity;

public interface SleepDataExplainActivityInjector {
  /**
   * Component entry point that fills the injected members of an existing SleepDataExplainActivity.
   */
  void injectSleepDataExplainActivity(SleepDataExplainActivity activity);
}
