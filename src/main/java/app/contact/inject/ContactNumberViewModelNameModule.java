/*
 * Dagger module that supplies a String binding: the fully qualified class name of
 * ContactNumberViewModel.
 */
package app.contact.inject;

import dagger.Module;
import dagger.Provides;

@Module
public final class ContactNumberViewModelNameModule {

    private ContactNumberViewModelNameModule() {
    }

    @Provides
    public static String provideClassName() {
        return "com.valrevo.contact.ContactNumberViewModel";
    }
}
