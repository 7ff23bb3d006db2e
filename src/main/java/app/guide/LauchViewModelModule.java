/*
 * Tells Dagger to supply the injected LauchViewModel wherever a plain ViewModel is requested; the
 * private constructor blocks instantiation.
 */
package app.guide;

import androidx.lifecycle.ViewModel;

import com.valrevo.guide.LauchViewModel;

import dagger.Binds;

@dagger.Module
public abstract class LauchViewModelModule {

  private LauchViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(LauchViewModel viewModel);
}
