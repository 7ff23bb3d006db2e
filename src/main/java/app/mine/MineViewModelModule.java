/*
 * Tells Dagger to supply the injected MineViewModel for a plain ViewModel request; the private
 * constructor blocks instantiation.
 */
package app.mine;

import androidx.lifecycle.ViewModel;

import com.valrevo.mine.MineViewModel;

import dagger.Binds;

@dagger.Module
public abstract class MineViewModelModule {

  private MineViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(MineViewModel viewModel);
}
