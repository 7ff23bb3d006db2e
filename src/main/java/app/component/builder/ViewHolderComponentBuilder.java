/*
 * Declares only bindView, binding a View instance and returning this builder type.
 */
package app.component.builder;

import android.view.View;

import dagger.BindsInstance;

public interface ViewHolderComponentBuilder {
    ViewHolderComponentBuilder bindView(@BindsInstance View view);
}
