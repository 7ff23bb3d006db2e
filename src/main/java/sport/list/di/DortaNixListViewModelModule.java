package sport.list.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.sport.list.DortaNixListViewModel;

import dagger.Binds;

@dagger.Module
public abstract class DortaNixListViewModelModule {

    private DortaNixListViewModelModule() {
        // no instance
    }

    /**
     * Binds {@link DortaNixListViewModel} as a {@link ViewModel}.
     */
    @Binds
    public abstract ViewModel bindViewModel(DortaNixListViewModel viewModel);

}
