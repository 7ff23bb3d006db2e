package app.download.injection;

import javax.inject.Provider;

/**
 * The key of DownloadViewModel: its fully qualified class name, as the view model map uses it.
 */
public final class DownloadViewModelClassNameProvider implements Provider<String> {
  @Override
  public String get() {
    return resolveClassName();
  }

  public static String resolveClassName() {
    return "com.valrevo.download.DownloadViewModel";
  }
}
