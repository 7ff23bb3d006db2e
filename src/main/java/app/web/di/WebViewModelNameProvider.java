/*
 * Provider<String> that returns the WebViewModel class name from WebViewModelNameModule and keeps
 * no state between calls.
 */
package app.web.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewModelNameProvider implements Provider<String> {

  @Override
  public String get() {
    return getWebViewModelName();
  }

  public static String getWebViewModelName() {
    // The value is passed through Preconditions.checkProvidesNotNull before it is returned.
    return Preconditions.checkProvidesNotNull(WebViewModelNameModule.provideWebViewModelName());
  }
}
