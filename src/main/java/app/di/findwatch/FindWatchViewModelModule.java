package app.di.findwatch;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.findwatch.FindWatchViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module that associates {@link FindWatchViewModel} to {@link ViewModel}.
 */
@Module
public abstract class FindWatchViewModelModule {
  /**
   * Never instantiated; Dagger reads only the abstract binding.
   */
  private FindWatchViewModelModule() {
  }

  /**
   * Unqualified binding: a ViewModel request receives the FindWatchViewModel instance itself.
   */
  @Binds
  public abstract ViewModel bindViewModel(FindWatchViewModel viewModel);
}
