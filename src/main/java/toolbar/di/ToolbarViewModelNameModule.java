/*
 * Dagger module providing the toolbar view model's class name as a String.
 */
package toolbar.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class ToolbarViewModelNameModule {

  private ToolbarViewModelNameModule() {}

  @Provides
  public static String viewModelClassName() {
    return "com.valrevo.frame.toobar.ToolbarViewModel";
  }
}
