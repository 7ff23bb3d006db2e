/*
 * Dagger module that binds the ViewModel type to OtaViewModel, so a request for ViewModel receives
 * the OtaViewModel instance.
 */
package app.ota;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.ota.OtaViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OtaViewModelBinding {

  private OtaViewModelBinding() {}

  @Binds
  public abstract ViewModel bindOtaViewModel(OtaViewModel otaViewModel);
}
