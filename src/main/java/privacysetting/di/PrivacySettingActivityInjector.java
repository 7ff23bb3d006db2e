/*
 * Declares one method through which a PrivacySettingActivity instance gets its dependencies
 * injected.
 */
package privacysetting.di;

import com.valrevo.privacysetting.PrivacySettingActivity;

/**
 * 隐私设置页面注入器
 */
public interface PrivacySettingActivityInjector {

    void injectPrivacySettingActivity(PrivacySettingActivity activity);

}
