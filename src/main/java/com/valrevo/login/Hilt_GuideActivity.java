/*
 * Adds Hilt field injection to the BaseActivity hierarchy for GuideActivity. The constructor
 * registers a context-available listener, and that listener triggers inject. inject asks
 * componentManager() for a lazily built ActivityComponentManager, takes its generated component as
 * a GuideActivityInjector and injects the concrete GuideActivity. The view-model factory is also
 * routed through Hilt.
 */
package com.valrevo.login;

import di.GuideActivityInjector;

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

public abstract class Hilt_GuideActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {

    /**
     * Built at most once by componentManager(); it is volatile so a reference written inside the
     * lock is visible to threads that read it without locking.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_GuideActivity() {
        super();
        // Registered in the constructor so injection happens when the activity gets its context,
        // before subclass code can use injected fields.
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
                // Checked again under the lock because another thread may have created the manager
                // between the unlocked check and acquiring the lock.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        // Public and non-final, so a subclass can override it to supply a different manager.
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so repeated context callbacks skip
            // injection, and it stays set even if that call throws.
            injected = true;
            ((GuideActivityInjector) this.generatedComponent()).injectGuideActivity(((GuideActivity) Casts.cast(this)));
        }
    }

    /**
     * @return
     * 获取目标类对应的Injector注入体
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * @return
     * 获取ViewModelProvider.Factory
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // Passes the superclass factory to Hilt's activity factory, which uses it as a fallback
        // for view models Hilt does not create.
        return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }
}
