/*
 * Tells Dagger to supply the injected BaseViewModel wherever a plain ViewModel is requested; the
 * private constructor blocks instantiation.
 */
package app.mvvm.base;

import androidx.lifecycle.ViewModel;

import com.valrevo.mvvm.base.BaseViewModel;

import dagger.Binds;

@dagger.Module
public abstract class BaseViewModelModule {

  private BaseViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(BaseViewModel viewModel);
}
