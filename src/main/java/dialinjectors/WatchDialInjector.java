package dialinjectors;

import com.valrevo.device.dial.WatchDialActivity;

public interface WatchDialInjector {
  /**
   * Component entry point that fills the injected members of an existing WatchDialActivity.
   */
  void injectWatchDialActivity(WatchDialActivity activity);
}
