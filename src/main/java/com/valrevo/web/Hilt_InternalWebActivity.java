/*
 * Adds injection for an internal web activity on top of WebActivity. The constructor registers a
 * listener that calls inject once a context is available. inject then obtains the generated
 * component through GeneratedComponentManagerHolder and passes this activity to
 * InternalWebActivityInjector.
 */
package com.valrevo.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.web.di.InternalWebActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.di.support.Casts;

public abstract class Hilt_InternalWebActivity extends WebActivity {

    public boolean internalInjected = false;

    public Hilt_InternalWebActivity() {
        registerInternalInjectionListener();
    }

    private void registerInternalInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_InternalWebActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // The internalInjected flag makes any later call do nothing.
        if (!internalInjected) {
            internalInjected = true;

            InternalWebActivityInjector injector =
                    (InternalWebActivityInjector) ((GeneratedComponentManagerHolder) Casts.cast(this)).generatedComponent();

            injector.injectInternalWebActivity(Casts.cast(this));
        }
    }
}
