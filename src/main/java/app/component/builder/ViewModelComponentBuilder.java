/*
 * Dagger builder: bindSavedState binds the SavedStateHandle instance and returns the builder for
 * chaining; build then yields the ViewModelComponent.
 */
package app.component.builder;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;

import dagger.hilt.android.components.ViewModelComponent;

/**
 * Resolve ViewModel component.
 */
public interface ViewModelComponentBuilder {
    ViewModelComponentBuilder bindSavedState(@BindsInstance SavedStateHandle savedStateHandle);

    ViewModelComponent build();
}
