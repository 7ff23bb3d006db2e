package sleep.di;

import javax.inject.Provider;

/**
 * The key of SleepDetailsViewModel: its fully qualified class name, as the view model map uses it.
 */
public final class SleepDetailsViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveKey();
  }

  public static String resolveKey() {
    return "com.valrevo.sleep.SleepDetailsViewModel";
  }
}
