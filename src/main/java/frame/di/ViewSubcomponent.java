/*
 * Dagger subcomponent acting as Hilt's ViewComponent; its builder receives the View, and
 * @BindsInstance makes it injectable inside.
 */
package frame.di;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public abstract class ViewSubcomponent implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
    @Subcomponent.Builder
    public interface ViewSubcomponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
        @Override
        dagger.hilt.android.internal.builders.ViewComponentBuilder view(@BindsInstance View view);
    }
}
