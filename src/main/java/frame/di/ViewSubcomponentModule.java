package frame.di;

import dagger.Binds;

/**
 * Listing the subcomponent lets an installing component supply its builder as OooOOO_2.
 */
@dagger.Module(subcomponents = ViewSubcomponent.class)
public interface ViewSubcomponentModule {
    @Binds
    app.component.builder.OooOOO_2 bindBuilder(ViewSubcomponent.ViewSubcomponentBuilder builder);
}
