package app.di2;

import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;

/**
 * Declares no bindings of its own; all of them come from the included activity module.
 */
@dagger.Module(includes = HiltWrapper_ActivityModule.class)
public final class AppBindingsModule {
}
