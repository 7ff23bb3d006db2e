/*
 * Dagger module whose @Binds method lets a ViewModel request be satisfied by the injected
 * KeepAliveGuideViewModel instance; the private constructor blocks instantiation.
 */
package permission.keepalive;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class KeepAliveGuideViewModelModule {

    private KeepAliveGuideViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(KeepAliveGuideViewModel viewModel);
}
