package setting;

import javax.inject.Provider;

/**
 * The key of RemotePictureViewModel: its fully qualified class name, as the view model map uses it.
 */
public final class SettingViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveKey();
  }

  public static String resolveKey() {
    return "com.valrevo.device.remotepicture.RemotePictureViewModel";
  }
}
