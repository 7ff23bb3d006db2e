/*
 * Dagger module that binds the ViewModel type to a FeedbackViewModel; Dagger implements the
 * abstract method.
 */
package app.appset.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.appset.FeedbackViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedbackViewModelModule {
    private FeedbackViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindFeedbackViewModel(FeedbackViewModel feedbackViewModel);
}
