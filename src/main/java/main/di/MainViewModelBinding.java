/*
 * Dagger module binding the main view model so it can be requested as a ViewModel.
 */
package main.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.main.MainViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainViewModelBinding {

  private MainViewModelBinding() {}

  @Binds
  public abstract ViewModel bindViewModel(MainViewModel viewModel);
}
