/*
 * Makes Dagger supply a MoreSettingsViewModel wherever a component that includes this module is
 * asked for a ViewModel.
 */
package app.di.moresettings;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.moresettings.MoreSettingsViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module that associates {@link MoreSettingsViewModel} to {@link ViewModel}.
 */
@Module
public abstract class MoreSettingsViewModelModule {
  /**
   * Private, because a module with only abstract Binds methods is never instantiated by Dagger.
   */
  private MoreSettingsViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(MoreSettingsViewModel viewModel);
}
