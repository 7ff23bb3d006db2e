/*
 * Dagger module whose binding exposes the custom dial style view model under the general ViewModel
 * type, so it can be requested as a ViewModel.
 */
package dial.custom.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.custom.tg.style.TGDialCustomStyleViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DialCustomStyleViewModelBinding {

  private DialCustomStyleViewModelBinding() {}

  @Binds
  public abstract ViewModel bindViewModel(TGDialCustomStyleViewModel viewModel);
}
