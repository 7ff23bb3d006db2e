package state;

import javax.inject.Provider;

/**
 * The key of StateViewModel: its fully qualified class name, as the view model map uses it.
 */
public final class StateViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveKey();
  }

  public static String resolveKey() {
    return "com.valrevo.state.StateViewModel";
  }
}
