/*
 * Declares the one member-injection entry point that fills the injected members of a
 * NotDisturbActivity instance.
 */
package notdisturb.di;

import com.valrevo.device.notdisturb.NotDisturbActivity;

/**
 * 勿扰模式页的 Injector，为 NotDisturbActivity 完成依赖注入。
 */
public interface NotDisturbActivityInjector {

    void injectNotDisturbActivity(NotDisturbActivity instance);
}
