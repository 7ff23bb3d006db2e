package fitness.convert;

import javax.inject.Provider;

import app.common.util.o00O0O_2;

public final class ConnectGoogleFitViewModelNameProvider implements Provider<String> {
    @Override
    public String get() {
        return viewModelName();
    }

    /**
     * Static form gives the same value as get(), so no Provider instance is needed.
     */
    public static String viewModelName() {
        return o00O0O_2.OooO0Oo(ConnectGoogleFitViewModelNameModule.provideViewModelName());
    }
}
