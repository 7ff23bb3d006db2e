/*
 * Dagger module whose abstract @Binds method makes an ImageViewModel available wherever a
 * ViewModel is requested; Dagger generates the implementation.
 */
package di.image;

import androidx.lifecycle.ViewModel;

import com.valrevo.frame.image.ImageViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ImageViewModelModule {

    private ImageViewModelModule() {
        // This class is not publicly instantiable
    }

    @Binds
    public abstract ViewModel bindViewModel(final ImageViewModel viewModel);

}
