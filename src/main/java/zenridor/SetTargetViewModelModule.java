package zenridor;

import androidx.lifecycle.ViewModel;

import com.valrevo.sport.target.SetTargetViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * This module binds the SetTargetViewModel as a ViewModel.
 */

@Module
public abstract class SetTargetViewModelModule {

    private SetTargetViewModelModule() {
    }

    /**
     * Any ViewModel request here resolves to SetTargetViewModel; Dagger supplies the body.
     */
    @Binds
    public abstract ViewModel bindViewModel(SetTargetViewModel viewModel);
}
