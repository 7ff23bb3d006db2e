package frame.di;

import dagger.Component;

import javax.inject.Singleton;

import core.CoreModule;

import application.AppModule;

import modules.BaseModule;
import modules.CommonModule;
import modules.SharedModule;

/**
 * Singleton-scoped bindings live as long as this component instance; all listed modules form one
 * graph, so a duplicate binding fails.
 */
@Singleton
@Component(modules = {com.valrevo.frame.AppSubcomponentModule.class,
        com.valrevo.frame.ServiceSubcomponentModule.class,
        AppModule.class,
        BaseModule.class,
        CoreModule.class,
        CommonModule.class,
        SharedModule.class
})
public abstract class AppComponent implements AppInjector,
        dagger.hilt.android.internal.managers.OooO0O0_2.OooO0O0_3,
        dagger.hilt.android.internal.managers.OooOOO0_2.OooO00o_2,
        app.di.support.OooOOO_2 {
}
