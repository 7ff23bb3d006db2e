package app.product;

import javax.inject.Provider;

import util.ProvidesChecks;

public final class SeriesNameProvider implements Provider<String> {

    public static String resolveName() {
        // Static path usable without an instance; get delegates, so both match.
        return ProvidesChecks.checkProvidesNotNull(SeriesViewModelName.provideName());
    }

    @Override
    public String get() {
        return resolveName();
    }
}
