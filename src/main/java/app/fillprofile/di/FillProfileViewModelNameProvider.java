/*
 * Provider<String> that yields the FillProfileViewModel class name from
 * FillProfileViewModelNameModule. It keeps no state, so every get returns the same constant.
 */
package app.fillprofile.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FillProfileViewModelNameProvider implements Provider<String> {

  @Override
  public String get() {
    return getFillProfileViewModelName();
  }

  public static String getFillProfileViewModelName() {
    // The module's value is passed through Preconditions.checkProvidesNotNull before it is
    // returned.
    return Preconditions.checkProvidesNotNull(FillProfileViewModelNameModule.provideFillProfileViewModelName());
  }
}
