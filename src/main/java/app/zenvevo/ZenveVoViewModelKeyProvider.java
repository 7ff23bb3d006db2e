package app.zenvevo;

import javax.inject.Provider;

import app.common.util.o00O0O_2;

public final class ZenveVoViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return viewModelKey();
  }

  /**
   * Passes the view model's class name through o00O0O_2.OooO0Oo.
   */
  public static String viewModelKey() {
    return o00O0O_2.OooO0Oo(ZenveVoViewModelKeyModule.provideZenveVoViewModelKey());
  }
}
