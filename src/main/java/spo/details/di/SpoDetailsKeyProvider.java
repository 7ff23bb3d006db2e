package spo.details.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * Hands out the SpoDetailsViewModel key after Preconditions.checkProvidesNotNull; get() always returns resolveKey().
 */
public final class SpoDetailsKeyProvider implements Provider<String> {

    /**
     * Resolves the key for {@link com.valrevo.spo.SpoDetailsViewModel}.
     * @return resolved key
     */
    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(SpoDetailsKeyModule.provideKey());
    }

    @Override
    public String get() {
        return resolveKey();
    }

}
