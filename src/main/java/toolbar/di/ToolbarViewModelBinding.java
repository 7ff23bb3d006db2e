/*
 * Dagger module binding the toolbar view model so it can be requested as a ViewModel.
 */
package toolbar.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.frame.toobar.ToolbarViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ToolbarViewModelBinding {

  private ToolbarViewModelBinding() {}

  @Binds
  public abstract ViewModel bindViewModel(ToolbarViewModel viewModel);
}
