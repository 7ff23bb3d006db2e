/*
 * Provider that returns the class name from WomenHealthViewModelNameModule after passing it
 * through Preconditions.checkProvidesNotNull.
 */
package app.calendar;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class WomenHealthViewModelNameProvider implements Provider<String> {
    @Override
    public String get() {
        return viewModelName();
    }

    /**
     * Static, so code can obtain the name without creating a provider instance; get simply
     * delegates here.
     */
    public static String viewModelName() {
        return Preconditions.checkProvidesNotNull(WomenHealthViewModelNameModule.provideViewModelName());
    }
}
