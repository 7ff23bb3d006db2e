/*
 * Dagger members injector that fills the model field of UploadGoogleFitService from a
 * Provider<MainModel>; injectMembers fetches a value and hands it to the static injectModel, which
 * does the assignment.
 */
package fitness.convert;

import com.valrevo.googlefit.UploadGoogleFitService;
import com.valrevo.main.MainModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UploadGoogleFitServiceMembersInjector implements MembersInjector<UploadGoogleFitService> {
    private final Provider<MainModel> modelProvider;

    public UploadGoogleFitServiceMembersInjector(Provider<MainModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public void injectMembers(UploadGoogleFitService instance) {
        // The provider is asked once per injection, so whether services share one MainModel
        // depends on that provider's scope.
        injectModel(instance, modelProvider.get());
    }

    /**
     * Static so a caller already holding a MainModel can set the field without an injector
     * instance.
     */
    public static void injectModel(UploadGoogleFitService instance, MainModel model) {
        instance.model = model;
    }
}
