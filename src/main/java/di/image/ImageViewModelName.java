package di.image;

import dagger.Module;
import dagger.Provides;

@Module
public final class ImageViewModelName {

    private ImageViewModelName() {
        // This class is not publicly instantiable
    }

    @Provides
    public static String provideClassName() {
        // Must equal ImageViewModel's fully qualified name; moving or renaming that class makes
        // this stale.
        return "com.valrevo.frame.image.ImageViewModel";
    }
}
