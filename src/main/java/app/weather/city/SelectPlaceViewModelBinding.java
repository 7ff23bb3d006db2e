/*
 * Dagger module that binds the ViewModel type to SelectPlaceViewModel; the private constructor
 * works because Dagger needs no instance for a @Binds method.
 */
package app.weather.city;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.weather.city.SelectPlaceViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectPlaceViewModelBinding {

  private SelectPlaceViewModelBinding() {}

  @Binds
  public abstract ViewModel bindSelectPlaceViewModel(SelectPlaceViewModel selectPlaceViewModel);
}
