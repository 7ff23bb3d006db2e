package app.camerax.inject;

import com.valrevo.camerax.CameraXActivity;

/**
 * Fills the injected members of the CameraXActivity passed to inject.
 */
public interface CameraXInjector {
    void inject(CameraXActivity activity);
}
