package regioncode.v2.di;

import javax.inject.Provider;

/**
 * The key of RegionCodeViewModelV2: its fully qualified class name, as the view model map uses it.
 */
public final class RegionCodeViewModelV2KeyProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveKey();
  }

  public static String resolveKey() {
    return "com.valrevo.regioncode.v2.RegionCodeViewModelV2";
  }
}
