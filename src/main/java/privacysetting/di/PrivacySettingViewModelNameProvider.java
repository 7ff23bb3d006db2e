/*
 * Provider returning the class-name String from PrivacySettingViewModelNameModule after
 * Preconditions.checkProvidesNotNull; get() and the static getClassName() return the same value.
 */
package privacysetting.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class PrivacySettingViewModelNameProvider implements Provider<String> {
    public static String getClassName() {
        return Preconditions.checkProvidesNotNull(PrivacySettingViewModelNameModule.providePrivacySettingViewModelName());
    }

    @Override
    public String get() {
        return getClassName();
    }
}
