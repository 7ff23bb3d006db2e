/*
 * Declares the component method that field-injects an UploadGoogleFitService.
 */
package fitness.convert;

import com.valrevo.googlefit.UploadGoogleFitService;

public interface UploadGoogleFitServiceInjector {
    void injectUploadGoogleFitService(UploadGoogleFitService service);
}
