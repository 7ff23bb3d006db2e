package frame.di;

import dagger.Binds;

/**
 * Listing the subcomponent lets an installing component supply its builder as ViewComponentBuilder.
 */
@dagger.Module(subcomponents = ViewSubcomponent.class)
public interface ViewSubcomponentModule {
    @Binds
    dagger.hilt.android.internal.builders.ViewComponentBuilder bindBuilder(ViewSubcomponent.ViewSubcomponentBuilder builder);
}
