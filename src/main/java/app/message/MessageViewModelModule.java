/*
 * Tells Dagger to supply the injected MessageViewModel wherever a plain ViewModel is requested;
 * the private constructor blocks instantiation.
 */
package app.message;

import androidx.lifecycle.ViewModel;

import com.valrevo.message.MessageViewModel;

import dagger.Binds;

@dagger.Module
public abstract class MessageViewModelModule {

  private MessageViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(MessageViewModel viewModel);
}
