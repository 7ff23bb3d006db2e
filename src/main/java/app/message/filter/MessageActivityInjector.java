/*
 * Declares the one member-injection entry point that fills the injected members of a
 * MessageActivity instance.
 */
package app.message.filter;

import com.valrevo.device.message.MessageActivity;

/**
 * 消息通知页的 Injector，为 MessageActivity 完成依赖注入。
 */
public interface MessageActivityInjector {

    void injectMessageActivity(MessageActivity instance);
}
