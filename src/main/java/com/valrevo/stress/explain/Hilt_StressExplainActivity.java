/*
 * Injects the stress explain activity, a WebActivity, through the component reached via
 * GeneratedComponentManagerHolder. The injection is triggered by a context listener that the
 * constructor registers.
 */
package com.valrevo.stress.explain;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valrevo.web.WebActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.di.support.Casts;

import stress.di.StressExplainActivityInjector;

/**
 * The cast in inject only succeeds if WebActivity implements GeneratedComponentManagerHolder.
 */
public abstract class Hilt_StressExplainActivity extends WebActivity {
    @Override
    public void inject() {
        // Because this overrides inject(), any call to inject() on this instance lands here;
        // injected4 makes every call after the first do nothing.
        if (!injected4) {
            injected4 = true;
            ((StressExplainActivityInjector) Casts.<GeneratedComponentManagerHolder>cast(this).generatedComponent())
                    .injectStressExplainActivity(Casts.<StressExplainActivity>cast(this));
        }
    }

    public boolean injected4 = false;

    public Hilt_StressExplainActivity() {
        // Runs after the WebActivity constructor has finished, so the listener is added once the
        // superclass part is set up.
        registerContextListener3();
    }

    private void registerContextListener3() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_StressExplainActivity.this.inject();
            }
        });
    }
}
