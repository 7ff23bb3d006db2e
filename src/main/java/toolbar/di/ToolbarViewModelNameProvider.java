/*
 * Provider returning that class name: get defers to static getName, which passes the module's
 * constant through Preconditions.checkProvidesNotNull.
 */
package toolbar.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class ToolbarViewModelNameProvider implements Provider<String> {
  @Override
  public String get() {
    return getName();
  }

  public static String getName() {
    return Preconditions.checkProvidesNotNull(ToolbarViewModelNameModule.viewModelClassName());
  }
}
