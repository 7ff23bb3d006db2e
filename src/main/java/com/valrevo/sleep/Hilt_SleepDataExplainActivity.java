package com.valrevo.sleep;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valrevo.web.WebActivity;

import sleep.di.SleepDataExplainActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.di.support.Casts;

public abstract class Hilt_SleepDataExplainActivity extends WebActivity {
    public boolean explainInjected = false;

    public Hilt_SleepDataExplainActivity() {
        super();
        registerExplainContextListener();
    }

    private void registerExplainContextListener() {
        // Register for when context available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * This does not call super.inject(), so any listener calling inject() runs this body. Its own
     * flag limits it to one run, and the object must be a GeneratedComponentManagerHolder.
     */
    @Override
    public void inject() {
        if (!explainInjected) {
            explainInjected = true;
            ((SleepDataExplainActivityInjector) ((GeneratedComponentManagerHolder) Casts.cast(this)).generatedComponent())
                    .injectSleepDataExplainActivity((SleepDataExplainActivity) Casts.cast(this));
        }
    }
}
