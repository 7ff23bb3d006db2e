/*
 * Dagger module whose @Binds method lets a ViewModel request be satisfied by the injected
 * PermissionGuideViewModel instance, unwrapped.
 */
package permission;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.permission.PermissionGuideViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PermissionGuideViewModelModule {

    private PermissionGuideViewModelModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(PermissionGuideViewModel viewModel);
}
