/*
 * Tells Dagger to supply the injected DataViewModel wherever a plain ViewModel is requested; the
 * private constructor blocks instantiation.
 */
package app.mvvm.base;

import androidx.lifecycle.ViewModel;

import com.valrevo.mvvm.base.DataViewModel;

import dagger.Binds;

@dagger.Module
public abstract class DataViewModelModule {

  private DataViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(DataViewModel viewModel);
}
