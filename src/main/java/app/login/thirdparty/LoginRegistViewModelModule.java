/*
 * Tells Dagger to supply the injected LoginRegistViewModel wherever a plain ViewModel is
 * requested. The abstract binding has no body, and the private constructor blocks instantiation.
 */
package app.login.thirdparty;

import androidx.lifecycle.ViewModel;

import com.valrevo.loginregist.LoginRegistViewModel;

import dagger.Binds;

@dagger.Module
public abstract class LoginRegistViewModelModule {

  private LoginRegistViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(LoginRegistViewModel viewModel);
}
