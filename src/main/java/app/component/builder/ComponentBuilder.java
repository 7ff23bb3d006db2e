package app.component.builder;

import component.BuiltComponent;

/**
 * Smallest builder contract, with no instances bound before build().
 */
public interface ComponentBuilder {
    /**
     * Builds the component.
     */
    BuiltComponent build();
}
