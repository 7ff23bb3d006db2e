/*
 * Dagger module binding the drinking view model so it can be requested as a ViewModel.
 */
package drinking.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.drinking.DrinkingViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DrinkingViewModelBinding {

  private DrinkingViewModelBinding() {}

  @Binds
  public abstract ViewModel bindViewModel(DrinkingViewModel viewModel);
}
