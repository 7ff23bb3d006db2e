package app.zaltenix;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.zaltenix.ZalteNixViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Lets ZalteNixViewModel be supplied wherever a plain ViewModel is bound.
 */
@Module
public abstract class ZalteNixViewModelBinding {

  private ZalteNixViewModelBinding() {}

  @Binds
  public abstract ViewModel bindZalteNixViewModel(ZalteNixViewModel zalteNixViewModel);
}
