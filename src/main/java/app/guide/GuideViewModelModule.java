/*
 * Tells Dagger to supply the injected GuideViewModel wherever a plain ViewModel is requested; the
 * private constructor blocks instantiation.
 */
package app.guide;

import androidx.lifecycle.ViewModel;

import com.valrevo.guide.GuideViewModel;

import dagger.Binds;

@dagger.Module
public abstract class GuideViewModelModule {

  private GuideViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(GuideViewModel viewModel);
}
