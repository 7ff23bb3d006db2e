/*
 * Dagger module that supplies NotDisturbViewModel's fully qualified class name as a plain String
 * binding, used as a key.
 */
package notdisturb.di;

import dagger.Module;
import dagger.Provides;

/**
 * 勿扰模式页 ViewModel Key 模块。
 */
@Module
public final class NotDisturbViewModelKeyModule {

    private NotDisturbViewModelKeyModule() {
    }

    @Provides
    public static String notDisturbViewModelClassName() {
        return "com.valrevo.device.notdisturb.NotDisturbViewModel";
    }
}
