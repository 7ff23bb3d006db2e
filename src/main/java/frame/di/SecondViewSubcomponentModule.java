package frame.di;

import dagger.Binds;

/**
 * Listing the subcomponent lets an installing component supply its builder as ViewWithFragmentComponentBuilder.
 */
@dagger.Module(subcomponents = SecondViewSubcomponent.class)
public interface SecondViewSubcomponentModule {
    @Binds
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bindBuilder(SecondViewSubcomponent.SecondViewSubcomponentBuilder builder);
}
