/*
 * Makes Dagger supply an ExpressCardViewModel wherever a component that includes this module is
 * asked for a ViewModel.
 */
package app.di.expresscard;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.expresscard.ExpressCardViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module that associates {@link ExpressCardViewModel} to {@link ViewModel}.
 */
@Module
public abstract class ExpressCardViewModelModule {
  private ExpressCardViewModelModule() {
  }

  /**
   * Binds only aliases the types, so ExpressCardViewModel itself must be constructible by Dagger.
   */
  @Binds
  public abstract ViewModel bindViewModel(ExpressCardViewModel viewModel);
}
