package app.di.heartrate;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.heartrate.HeartRateViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module that associates {@link HeartRateViewModel} to {@link ViewModel}.
 */
@Module
public abstract class HeartRateViewModelModule {
  /**
   * Never instantiated; Dagger reads only the abstract binding.
   */
  private HeartRateViewModelModule() {
  }

  /**
   * Unqualified binding: a ViewModel request receives the HeartRateViewModel instance itself.
   */
  @Binds
  public abstract ViewModel bindViewModel(HeartRateViewModel viewModel);
}
