/*
 * Dagger module that answers requests for ViewModel with EditCardViewModel; abstract with a
 * private constructor, it holds only the binding.
 */
package editcard.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.editcard.EditCardViewModel;

import dagger.Binds;

@dagger.Module
public abstract class EditCardViewModelModule {
    private EditCardViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(EditCardViewModel viewModel);
}
