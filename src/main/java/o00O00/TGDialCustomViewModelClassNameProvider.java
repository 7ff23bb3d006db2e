package o00O00;

import javax.inject.Provider;

/**
 * The key of TGDialCustomViewModel: its fully qualified class name, as the view model map uses it.
 */
public final class TGDialCustomViewModelClassNameProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveClassName();
  }

  public static String resolveClassName() {
    return "com.valrevo.device.dial.custom.tg.TGDialCustomViewModel";
  }
}
