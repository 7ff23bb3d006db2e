/*
 * Dagger module binding the ViewModel type to MessageViewModel, so a request for ViewModel is met
 * by whatever Dagger supplies for MessageViewModel.
 */
package app.message.filter;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.message.MessageViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageViewModelModule {

    /**
     * Private constructor: the class exists only to carry its abstract binding method.
     */
    private MessageViewModelModule() {
    }

    /**
     * 告诉 Dagger 当有人需要 ViewModel 时，请去实例化 MessageViewModel
     */
    @Binds
    public abstract ViewModel bindMessageViewModel(MessageViewModel viewModel);
}
