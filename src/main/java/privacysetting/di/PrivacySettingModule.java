/*
 * Dagger module that binds PrivacySettingViewModel as the ViewModel implementation; @Binds needs
 * no body, and the private constructor blocks instantiation.
 */
package privacysetting.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.privacysetting.PrivacySettingViewModel;

import dagger.Binds;

@dagger.Module
public abstract class PrivacySettingModule {

    private PrivacySettingModule() {
    }

    @Binds
    public abstract ViewModel bindPrivacySettingViewModel(PrivacySettingViewModel privacySettingViewModel);

}
