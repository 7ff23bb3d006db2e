/*
 * Dagger module supplying, as an unqualified String binding, the fully qualified class name of
 * EditCardViewModel.
 */
package editcard.di;

import dagger.Provides;

@dagger.Module
public final class EditCardViewModelNameModule {
    private EditCardViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.editcard.EditCardViewModel";
    }
}
