package dialinjectors;

import javax.inject.Provider;

/**
 * The key of DialListViewModel: its fully qualified class name, as the view model map uses it.
 */
public final class DialListViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveKey();
  }

  public static String resolveKey() {
    return "com.valrevo.device.dial.DialListViewModel";
  }
}
