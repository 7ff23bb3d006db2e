package app.di.motionmode;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.motionmode.MotionModeViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module that associates {@link MotionModeViewModel} to {@link ViewModel}.
 */
@Module
public abstract class MotionModeViewModelModule {
  /**
   * Never instantiated; Dagger reads only the abstract binding.
   */
  private MotionModeViewModelModule() {
  }

  /**
   * Unqualified binding: a ViewModel request receives the MotionModeViewModel instance itself.
   */
  @Binds
  public abstract ViewModel bindViewModel(MotionModeViewModel viewModel);
}
