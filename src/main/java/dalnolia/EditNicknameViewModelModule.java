package dalnolia;

import androidx.lifecycle.ViewModel;

import com.valrevo.user.profile.EditNicknameViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * This module binds the EditNicknameViewModel as a ViewModel.
 */

@Module
public abstract class EditNicknameViewModelModule {

    private EditNicknameViewModelModule() {
    }

    /**
     * Any ViewModel request here resolves to EditNicknameViewModel; Dagger supplies the body.
     */
    @Binds
    public abstract ViewModel bindViewModel(EditNicknameViewModel viewModel);
}
