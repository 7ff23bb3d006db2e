package dortanix;

import javax.inject.Provider;

import app.common.util.o00O0O_2;

/**
 * Hands out the SportChartViewModel key after o00O0O_2.OooO0Oo; get() always returns resolveKey().
 */
public final class SportChartKeyProvider implements Provider<String> {

    /**
     * Resolves the key for {@link com.valrevo.sport.record.SportChartViewModel}.
     * @return resolved key
     */
    public static String resolveKey() {
        return o00O0O_2.OooO0Oo(SportChartKeyModule.provideKey());
    }

    @Override
    public String get() {
        return resolveKey();
    }

}
