package dalnolia;

import androidx.lifecycle.ViewModel;

import com.valrevo.user.profile.ProfileViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * This module binds the ProfileViewModel as a ViewModel.
 */

@Module
public abstract class ProfileViewModelModule {

    private ProfileViewModelModule() {
    }

    /**
     * Any ViewModel request here resolves to ProfileViewModel; Dagger supplies the body.
     */
    @Binds
    public abstract ViewModel bindViewModel(ProfileViewModel viewModel);
}
