/*
 * Declares a no-argument build method that yields Hilt's ActivityRetainedComponent.
 */
package app.component.builder;

import dagger.hilt.android.components.ActivityRetainedComponent;

public interface ComponentBuilder {
    /**
     * Builds the component.
     */
    ActivityRetainedComponent build();
}
