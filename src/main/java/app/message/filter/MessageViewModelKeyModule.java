/*
 * Dagger module that supplies MessageViewModel's fully qualified class name as a plain String
 * binding, used as a key.
 */
package app.message.filter;

import dagger.Module;
import dagger.Provides;

/**
 * 消息页 ViewModel Key 模块。
 */
@Module
public final class MessageViewModelKeyModule {

    private MessageViewModelKeyModule() {
    }

    @Provides
    public static String messageViewModelClassName() {
        return "com.valrevo.device.message.MessageViewModel";
    }
}
