/*
 * Dagger module that binds the ViewModel type to SedentaryViewModel; the private constructor works
 * because Dagger needs no instance for a @Binds method.
 */
package app.sedentary;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.sedentary.SedentaryViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SedentaryViewModelBinding {

  private SedentaryViewModelBinding() {}

  @Binds
  public abstract ViewModel bindSedentaryViewModel(SedentaryViewModel sedentaryViewModel);
}
