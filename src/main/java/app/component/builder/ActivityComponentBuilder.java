/*
 * Dagger builder: bindActivity binds the given Activity as an instance and returns the builder for
 * chaining; build then yields the ActivityComponent.
 */
package app.component.builder;

import android.app.Activity;

import dagger.BindsInstance;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Resolve Activity component.
 */
public interface ActivityComponentBuilder {
    ActivityComponentBuilder bindActivity(@BindsInstance Activity activity);

    /**
     * Build component for activity.
     */
    ActivityComponent build();
}
