package dortanix;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * Hands out the SportChartViewModel key after Preconditions.checkProvidesNotNull; get() always returns resolveKey().
 */
public final class SportChartKeyProvider implements Provider<String> {

    /**
     * Resolves the key for {@link com.valrevo.sport.record.SportChartViewModel}.
     * @return resolved key
     */
    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(SportChartKeyModule.provideKey());
    }

    @Override
    public String get() {
        return resolveKey();
    }

}
