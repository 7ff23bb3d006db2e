/*
 * Dagger module that binds the ViewModel type to QuickReplyViewModel; the private constructor
 * works because Dagger needs no instance for a @Binds method.
 */
package app.quickreply;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.quickreply.QuickReplyViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class QuickReplyViewModelBinding {

  private QuickReplyViewModelBinding() {}

  @Binds
  public abstract ViewModel bindQuickReplyViewModel(QuickReplyViewModel quickReplyViewModel);
}
