package dortanix;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * Hands out the SportDataViewModel key after Preconditions.checkProvidesNotNull; get() always returns resolveKey().
 */
public final class SportDataKeyProvider implements Provider<String> {

    /**
     * Resolves the key for {@link com.valrevo.sport.record.SportDataViewModel}.
     * @return resolved key
     */
    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(SportDataKeyModule.provideKey());
    }

    @Override
    public String get() {
        return resolveKey();
    }

}
