/*
 * Dagger module that binds the ViewModel type to TargetViewModel, so a request for ViewModel
 * receives that instance.
 */
package app.target;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.target.TargetViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TargetViewModelBinding {

  private TargetViewModelBinding() {}

  @Binds
  public abstract ViewModel bindTargetViewModel(TargetViewModel targetViewModel);
}
