package frame.di;

import dagger.Binds;

/**
 * Listing the subcomponent lets an installing component supply its builder as OooOo00_2.
 */
@dagger.Module(subcomponents = SecondViewSubcomponent.class)
public interface SecondViewSubcomponentModule {
    @Binds
    app.component.builder.OooOo00_2 bindBuilder(SecondViewSubcomponent.SecondViewSubcomponentBuilder builder);
}
