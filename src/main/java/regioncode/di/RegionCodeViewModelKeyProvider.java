package regioncode.di;

import javax.inject.Provider;

/**
 * The key of RegionCodeViewModel: its fully qualified class name, as the view model map uses it.
 */
public final class RegionCodeViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveKey();
  }

  public static String resolveKey() {
    return "com.valrevo.regioncode.RegionCodeViewModel";
  }
}
