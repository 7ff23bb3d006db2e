/*
 * Gives LauchActivity Hilt field injection on top of BaseActivity. Construction registers a
 * context-available callback that calls inject. inject takes the component from a lazily created
 * ActivityComponentManager, casts it to LauchActivityInjector and injects this instance as a
 * LauchActivity, which the concrete class must be. generatedComponent() reads from that same
 * manager, and the default ViewModel factory is wrapped by Hilt.
 */
package com.valrevo.login;

import di.LauchActivityInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.BaseActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di.support.Casts;

public abstract class Hilt_LauchActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM,VB> implements GeneratedComponentManagerHolder {

    //hilt 管理类ActivityComponentManager
    public volatile ActivityComponentManager componentManager;

    /**
     * Guards only the first creation of componentManager; once the manager is set, reads skip the
     * lock.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Makes inject a no-op after its first run on this instance.
     */
    public boolean injected = false;


    public Hilt_LauchActivity() {
        super();
        // The listener fires once the activity context is ready, which is when injection runs.
        setupContextListener();
    }

    public final void setupContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * @return
     * 获取ActivityComponentManager管理类
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager== null) {
            synchronized (componentManagerLock) {
                // The second null test stops two threads that both passed the first check from
                // each creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Marked before injecting, so a nested or repeated call cannot inject twice; an
            // exception from the injector still leaves it marked.
            injected = true;
            ((LauchActivityInjector) this.generatedComponent()).injectLauchActivity(((LauchActivity) Casts.cast(this)));
        }
    }

    /**
     * @return
     * 获取目标类对应的Injector注入体
     */
    @Override
    public final Object generatedComponent() {
        // Goes through componentManager() so the manager is created on first use.
        return componentManager().generatedComponent();
    }

    /**
     * @return
     * 获取ViewModelProvider.Factory
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // Hilt handles its own view models and falls back to the superclass factory for other view
        // models.
        return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }

}
