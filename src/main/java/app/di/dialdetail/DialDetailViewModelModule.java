package app.di.dialdetail;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.detail.DialDetailViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module that associates {@link DialDetailViewModel} to {@link ViewModel}.
 */
@Module
public abstract class DialDetailViewModelModule {
  /**
   * Never instantiated; Dagger reads only the abstract binding.
   */
  private DialDetailViewModelModule() {
  }

  /**
   * Unqualified binding: a ViewModel request receives the DialDetailViewModel instance itself.
   */
  @Binds
  public abstract ViewModel bindViewModel(DialDetailViewModel viewModel);
}
