/*
 * Dagger module that binds the ViewModel type to SelectCityViewModel; the private constructor
 * works because Dagger needs no instance for a @Binds method.
 */
package app.weather.city;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.weather.city.SelectCityViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectCityViewModelBinding {

  private SelectCityViewModelBinding() {}

  @Binds
  public abstract ViewModel bindSelectCityViewModel(SelectCityViewModel selectCityViewModel);
}
