/*
 * Tells Dagger to supply the injected HeartrateDetailsViewModel wherever a plain ViewModel is
 * requested. The abstract binding has no body, and the private constructor blocks instantiation.
 */
package app.heartrate.details;

import androidx.lifecycle.ViewModel;

import com.valrevo.heartrate.HeartrateDetailsViewModel;

import dagger.Binds;

@dagger.Module
public abstract class HeartrateDetailsViewModelModule {

  private HeartrateDetailsViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(HeartrateDetailsViewModel viewModel);
}
