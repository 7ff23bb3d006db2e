package persondata.di;

import javax.inject.Provider;

/**
 * The key of HeightViewModel: its fully qualified class name, as the view model map uses it.
 */
public final class HeightViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveKey();
  }

  public static String resolveKey() {
    return "com.valrevo.persondata.HeightViewModel";
  }
}
