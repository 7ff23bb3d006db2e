/*
 * Activity base that lazily builds an ActivityComponentManager and uses its component to inject
 * the CalorieDetailsActivity subclass once the activity's context becomes available. The
 * constructor registers the context listener, so injection is tied to that callback rather than to
 * any explicit call. The injected flag limits injection to one run, and the default ViewModel
 * factory is wrapped by the Hilt activity factory.
 */
package com.valrevo.calorie;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevo.mvvm.base.TabDetailsActivity;
import com.valrevo.mvvm.base.BaseModel;
import com.valrevo.mvvm.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.calorie.details.CalorieDetailsActivityInjector;

import app.di.support.Casts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CalorieDetailsActivity<VM extends BaseViewModel<? extends BaseModel>, VB extends ViewBinding> extends TabDetailsActivity<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked null check in componentManager() sees a fully published manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock=new Object();

    public boolean injected=false;

    public Hilt_CalorieDetailsActivity()
    {
        registerContextListener();
    }

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    public final void registerContextListener()
    {
        addOnContextAvailableListener(new OnContextAvailableListener()
        {
            @Override
            public void onContextAvailable(Context context)
            {
                injectActivity();
            }
        });
    }

    public final ActivityComponentManager componentManager()
    {
        if (componentManager==null)
        {
            synchronized (componentManagerLock)
            {
                // Rechecked under the lock so two threads passing the first check do not each
                // create a manager.
                if (componentManager==null)
                {
                    componentManager=createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook; the default binds the manager to this activity.
     */
    public ActivityComponentManager createComponentManager()
    {
        return new ActivityComponentManager(this);
    }

    // Injects the activity's dependencies only once
    public void injectActivity()
    {
        if (!injected)
        {
            // The flag is set before injecting, so any later context callback skips the injection.
            injected=true;
            ((CalorieDetailsActivityInjector)generatedComponent()).injectCalorieDetailsActivity((CalorieDetailsActivity) Casts.cast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        ViewModelProvider.Factory defaultFactory=super.getDefaultViewModelProviderFactory();

        // The Hilt activity factory wraps the factory from super, which it receives as the
        // default.
        return DefaultViewModelFactories.getActivityFactory(this,defaultFactory);
    }
}
