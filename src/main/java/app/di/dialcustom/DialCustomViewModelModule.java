/*
 * Makes Dagger supply a DialCustomViewModel wherever a component that includes this module is
 * asked for a ViewModel.
 */
package app.di.dialcustom;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.custom.zh.DialCustomViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module that associates {@link DialCustomViewModel} to {@link ViewModel}.
 */
@Module
public abstract class DialCustomViewModelModule {
  private DialCustomViewModelModule() {
  }

  /**
   * Binds only aliases the types, so DialCustomViewModel itself must be constructible by Dagger.
   */
  @Binds
  public abstract ViewModel bindViewModel(DialCustomViewModel viewModel);
}
