package dortanix;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * Hands out the SportPathViewModel key after Preconditions.checkProvidesNotNull; get() always returns resolveKey().
 */
public final class SportPathKeyProvider implements Provider<String> {

    /**
     * Resolves the key for {@link com.valrevo.sport.record.SportPathViewModel}.
     * @return resolved key
     */
    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(SportPathKeyModule.provideKey());
    }

    @Override
    public String get() {
        return resolveKey();
    }

}
