/*
 * Dagger module whose static @Provides method supplies the view model's fully qualified class name
 * as a constant String.
 */
package privacysetting.di;

import dagger.Provides;

@dagger.Module
public final class PrivacySettingViewModelNameModule {

    private PrivacySettingViewModelNameModule() {
    }

    @Provides
    public static String providePrivacySettingViewModelName() {
        return "com.valrevo.privacysetting.PrivacySettingViewModel";
    }

}
