/*
 * Dagger module binding the ViewModel type to NotDisturbViewModel, so a request for ViewModel is
 * met by whatever Dagger supplies for NotDisturbViewModel.
 */
package notdisturb.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.notdisturb.NotDisturbViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NotDisturbViewModelModule {

    /**
     * Private constructor: the class exists only to carry its abstract binding method.
     */
    private NotDisturbViewModelModule() {
    }

    /**
     * 告诉 Dagger 当有人需要 ViewModel 时，请去实例化 NotDisturbViewModel
     */
    @Binds
    public abstract ViewModel bindNotDisturbViewModel(NotDisturbViewModel viewModel);
}
