package app.zenvevo;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.zenvevo.ZenveVoViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Lets ZenveVoViewModel be supplied wherever a plain ViewModel is bound.
 */
@Module
public abstract class ZenveVoViewModelBinding {

  private ZenveVoViewModelBinding() {}

  @Binds
  public abstract ViewModel bindZenveVoViewModel(ZenveVoViewModel zenveVoViewModel);
}
