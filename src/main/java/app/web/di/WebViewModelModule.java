/*
 * Dagger module that binds WebViewModel as the implementation supplied for ViewModel.
 */
package app.web.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.web.WebViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WebViewModelModule {

    private WebViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindWebViewModel(WebViewModel webViewModel);
}
