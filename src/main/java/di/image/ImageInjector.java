/*
 * Declares one method that takes an ImageActivity instance; implementations are not shown.
 */
package di.image;

import com.valrevo.frame.image.ImageActivity;

public interface ImageInjector {
    void injectImageActivity(ImageActivity instance);
}
