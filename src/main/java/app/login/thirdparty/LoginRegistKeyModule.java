/*
 * Dagger module whose only provision is a String key: the fully qualified LoginRegistViewModel
 * class name.
 */
package app.login.thirdparty;

import dagger.Provides;

@dagger.Module
public final class LoginRegistKeyModule {

  private LoginRegistKeyModule() {
  }

  @Provides
  public static String provideKey() {
    return "com.valrevo.loginregist.LoginRegistViewModel";
  }
}
