package app.user.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.user.UserViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * This module binds the UserViewModel as a ViewModel.
 */

@Module
public abstract class UserViewModelModule {

    private UserViewModelModule() {
    }

    /**
     * Any ViewModel request here resolves to UserViewModel; Dagger supplies the body.
     */
    @Binds
    public abstract ViewModel bindViewModel(UserViewModel viewModel);
}
