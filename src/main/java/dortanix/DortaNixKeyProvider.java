package dortanix;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * Hands out the DortaNixViewModel key after Preconditions.checkProvidesNotNull; get() always returns
 * resolveKey().
 */
public final class DortaNixKeyProvider implements Provider<String> {

    /**
     * Resolves the key for {@link com.valrevo.sport.record.DortaNixViewModel}.
     * @return resolved key
     */
    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(DortaNixKeyModule.provideKey());
    }

    @Override
    public String get() {
        return resolveKey();
    }

}
