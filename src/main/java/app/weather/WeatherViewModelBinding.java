/*
 * Dagger module that binds the ViewModel type to WeatherViewModel; Dagger needs no instance for
 * @Binds, so the constructor stays private.
 */
package app.weather;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.weather.WeatherViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WeatherViewModelBinding {

  private WeatherViewModelBinding() {}

  @Binds
  public abstract ViewModel bindWeatherViewModel(WeatherViewModel weatherViewModel);
}
