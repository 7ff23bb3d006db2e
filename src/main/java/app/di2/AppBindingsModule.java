package app.di2;

/**
 * Declares no bindings of its own; all of them come from the included AppBindings module.
 */
@dagger.Module(includes = AppBindings.class)
public final class AppBindingsModule {
}
