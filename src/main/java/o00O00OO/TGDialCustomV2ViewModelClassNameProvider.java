package o00O00OO;

import javax.inject.Provider;

/**
 * The key of TGDialCustomV2ViewModel: its fully qualified class name, as the view model map uses it.
 */
public final class TGDialCustomV2ViewModelClassNameProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveClassName();
  }

  public static String resolveClassName() {
    return "com.valrevo.device.dial.custom.tg.v2.TGDialCustomV2ViewModel";
  }
}
