/*
 * Dagger module whose @Binds method lets a ViewModel request be satisfied by the injected
 * SearchViewModel.
 */
package app.qrcode;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.search.SearchViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SearchViewModelModule {

    private SearchViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(SearchViewModel viewModel);
}
