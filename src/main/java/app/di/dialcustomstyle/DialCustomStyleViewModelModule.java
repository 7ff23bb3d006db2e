/*
 * Makes Dagger supply a DialCustomStyleViewModel wherever a component that includes this module is
 * asked for a ViewModel.
 */
package app.di.dialcustomstyle;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.custom.zh.style.DialCustomStyleViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module that associates {@link DialCustomStyleViewModel} to {@link ViewModel}.
 */
@Module
public abstract class DialCustomStyleViewModelModule {
  /**
   * Private, because a module with only abstract Binds methods is never instantiated by Dagger.
   */
  private DialCustomStyleViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(DialCustomStyleViewModel viewModel);
}
