/*
 * Dagger module that binds the ViewModel type to a LanguageSetViewModel instance; Dagger
 * implements the abstract method.
 */
package app.appset.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.appset.LanguageSetViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LanguageSetViewModelModule {
    private LanguageSetViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindLanguageSetViewModel(LanguageSetViewModel languageSetViewModel);
}
