/*
 * Declares one entry point that injects dependencies into a CameraXActivity.
 */
package app.camerax.inject;

import com.valrevo.camerax.CameraXActivity;

public interface CameraXInjector {
    void injectCameraXActivity(CameraXActivity activity);
}
