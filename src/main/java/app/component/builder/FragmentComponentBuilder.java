/*
 * Dagger builder: bindFragment binds the given Fragment as an instance and returns the builder for
 * chaining; build then yields the FragmentComponent.
 */
package app.component.builder;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Resolve Fragment component.
 */
public interface FragmentComponentBuilder {
    FragmentComponentBuilder bindFragment(@BindsInstance Fragment fragment);

    FragmentComponent build();
}
