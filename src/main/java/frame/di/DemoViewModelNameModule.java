/*
 * Dagger module supplying, as an unqualified String binding, the fully qualified name of
 * DemoViewModel.
 */
package frame.di;

import dagger.Provides;

@dagger.Module
public final class DemoViewModelNameModule {
  private DemoViewModelNameModule() {
  }

  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.frame.DemoViewModel";
  }
}
