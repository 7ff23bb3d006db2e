package app.di.manage;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.manage.ManageViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module that associates {@link ManageViewModel} to {@link ViewModel}.
 */
@Module
public abstract class ManageViewModelModule {
  /**
   * Never instantiated; Dagger reads only the abstract binding.
   */
  private ManageViewModelModule() {
  }

  /**
   * Unqualified binding: ViewModel requests receive the ManageViewModel instance itself.
   */
  @Binds
  public abstract ViewModel bindViewModel(ManageViewModel viewModel);
}
