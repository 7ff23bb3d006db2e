/*
 * Injects KeepAliveGuideWebActivity on top of WebActivity. Its own inject() runs when the
 * activity's context becomes available, and it reaches the component through the
 * GeneratedComponentManagerHolder interface rather than a local manager.
 */
package com.valrevo.bind.permission.keepaliveguide;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valrevo.web.WebActivity;

import permission.keepalive.KeepAliveGuideWebActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.di.support.Casts;

public abstract class Hilt_KeepAliveGuideWebActivity extends WebActivity {
    /**
     * Named apart from any flag in WebActivity, so this override tracks its own single injection
     * pass regardless of the superclass.
     */
    public boolean guideInjected = false;

    public Hilt_KeepAliveGuideWebActivity() {
        // Adding the listener during construction puts it in place before the context becomes
        // available.
        this.addGuideContextListener();
    }

    private void addGuideContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_KeepAliveGuideWebActivity.this.inject();
            }
        });
    }

    /**
     * Does not call super.inject; the explicit GeneratedComponentManagerHolder cast throws if the supertype chain
     * does not implement it.
     */
    @Override
    public void inject() {
        if (!this.guideInjected) {
            // Set before the injector call, so a repeated call returns without injecting twice.
            this.guideInjected = true;
            ((KeepAliveGuideWebActivityInjector) ((GeneratedComponentManagerHolder) Casts.cast(this)).generatedComponent()).injectKeepAliveGuideWebActivity((KeepAliveGuideWebActivity) Casts.cast(this));
        }
    }
}
