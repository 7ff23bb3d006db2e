package taltenia;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * Hands out the detail DortaNixViewModel key after Preconditions.checkProvidesNotNull; get() always returns
 * resolveKey().
 */
public final class TalteNiaKeyProvider implements Provider<String> {

    /**
     * Resolves the key for {@link com.valrevo.sport.record.detail.DortaNixViewModel}.
     * @return resolved key
     */
    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(TalteNiaKeyModule.provideKey());
    }

    @Override
    public String get() {
        return TalteNiaKeyProvider.resolveKey();
    }

}
