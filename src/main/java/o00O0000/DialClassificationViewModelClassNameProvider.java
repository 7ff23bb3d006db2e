package o00O0000;

import javax.inject.Provider;

/**
 * The key of DialClassificationViewModel: its fully qualified class name, as the view model map uses it.
 */
public final class DialClassificationViewModelClassNameProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveClassName();
  }

  public static String resolveClassName() {
    return "com.valrevo.device.dial.classification.DialClassificationViewModel";
  }
}
