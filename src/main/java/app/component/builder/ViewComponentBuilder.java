/*
 * Declares only bindView, which binds a View instance and returns this builder.
 */
package app.component.builder;

import android.view.View;

import dagger.BindsInstance;

/**
 * Resolve View component.
 */
public interface ViewComponentBuilder {
    ViewComponentBuilder bindView(@BindsInstance View view);
}
